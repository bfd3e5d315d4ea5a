/*
 * Loads three sound effects into a SoundPool and plays them on request. The sonido setting is read
 * once in the constructor, so later option changes affect only Sound objects built afterwards.
 */
package com.lordavan.tictactoe;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class Sound {

	private final SoundPool pool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
	private final boolean activo;
	private final int navegar, atras, menu;

	//Se construye con las opciones actuales
	public Sound(Context context)
	{
		activo = Utils.preferences.getBoolean("sonido", true);
		navegar = pool.load(context, R.raw.cambio_pantalla, 1);
		atras = pool.load(context, R.raw.atras, 1);
		menu = pool.load(context, R.raw.menu, 1);
	}

	private void tocar(int sonido)
	{
		// Full left and right volume, priority 0, no loop, normal rate.
		if (activo) pool.play(sonido, 1, 1, 0, 0, 1);
	}

	public void navegar() { tocar(navegar); }

	public void atras() { tocar(atras); }

	public void menu() { tocar(menu); }
}
