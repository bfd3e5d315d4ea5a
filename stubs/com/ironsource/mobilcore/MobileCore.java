// Stand-in for the MobileCore ad service, which is not rebuilt here: no ads are shown,
// each call only writes one log line so that a run shows it was reached.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore {

	public enum LOG_TYPE { PRODUCTION }

	public enum AD_UNITS { ALL_UNITS }

	private static final String TAG = "MobileCore";
	private static boolean iniciado;

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits)
	{
		iniciado = true;
		Log.i(TAG, "init " + logType);
	}

	public static boolean isStickeeReady()
	{
		Log.i(TAG, "isStickeeReady " + iniciado);
		return iniciado;
	}

	public static void showStickee(Activity activity)
	{
		Log.i(TAG, "showStickee");
	}

	public static void showOfferWall(Activity activity, Object listener)
	{
		Log.i(TAG, "showOfferWall");
	}
}
