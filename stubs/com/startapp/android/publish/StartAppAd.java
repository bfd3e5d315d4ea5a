// Stand-in for the StartApp ad service, which is not rebuilt here: no ads are shown,
// each call only writes one log line so that a run shows it was reached.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class StartAppAd {

	private static final String TAG = "StartAppAd";

	public static void init(Activity activity, String devId, String appId)
	{
		Log.i(TAG, "init");
	}

	public StartAppAd(Context context)
	{
		Log.i(TAG, "new StartAppAd");
	}

	public void onResume() { Log.i(TAG, "onResume"); }

	public void onPause() { Log.i(TAG, "onPause"); }

	public void onBackPressed() { Log.i(TAG, "onBackPressed"); }

	public void showAd() { Log.i(TAG, "showAd"); }

	public void loadAd() { Log.i(TAG, "loadAd"); }
}
