/*
 * Runs a tic-tac-toe match on one phone: a setup screen first, then the board screen. The first
 * tap on the new-game button calls comenzar to build the two Players from the setup fields, and
 * mostrarPartida switches to the board; later taps only start a new round. Every move, human or
 * phone, goes through jugar, which marks the Game, checks for a win or a full board, updates the
 * tallies and passes the turn; moverAndroide then plays at once if the phone is to move. A turn
 * index of 0 or 1 maps to player id turno + 1.
 */
package com.lordavan.tictactoe;

import java.util.Random;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class SinglePlayerActivity extends Activity implements View.OnClickListener {

	private static final int[][] CASILLAS = {
		{R.id.cas00, R.id.cas01, R.id.cas02},
		{R.id.cas10, R.id.cas11, R.id.cas12},
		{R.id.cas20, R.id.cas21, R.id.cas22}};

	protected final Game game = new Game();
	// jugadores[0] es X con id 1, jugadores[1] es O con id 2
	protected Player[] jugadores;
	// Indice del jugador que empieza cada ronda
	protected int primero;
	private int turno;
	private boolean terminada;
	private final int[] victorias = new int[2];
	private int empates;
	private Button[][] casillas;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(layoutMenu());
		findViewById(R.id.newgame_button).setOnClickListener(this);
	}

	protected int layoutMenu()
	{
		return R.layout.single_player_menu;
	}

	protected void comenzar()
	{
		int dificultad = ((Spinner) findViewById(R.id.spDificultad)).getSelectedItemPosition();
		int empieza = ((RadioGroup) findViewById(R.id.group)).getCheckedRadioButtonId();
		jugadores = new Player[] {
			new Player(nombre(R.id.txtNombreJugador, R.string.Jugador), 1, "X", true, dificultad, game),
			new Player(getString(R.string.androide), 2, "O", false, dificultad, game)};
		// The phone (index 1) starts if O is chosen, or if random is chosen and the coin comes up
		// true; in every other case the human at index 0 starts.
		primero = empieza == R.id.rbO || (empieza == R.id.rbRand && new Random().nextBoolean()) ? 1 : 0;
	}

	//Texto del campo, o el string por defecto si esta vacio
	protected String nombre(int idCampo, int idPorDefecto)
	{
		String nombre = ((EditText) findViewById(idCampo)).getText().toString().trim();
		// Blank or space-only input falls back to the default string.
		return nombre.length() == 0 ? getString(idPorDefecto) : nombre;
	}

	private void mostrarPartida()
	{
		setContentView(R.layout.partida);
		((TextView) findViewById(R.id.lJugador1)).setText(jugadores[0].getNombre());
		((TextView) findViewById(R.id.lJugador2)).setText(jugadores[1].getNombre());
		findViewById(R.id.newgame_button).setOnClickListener(this);
		findViewById(R.id.back_button).setOnClickListener(this);
		// A non-null casillas is what tells onClick that the board screen is already showing.
		casillas = new Button[3][3];
		for (int f = 0; f < 3; f++)
			for (int c = 0; c < 3; c++)
			{
				casillas[f][c] = (Button) findViewById(CASILLAS[f][c]);
				casillas[f][c].setOnClickListener(this);
			}
		nuevaRonda();
	}

	private void nuevaRonda()
	{
		game.nuevaRonda();
		terminada = false;
		// Each round starts with the same player, and moverAndroide lets the phone open the round
		// when it starts.
		turno = primero;
		pintar();
		moverAndroide();
	}

	public void onClick(View v)
	{
		if (v.getId() == R.id.back_button)
			finish();
		else if (v.getId() == R.id.newgame_button && casillas == null)
		{
			comenzar();
			mostrarPartida();
		}
		else if (v.getId() == R.id.newgame_button)
			nuevaRonda();
		else
			for (int f = 0; f < 3; f++)
				for (int c = 0; c < 3; c++)
					if (v == casillas[f][c]) jugar(f, c);
	}

	private void jugar(int fila, int columna)
	{
		// Clicks after the round has ended, or on a taken cell, are ignored, with the turn left
		// unchanged.
		if (terminada || !game.marcar(fila, columna, turno + 1)) return;
		if (Game.ganador(game.tablero) != 0)
		{
			// Only the player who just moved can have completed a line, so that player's tally is
			// the one that goes up.
			victorias[turno]++;
			terminar(getString(R.string.alert_haGanado, jugadores[turno].getNombre()));
		}
		else if (Game.lleno(game.tablero))
		{
			empates++;
			terminar(getString(R.string.alert_empate));
		}
		else
		{
			turno = 1 - turno;
			pintar();
			// This can call jugar again. The phone's move hands the turn back to the other player,
			// so the recursion stops there; with two human players it never starts.
			moverAndroide();
		}
	}

	private void terminar(String mensaje)
	{
		terminada = true;
		pintar();
		Toast.makeText(this, mensaje, Toast.LENGTH_SHORT).show();
	}

	private void moverAndroide()
	{
		if (!jugadores[turno].isHumano())
		{
			int[] pos = jugadores[turno].mejorPosicion(game.tablero, turno + 1);
			jugar(pos[0], pos[1]);
		}
	}

	private void pintar()
	{
		for (int f = 0; f < 3; f++)
			for (int c = 0; c < 3; c++)
				casillas[f][c].setText(game.tablero[f][c] == 0 ? "" : jugadores[game.tablero[f][c] - 1].getFicha());
		((TextView) findViewById(R.id.countJugador1)).setText(String.valueOf(victorias[0]));
		((TextView) findViewById(R.id.countJugador2)).setText(String.valueOf(victorias[1]));
		((TextView) findViewById(R.id.countEmpate)).setText(String.valueOf(empates));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.partida, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() != R.id.menu_salir) return super.onOptionsItemSelected(item);
		// Cierra tambien el menu principal (MainMenuActivity.onActivityResult)
		setResult(321);
		finish();
		return true;
	}
}
