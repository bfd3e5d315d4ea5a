/*
 * Shows a settings screen whose entries come from the options XML preference resource.
 */
package com.lordavan.tictactoe;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class OptionsActivity extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.options);
	}
}
