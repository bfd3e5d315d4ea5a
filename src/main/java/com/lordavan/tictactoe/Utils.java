package com.lordavan.tictactoe;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

public class Utils {

	public static SharedPreferences preferences;

	//Vibra ms milisegundos, salvo que la vibracion este desactivada en las opciones
	public static void vibrar(Context context, int ms)
	{
		if (preferences.getBoolean("vibracion", true))
			((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(ms);
	}
}
