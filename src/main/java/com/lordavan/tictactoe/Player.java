/*
 * Holds a player's name, token and human flag, plus a Bot built for the game's board, the player's
 * id and difficulty; move selection is delegated to that bot.
 */
package com.lordavan.tictactoe;

public class Player {

	private String nombre;
	private String ficha;
	private boolean humano;
	private Bot bot;
	
	public Player(String nombre, int idYo, String ficha, boolean humano, int dificultad, Game game) {
		this.nombre = nombre;
		this.ficha = ficha;
		this.humano = humano;
		// A bot is created even for human players.
		this.bot = new Bot(game.tablero,idYo,dificultad);
	}

	public String getNombre() {
		return nombre;
	}

	public String getFicha() {
		return ficha;
	}

	public boolean isHumano() {
		return humano;
	}
	//Movimiento
	public int [] mejorPosicion( int [][] tablero, int idJugador ){
		return bot.mejorPosicion();
	}
}
