/*
 * Picks a free cell for a computer player on a 3x3 board shared by reference. mejorPosicion
 * chooses by difficulty: level 2 runs a full minimax search through probar and minimax, level 1
 * takes an immediate win and otherwise an immediate block, and any other case picks a random free
 * cell. Trial marks are written straight into the shared array and erased before each call
 * returns. Ids are 1 and 2, so 3 - id gives the opponent.
 */
package com.lordavan.tictactoe;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Bot {

	private final int[][] tablero;
	private final int idYo;
	private final int dificultad;
	private final Random random = new Random();

	//dificultad: 0 facil, 1 normal, 2 dificil
	public Bot(int[][] tablero, int idYo, int dificultad) {
		this.tablero = tablero;
		this.idYo = idYo;
		this.dificultad = dificultad;
	}

	//{fila, columna} de una casilla libre
	public int[] mejorPosicion()
	{
		List<int[]> libres = libres();
		if (dificultad == 2)
		{
			int[] mejor = null;
			// -2 is below every minimax result (-1 to 1), so the first free cell always replaces
			// null, and on a tie the earliest cell in row order stays.
			int mejorValor = -2;
			for (int[] pos : libres)
			{
				int valor = probar(pos, idYo);
				if (valor > mejorValor) { mejor = pos; mejorValor = valor; }
			}
			return mejor;
		}
		if (dificultad == 1)
		{
			// Primero gana, si no bloquea al otro jugador
			for (int id : new int[] {idYo, 3 - idYo})
				for (int[] pos : libres)
				{
					// Mark, test and erase, so the board is unchanged whichever cell is returned.
					tablero[pos[0]][pos[1]] = id;
					boolean gana = Game.ganador(tablero) == id;
					tablero[pos[0]][pos[1]] = 0;
					if (gana) return pos;
				}
		}
		// Level 1 also ends here when nothing wins or blocks. The board needs at least one free
		// cell, because Random.nextInt(0) throws.
		return libres.get(random.nextInt(libres.size()));
	}

	//Valor minimax para este bot (1 gana, 0 empate, -1 pierde) de marcar pos con id
	private int probar(int[] pos, int id)
	{
		tablero[pos[0]][pos[1]] = id;
		int valor = minimax(3 - id);
		tablero[pos[0]][pos[1]] = 0;
		return valor;
	}

	private int minimax(int turno)
	{
		int ganador = Game.ganador(tablero);
		if (ganador != 0) return ganador == idYo ? 1 : -1;
		if (Game.lleno(tablero)) return 0;
		// Starting outside -1..1 lets the first child value always replace it.
		int mejor = turno == idYo ? -2 : 2;
		for (int[] pos : libres())
		{
			int valor = probar(pos, turno);
			mejor = turno == idYo ? Math.max(mejor, valor) : Math.min(mejor, valor);
		}
		return mejor;
	}

	private List<int[]> libres()
	{
		List<int[]> libres = new ArrayList<int[]>();
		for (int f = 0; f < 3; f++)
			for (int c = 0; c < 3; c++)
				if (tablero[f][c] == 0) libres.add(new int[] {f, c});
		return libres;
	}
}
