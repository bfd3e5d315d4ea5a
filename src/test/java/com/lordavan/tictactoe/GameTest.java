/*
 * Tests win detection on rows, columns and both diagonals, the full-board check, refusal of a
 * taken cell, and that a new round clears the same array in place.
 */
package com.lordavan.tictactoe;

import static org.junit.Assert.*;

import org.junit.Test;

public class GameTest {

	// "X" is player 1, "O" player 2, "." a free cell, row by row
	static int[][] tablero(String filas)
	{
		int[][] t = new int[3][3];
		// indexOf gives -1 for '.', 0 for X and 1 for O, so adding 1 stores 0, 1 or 2.
		for (int i = 0; i < 9; i++) t[i / 3][i % 3] = "XO".indexOf(filas.charAt(i)) + 1;
		return t;
	}

	@Test
	public void tellsTheWinnerOfARowAColumnAndADiagonal()
	{
		assertEquals(0, Game.ganador(tablero("XX.OO....")));
		assertEquals(1, Game.ganador(tablero("...XXXOO.")));
		assertEquals(2, Game.ganador(tablero("XOX.OX.O.")));
		assertEquals(1, Game.ganador(tablero("OOXOX.X..")));
		assertEquals(2, Game.ganador(tablero("OX.XOX..O")));
	}

	@Test
	public void aFullBoardWithoutALineIsADraw()
	{
		int[][] t = tablero("XOXXOOOXX");
		assertEquals(0, Game.ganador(t));
		assertTrue(Game.lleno(t));
		assertFalse(Game.lleno(tablero("XOXXOOOX.")));
	}

	@Test
	public void aTakenCellIsRefusedAndANewRoundKeepsTheArray()
	{
		Game game = new Game();
		int[][] tablero = game.tablero;
		assertTrue(game.marcar(1, 2, 1));
		assertFalse(game.marcar(1, 2, 2));
		assertEquals(1, tablero[1][2]);
		game.nuevaRonda();
		// The Bots hold this same array, so it has to be emptied in place, not replaced.
		assertSame(tablero, game.tablero);
		assertEquals(0, tablero[1][2]);
	}
}
