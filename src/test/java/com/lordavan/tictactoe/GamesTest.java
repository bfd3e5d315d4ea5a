/*
 * Drives the game screens with Robolectric, starting from the main menu as a user would. abrir
 * clicks a menu button, takes the intent the menu started for a result, and builds that activity
 * from it. The board is read back from the cell buttons' text as a nine-character, row-major
 * string in GameTest's format. The tests cover one player against the hard phone, the phone
 * opening every round, and two human players.
 */
package com.lordavan.tictactoe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// The two game screens, started from the main menu as a user would
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

	private static final int[] CASILLAS = {R.id.cas00, R.id.cas01, R.id.cas02, R.id.cas10, R.id.cas11,
		R.id.cas12, R.id.cas20, R.id.cas21, R.id.cas22};

	private static <T extends Activity> T abrir(int boton, Class<T> pantalla)
	{
		MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
		menu.findViewById(boton).performClick();
		// This takes the intent off the shadow's queue of started activities.
		Intent intent = shadowOf(menu).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(pantalla, intent).setup().get();
	}

	private static String texto(Activity a, int id)
	{
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String tablero(Activity a)
	{
		StringBuilder s = new StringBuilder();
		// Empty cell text becomes '.', so the string always has nine characters.
		for (int id : CASILLAS) s.append(texto(a, id).isEmpty() ? "." : texto(a, id));
		return s.toString();
	}

	private static void tocar(Activity a, int id)
	{
		a.findViewById(id).performClick();
	}

	@Test
	public void onePlayerAgainstHardPhone()
	{
		SinglePlayerActivity juego = abrir(R.id.bUnJugador, SinglePlayerActivity.class);
		((Spinner) juego.findViewById(R.id.spDificultad)).setSelection(2);
		tocar(juego, R.id.newgame_button);
		assertEquals(juego.getString(R.string.Jugador), texto(juego, R.id.lJugador1));
		assertEquals(juego.getString(R.string.androide), texto(juego, R.id.lJugador2));

		// The phone replies inside the same click, so a single O must already be on the board.
		tocar(juego, R.id.cas11);
		assertEquals(1, tablero(juego).replaceAll("[^O]", "").length());
		assertEquals('X', tablero(juego).charAt(4));
		// Keep tapping the first free cell until the round ends: the hard phone never loses
		while (ShadowToast.getLatestToast() == null)
			tocar(juego, CASILLAS[tablero(juego).indexOf('.')]);
		// The loop stops at the first toast, which only shows when a round ends. The human's count
		// must still be 0, and exactly one of the phone's wins or the draws must be 1.
		assertEquals("0", texto(juego, R.id.countJugador1));
		assertEquals(1, Integer.parseInt(texto(juego, R.id.countJugador2)) + Integer.parseInt(texto(juego, R.id.countEmpate)));
		String finalDeRonda = tablero(juego);
		// A draw fills every cell, so a free cell left means the phone won.
		if (finalDeRonda.contains("."))
		{
			assertEquals(juego.getString(R.string.alert_haGanado, juego.getString(R.string.androide)), ShadowToast.getTextOfLatestToast());
			// A tap after the round ends is ignored, because jugar returns early once the round is
			// over.
			tocar(juego, CASILLAS[finalDeRonda.indexOf('.')]);
			assertEquals(finalDeRonda, tablero(juego));
		}
		else
			assertEquals(juego.getString(R.string.alert_empate), ShadowToast.getTextOfLatestToast());

		tocar(juego, R.id.newgame_button);
		// The empty board shows the human moves first again in the new round.
		assertEquals(".........", tablero(juego));
		assertTrue(shadowOf(juego).clickMenuItem(R.id.menu_salir));
		// 321 is the result that also closes the main menu.
		assertEquals(321, shadowOf(juego).getResultCode());
		assertTrue(juego.isFinishing());
	}

	@Test
	public void phoneMovesFirstInEveryRoundWhenItStarts()
	{
		SinglePlayerActivity juego = abrir(R.id.bUnJugador, SinglePlayerActivity.class);
		// With O chosen, the phone starts, so exactly one O appears after setup and again after a
		// new round.
		tocar(juego, R.id.rbO);
		tocar(juego, R.id.newgame_button);
		assertEquals("O", tablero(juego).replace(".", ""));
		tocar(juego, R.id.newgame_button);
		assertEquals("O", tablero(juego).replace(".", ""));
	}

	@Test
	public void twoPlayersTakeTurnsUntilXWins()
	{
		TwoPlayersActivity juego = abrir(R.id.bDosJugadores, TwoPlayersActivity.class);
		((EditText) juego.findViewById(R.id.txtNombreJugador1)).setText("Ana");
		tocar(juego, R.id.newgame_button);
		assertEquals("Ana", texto(juego, R.id.lJugador1));
		assertEquals(juego.getString(R.string.Jugador2), texto(juego, R.id.lJugador2));

		// The second tap on cas10 is refused as taken and keeps O's turn. The moves run X 00, O
		// 10, X 01, O 11, X 02, which completes the top row for X.
		for (int id : new int[] {R.id.cas00, R.id.cas10, R.id.cas10, R.id.cas01, R.id.cas11, R.id.cas02})
			tocar(juego, id);
		assertEquals("XXXOO....", tablero(juego));
		// This literal matches the English alert_haGanado string with the typed name.
		assertEquals("Ana has won!", ShadowToast.getTextOfLatestToast());
		assertEquals("1", texto(juego, R.id.countJugador1));
		// After the win, a tap on a free cell changes nothing.
		tocar(juego, R.id.cas22);
		assertEquals("XXXOO....", tablero(juego));

		tocar(juego, R.id.back_button);
		assertTrue(juego.isFinishing());
		// The back button finishes without result 321, so the menu stays open.
		assertNotEquals(321, shadowOf(juego).getResultCode());
	}
}
