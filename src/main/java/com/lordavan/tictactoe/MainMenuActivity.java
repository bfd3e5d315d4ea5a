/*
 * Main menu screen: it sets up shared preferences, two ad SDKs and sounds, animates four buttons,
 * and opens the single-player, two-player and options screens or an about dialog. Game screens are
 * started with request code 123; if one returns result 321, the menu closes as well. The options
 * screen uses request code 0, and when it returns the sound object is rebuilt. The StartApp ad
 * object created in onCreate is also used by the resume, pause and back-press callbacks.
 */
package com.lordavan.tictactoe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppAd;

public class MainMenuActivity extends Activity {

	private AlertDialog alert;
	private static final String PREFERENCES="Prefs";
	private Sound sonidos;
	private StartAppAd startAppAd ;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_menu);

		//--Setup Preferences
		PreferenceManager.setDefaultValues(this, R.xml.options, false);
		// The default preferences are stored in the static Utils.preferences field, after the
		// defaults from R.xml.options have been written without overwriting values the user
		// already set.
		Utils.preferences = PreferenceManager.getDefaultSharedPreferences(this);

		//--Initialize MobileCore SDK
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.ALL_UNITS);

		//--Initialize StartApp SDK
		StartAppAd.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID");
		// onResume, onPause and onBackPressed dereference this field, so it must be assigned here
		// in onCreate, which runs before them.
		startAppAd = new StartAppAd(this);
		

		//--init sonido
		sonidos = new Sound(this);

		//Add buttons and animations
		Button btnOnePlayer = (Button)findViewById(R.id.bUnJugador);
		Button btnTwoPlayers = (Button)findViewById(R.id.bDosJugadores);
		Button btnOptions = (Button)findViewById(R.id.bOpciones);
		Button btnAbout = (Button)findViewById(R.id.bAcerca);

		// Each animation is loaded once and shared, so buttons alternate direction: the first and
		// third slide right-to-left, the second and fourth left-to-right.
		Animation anim_left_right = AnimationUtils.loadAnimation(this, R.anim.anim_left_to_right);
		Animation anim_right_left = AnimationUtils.loadAnimation(this, R.anim.anim_right_to_left);

		btnOnePlayer.startAnimation(anim_right_left);
		btnTwoPlayers.startAnimation(anim_left_right);
		btnOptions.startAnimation(anim_right_left);
		btnAbout.startAnimation(anim_left_right);
		
		//ALERT ABOUT
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.acercaDialog_text)
		.setCancelable(true)
		.setIcon(android.R.drawable.ic_menu_info_details )
		.setInverseBackgroundForced(true)
		.setTitle(R.string.acercaDialog_title)

		//Blog boton
		.setPositiveButton(R.string.acercaDialog_blog,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, final int id) {
				sonidos.navegar();
			}
		})
		.setNegativeButton(android.R.string.cancel,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, final int id) {

				sonidos.atras();
				dialog.dismiss();
			}
		});
		alert = builder.create();
		//------------------------------------------------

		//-----------------SetOnClickListeners -------------------------

		btnOnePlayer.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				Utils.vibrar(getApplicationContext(), 50);
				v.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(),				
						R.anim.button_dance)); 

				Intent i = new Intent(getApplicationContext() ,SinglePlayerActivity.class);
				// Request code 123 is what onActivityResult checks, together with result 321, to
				// decide whether to close the menu.
				startActivityForResult(i, 123);
				sonidos.navegar();
			}
		});

		btnTwoPlayers.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) 
			{
				Utils.vibrar(getApplicationContext(), 50);
				v.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(),				
						R.anim.button_dance));
				Intent i = new Intent(getApplicationContext() ,TwoPlayersActivity.class);
				startActivityForResult(i, 123);
				sonidos.navegar();
			}
		});
		btnOptions.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				v.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(),
						R.anim.button_dance));

				Utils.vibrar(getApplicationContext(), 50);
				// Request code 0 marks the options screen, so onActivityResult rebuilds the sounds
				// when it returns.
				startActivityForResult(new Intent(getApplicationContext(), OptionsActivity.class), 0);
				sonidos.navegar();
			}
		});

		btnAbout.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				v.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(),
						R.anim.button_dance));

				Utils.vibrar(getApplicationContext(), 50);

				//alert about
				showAboutDialog();

				sonidos.navegar();
			}
		});


		// The big Stickee is shown only at the end of onCreate, after all buttons and listeners
		// are in place.
		showStickeez();    


	}
	



	
	
	/**
	 * Builds a custom about dialog each time it is called. Because it is not cancelable, only its
	 * two buttons can close it. The typeface is created from the asset for each text view.
	 */
	protected void showAboutDialog()
	{

		//Vibrate
		Utils.vibrar(getApplicationContext(), 500);

		final Dialog myDialog = new Dialog(this);
		myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myDialog.setContentView(R.layout.about_alert_dialog);
		myDialog.setCancelable(false);

		//Title text
		((TextView) myDialog.findViewById(R.id.dialog_title)).setText("ABOUT TIC TAC TOE");
		((TextView) myDialog.findViewById(R.id.dialog_title)).setTextSize(16);
		((TextView) myDialog.findViewById(R.id.dialog_title)).setTypeface(Typeface.createFromAsset(getAssets(), "sketchy.ttf"));

		//Message text
		((TextView) myDialog.findViewById(R.id.save_changes)).setText(R.string.acercaDialog_text);
		((TextView) myDialog.findViewById(R.id.save_changes)).setTextSize(15);
		((TextView) myDialog.findViewById(R.id.save_changes)).setTypeface(Typeface.createFromAsset(getAssets(), "sketchy.ttf"));

		//New game button
		Button buttonNewGame = (Button)myDialog.findViewById(R.id.btn_new_game);
		// Shows the MobileCore offer wall first, then dismisses the dialog.
		buttonNewGame.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) 
			{
				showMobileCoreInterstitial();
				myDialog.dismiss();
			}
		});

		//Cancel button
		Button buttonBack = (Button)myDialog.findViewById(R.id.btn_back);
		buttonBack.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) 
			{
				myDialog.dismiss();
			}
		});

		myDialog.show();


	}
	
	
	
	//-----------------------------------------------------------------
	public static String getPreferences()
	{
		return PREFERENCES;
	}
	//-----------------------------------------------------------------

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Both codes must match, so a 321 result from the options screen (code 0) does not close
		// the menu.
		if (resultCode == 321 && requestCode == 123)
			finish();

		if (requestCode == 0) sonidos = new Sound(this);  //reload sounds
	}
	//-----------------------------------------------------------------


	public boolean onKeyDown(final int keyCode, final KeyEvent event)
	{
		// These sounds only play before the default key handling, and the event is still passed to
		// super.
		if( keyCode == KeyEvent.KEYCODE_MENU )
			sonidos.menu();
		if( keyCode == KeyEvent.KEYCODE_BACK )
			sonidos.atras();
		
	return super.onKeyDown(keyCode, event);

	}
	//---
	@Override
	protected void onResume() {
		super.onResume();
		this.startAppAd.onResume();
	}

	@Override
	public void onBackPressed() {
		// The ad library sees the back press before super.onBackPressed, which by default finishes
		// the activity.
		this.startAppAd.onBackPressed();
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.startAppAd.onPause();
	}

	
	/**
	 * Shows the current interstitial, then loads the next one so it is ready for the following
	 * call.
	 */
	private void showStartAppInterstitials()
	{
		//Show StartApp Interstitial and load the next one
		this.startAppAd.showAd();

		this.startAppAd.loadAd();
		
	}
	
	private void showMobileCoreInterstitial()
	{
		//Show MCX Interstitial
		MobileCore.showOfferWall(this, null);
		
	}
	
	

private void showStickeez()
	{
	// present "big" Stickee only if Stickee is ready.
		if (MobileCore.isStickeeReady())
		{
		MobileCore.showStickee(this);
		}
	}

}
