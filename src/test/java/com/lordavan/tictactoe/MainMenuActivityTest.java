/*
 * Tests the main menu activity with Robolectric: launcher entry, game and options buttons, the
 * about dialog, hardware keys, and the result that closes the menu. Sounds and vibration are
 * observed through shadows. sonidos reaches the menu's private sonidos field and that Sound's
 * private pool by reflection, so renaming either field breaks these tests. Ad calls are seen only
 * as log lines, which logged matches by tag and message prefix. Each test gets a fresh menu from
 * start.
 */
package com.lordavan.tictactoe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

	private MainMenuActivity menu;

	@Before
	public void start()
	{
		menu = Robolectric.setupActivity(MainMenuActivity.class);
	}

	private ShadowSoundPool sonidos()
	{
		// These field names must match the private fields in MainMenuActivity and Sound.
		Object sound = ReflectionHelpers.getField(menu, "sonidos");
		return shadowOf((SoundPool) ReflectionHelpers.getField(sound, "pool"));
	}

	private static ShadowVibrator vibrador()
	{
		return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
	}

	private static boolean logged(String tag, String mensaje)
	{
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.startsWith(mensaje)) return true;
		return false;
	}

	private void tecla(int keyCode)
	{
		// Down then up, like a real key press.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	@Test
	public void launcherStartsTheMenuWithDefaultsAndStickee()
	{
		Intent inicio = menu.getPackageManager().getLaunchIntentForPackage(menu.getPackageName());
		assertEquals(MainMenuActivity.class.getName(), inicio.getComponent().getClassName());
		for (int id : new int[] {R.id.bUnJugador, R.id.bDosJugadores, R.id.bOpciones, R.id.bAcerca})
			assertTrue(menu.findViewById(id).isShown());
		// With false as the default, true here means both settings are stored as true after
		// startup.
		assertTrue(Utils.preferences.getBoolean("sonido", false));
		assertTrue(Utils.preferences.getBoolean("vibracion", false));
		assertTrue(logged("MobileCore", "init"));
		assertTrue(logged("StartAppAd", "init"));
		assertTrue(logged("MobileCore", "showStickee"));
	}

	@Test
	public void gameButtonsVibratePlayAndStartTheGames()
	{
		int[] botones = {R.id.bUnJugador, R.id.bDosJugadores};
		Class<?>[] pantallas = {SinglePlayerActivity.class, TwoPlayersActivity.class};
		for (int i = 0; i < 2; i++)
		{
			// Resetting both shadows in each pass means the checks see only this button's effects.
			ShadowVibrator.reset();
			sonidos().clearPlayed();
			menu.findViewById(botones[i]).performClick();
			// Both game buttons vibrate for 50 ms, play the screen-change sound, and start their
			// screen with request code 123.
			assertEquals(50, vibrador().getMilliseconds());
			assertTrue(sonidos().wasResourcePlayed(R.raw.cambio_pantalla));
			IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
			assertEquals(pantallas[i].getName(), started.intent.getComponent().getClassName());
			assertEquals(123, started.requestCode);
		}
	}

	@Test
	public void optionsTurnSoundAndVibrationOff()
	{
		menu.findViewById(R.id.bOpciones).performClick();
		IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
		// Options open with request code 0, unlike the games' 123.
		assertEquals(0, started.requestCode);
		OptionsActivity opciones = Robolectric.buildActivity(OptionsActivity.class, started.intent).setup().get();
		for (String key : new String[] {"sonido", "vibracion"})
			((CheckBoxPreference) opciones.findPreference(key)).setChecked(false);
		// After this result the menu must honour the new settings, and Sound reads sonido only
		// when it is built.
		shadowOf(menu).receiveResult(started.intent, Activity.RESULT_CANCELED, null);

		ShadowVibrator.reset();
		tecla(KeyEvent.KEYCODE_MENU);
		menu.findViewById(R.id.bAcerca).performClick();
		assertFalse(sonidos().wasResourcePlayed(R.raw.menu));
		assertFalse(sonidos().wasResourcePlayed(R.raw.cambio_pantalla));
		// 0 means no vibration since the reset.
		assertEquals(0, vibrador().getMilliseconds());
	}

	@Test
	public void aboutDialogStaysOnBackAndClosesOnItsButtons()
	{
		menu.findViewById(R.id.bAcerca).performClick();
		// The about button vibrates for 500 ms, longer than the game buttons.
		assertEquals(500, vibrador().getMilliseconds());
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView titulo = dialog.findViewById(R.id.dialog_title);
		TextView texto = dialog.findViewById(R.id.save_changes);
		assertEquals("ABOUT TIC TAC TOE", titulo.getText().toString());
		assertEquals(menu.getString(R.string.acercaDialog_text), texto.getText().toString());
		// Not DEFAULT means a custom typeface was set on both texts.
		assertNotSame(Typeface.DEFAULT, titulo.getTypeface());
		assertNotSame(Typeface.DEFAULT, texto.getTypeface());
		// Back leaves the dialog open, so only its two buttons close it.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btn_back).performClick();
		assertFalse(dialog.isShowing());

		menu.findViewById(R.id.bAcerca).performClick();
		dialog = ShadowDialog.getLatestDialog();
		// This button opens the offer wall, seen in the log, and closes the dialog.
		dialog.findViewById(R.id.btn_new_game).performClick();
		assertTrue(logged("MobileCore", "showOfferWall"));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void menuKeyPlaysMenuSoundAndBackClosesTheMenu()
	{
		tecla(KeyEvent.KEYCODE_MENU);
		assertTrue(sonidos().wasResourcePlayed(R.raw.menu));
		assertFalse(menu.isFinishing());
		tecla(KeyEvent.KEYCODE_BACK);
		assertTrue(sonidos().wasResourcePlayed(R.raw.atras));
		// Back plays its sound and passes the event to the ad object before the menu finishes.
		assertTrue(logged("StartAppAd", "onBackPressed"));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void onlyResult321OfAGameClosesTheMenu()
	{
		// RESULT_CANCELED must leave the menu open, and only 321 finishes it; the canceled case
		// runs first, while the menu is still open.
		for (int resultado : new int[] {Activity.RESULT_CANCELED, 321})
		{
			menu.findViewById(R.id.bUnJugador).performClick();
			// peek leaves the intent queued, unlike get in the other tests.
			Intent juego = shadowOf(menu).peekNextStartedActivityForResult().intent;
			shadowOf(menu).receiveResult(juego, resultado, null);
			assertEquals(resultado == 321, menu.isFinishing());
		}
	}
}
