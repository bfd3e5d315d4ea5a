package com.lordavan.tictactoe;

//Partida de dos jugadores en el mismo telefono; comparte la pantalla de juego de SinglePlayerActivity
public class TwoPlayersActivity extends SinglePlayerActivity {

	@Override
	protected int layoutMenu()
	{
		return R.layout.two_players_menu;
	}

	@Override
	protected void comenzar()
	{
		jugadores = new Player[] {
			new Player(nombre(R.id.txtNombreJugador1, R.string.Jugador1), 1, "X", true, 0, game),
			new Player(nombre(R.id.txtNombreJugador2, R.string.Jugador2), 2, "O", true, 0, game)};
		primero = 0;
	}
}
