/*
 * Checks Bot on boards built by GameTest.tablero: each level picks only free cells, the normal
 * level prefers winning to blocking, the hard level blocks, and two hard bots playing each other
 * fill the board with no winner.
 */
package com.lordavan.tictactoe;

import static org.junit.Assert.*;

import org.junit.Test;

public class BotTest {

	@Test
	public void everyDifficultyPlaysAFreeCell()
	{
		for (int dificultad = 0; dificultad < 3; dificultad++)
			for (int i = 0; i < 20; i++)
			{
				int[] pos = new Bot(GameTest.tablero("XOXOX.OX."), 2, dificultad).mejorPosicion();
				// "XOXOX.OX." leaves only (1,2) and (2,2) free, and 20 tries per level cover the
				// random picks.
				assertTrue(pos[0] == 1 && pos[1] == 2 || pos[0] == 2 && pos[1] == 2);
			}
	}

	@Test
	public void normalTakesAWinBeforeItBlocks()
	{
		// O holds (1,0) and (1,1), so (1,2) wins and is chosen over blocking X at (0,2).
		assertArrayEquals(new int[] {1, 2}, new Bot(GameTest.tablero("XX.OO...."), 2, 1).mejorPosicion());
		assertArrayEquals(new int[] {0, 2}, new Bot(GameTest.tablero("XX.O...O."), 2, 1).mejorPosicion());
	}

	@Test
	public void hardBlocksAndHardAgainstHardIsADraw()
	{
		assertArrayEquals(new int[] {0, 2}, new Bot(GameTest.tablero("XX..O...."), 2, 2).mejorPosicion());

		Game game = new Game();
		Bot[] bots = {new Bot(game.tablero, 1, 2), new Bot(game.tablero, 2, 2)};
		for (int turno = 0; !Game.lleno(game.tablero); turno = 1 - turno)
		{
			int[] pos = bots[turno].mejorPosicion();
			assertTrue(game.marcar(pos[0], pos[1], turno + 1));
			assertEquals(0, Game.ganador(game.tablero));
		}
	}
}
