package com.lordavan.tictactoe;

import java.util.Arrays;

public class Game {

	// 0: casilla libre, si no el id (1 o 2) del jugador que la marco
	public final int[][] tablero = new int[3][3];

	//Marca una casilla libre; false si ya estaba ocupada
	public boolean marcar(int fila, int columna, int idJugador)
	{
		if (tablero[fila][columna] != 0) return false;
		tablero[fila][columna] = idJugador;
		return true;
	}

	//Id del jugador con tres en linea, o 0
	public static int ganador(int[][] tablero)
	{
		for (int i = 0; i < 3; i++)
		{
			if (tablero[i][0] != 0 && tablero[i][0] == tablero[i][1] && tablero[i][1] == tablero[i][2]) return tablero[i][0];
			if (tablero[0][i] != 0 && tablero[0][i] == tablero[1][i] && tablero[1][i] == tablero[2][i]) return tablero[0][i];
		}
		int centro = tablero[1][1];
		if (centro != 0 && ((tablero[0][0] == centro && tablero[2][2] == centro) || (tablero[0][2] == centro && tablero[2][0] == centro)))
			return centro;
		return 0;
	}

	public static boolean lleno(int[][] tablero)
	{
		for (int[] fila : tablero)
			for (int casilla : fila)
				if (casilla == 0) return false;
		return true;
	}

	//Vacia el tablero sin cambiar el array, que los Bot de cada Player comparten
	public void nuevaRonda()
	{
		for (int[] fila : tablero) Arrays.fill(fila, 0);
	}
}
