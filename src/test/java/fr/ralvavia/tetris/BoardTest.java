/*
 * Drives figures on the game board and the StaticBloc singleton directly, without the fall thread:
 * figures from Helper.getFigure are pushed with move while isMovable allows, landed by adding
 * their current cells to the bloc, then checked through their cells, deleteFullLines and
 * isRotatable. emptyBoard gives the bloc a fresh empty map before each test and between cases
 * inside a test. The expected cells imply columns 0 to 9 and a floor at row 19.
 */
package fr.ralvavia.tetris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.ralvavia.tetris.constants.IFramesCoordSys;
import fr.ralvavia.tetris.figures.AbstractFigure;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;

/**
 * The board as FallFigureThread plays it: figures from Helper.getFigure on the game coordinate
 * system, moved while isMovable allows, landed into the StaticBloc. Needs a display (Xvfb).
 */
public class BoardTest {

	static final CoordinateSystem cs = IFramesCoordSys.gameCoordSys;
	Graphics g = new BufferedImage(620, 490, BufferedImage.TYPE_INT_RGB).getGraphics();

	@Before
	public void emptyBoard() {
		new GameManagerThread(new MainApplet());
		StaticBloc.getInstance().setStaticUnitSquaresMap(new HashMap());
	}

	/**
	 * Stops at the first refusal, so the figure ends against a wall, the floor or a settled
	 * square, and no move is made unchecked.
	 */
	static void moveAll(AbstractFigure figure, String direction) {
		while (figure.isMovable(direction))
			figure.move(direction);
	}

	static Map current(AbstractFigure figure) {
		return ((ConfigurationFigure) figure.getConfMap().get(new Integer(figure.getCurrentConf()))).getUnitSquaresMap();
	}

	/** The figure's cells as "x_y", sorted. */
	static String cells(AbstractFigure figure) {
		// TreeSet sorts the strings as text, so the expected values list cells in that order, e.g.
		// 8_16 before 8_17 before 9_17.
		TreeSet set = new TreeSet();
		for (Iterator it = current(figure).values().iterator(); it.hasNext();) {
			UnitSquare sq = (UnitSquare) it.next();
			set.add(sq.getX() + "_" + sq.getY());
		}
		return set.toString();
	}

	/**
	 * With side null the figure drops straight from its spawn column; its current configuration's
	 * squares then become settled, so later figures collide with them.
	 */
	static AbstractFigure land(int figureID, String side) {
		AbstractFigure figure = Helper.getFigure(cs, figureID);
		if (side != null)
			moveAll(figure, side);
		moveAll(figure, "DOWN");
		StaticBloc.getInstance().addToStaticBloc(current(figure));
		return figure;
	}

	@Test
	public void figuresStopAtTheWallsTheFloorAndSettledSquares() {
		AbstractFigure bar = land(7, "LEFT");
		assertEquals("[0_19, 1_19, 2_19, 3_19]", cells(bar));
		AbstractFigure cube = land(4, "RIGHT");
		assertEquals("[8_18, 8_19, 9_18, 9_19]", cells(cube));
		AbstractFigure onBar = land(4, "LEFT");
		assertEquals("[0_17, 0_18, 1_17, 1_18]", cells(onBar));
		// The pyramid is moved but not landed: its base row 17 rests on the cube's top row 18 in
		// columns 8 and 9.
		AbstractFigure pyramide = Helper.getFigure(cs, 1);
		moveAll(pyramide, "RIGHT");
		moveAll(pyramide, "DOWN");
		assertEquals("[7_17, 8_16, 8_17, 9_17]", cells(pyramide));
	}

	@Test
	public void aFullRowIsClearedAndTheRowsAboveDrop() {
		// Bars in columns 4 to 7 and 0 to 3 plus the cube's columns 8 and 9 fill row 19: exactly
		// one full row.
		land(7, null);
		land(7, "LEFT");
		land(4, "RIGHT");
		assertEquals(1, StaticBloc.getInstance().deleteFullLines(cs, g));
		StaticBloc bloc = StaticBloc.getInstance();
		for (int x = 0; x < 10; x++) {
			// After the clear the cube's upper half has dropped into row 19, so only columns 8 and
			// 9 stay settled there and row 18 is empty.
			assertEquals("x=" + x, x >= 8, bloc.isFromStaticBloc(new UnitSquare("0", x, 19, 20, 5, null)));
			assertFalse("x=" + x, bloc.isFromStaticBloc(new UnitSquare("0", x, 18, 20, 5, null)));
		}
		assertEquals(0, bloc.deleteFullLines(cs, g));
	}

	@Test
	public void theBarRotatesButNotIntoAWallOrASettledSquare() {
		AbstractFigure bar = Helper.getFigure(cs, 7);
		assertTrue(bar.isRotatable(true));
		bar.rotate(true);
		assertEquals("[5_0, 5_1, 5_2, 5_3]", cells(bar));
		moveAll(bar, "RIGHT");
		// At column 9 the horizontal configuration would need columns 10 and 11, so both
		// directions are refused.
		assertFalse(bar.isRotatable(true));
		assertFalse(bar.isRotatable(false));
		bar.move("LEFT");
		bar.move("LEFT");
		// Two moves left put the central square at (7, 1), so the horizontal cells 6, 8 and 9 are
		// free until (6, 1) is settled.
		assertTrue(bar.isRotatable(false));
		settle(6, 1);
		assertFalse(bar.isRotatable(false));

		AbstractFigure cube = Helper.getFigure(cs, 4);
		String before = cells(cube);
		assertTrue(cube.isRotatable(true));
		cube.rotate(true);
		assertEquals(before, cells(cube));
	}

	static AbstractFigure figure(int figureID, int clockwiseRotations, int movesDown) {
		AbstractFigure figure = Helper.getFigure(cs, figureID);
		for (int i = 0; i < clockwiseRotations; i++)
			figure.rotate(true);
		for (int i = 0; i < movesDown; i++)
			figure.move("DOWN");
		return figure;
	}

	static void settle(int x, int y) {
		StaticBloc.getInstance().addToStaticBloc(Collections.singletonMap("k", new UnitSquare("0", x, y, 20, 5, null)));
	}

	@Test
	public void rotationsAreRefusedIntoSettledSquaresAndBelowTheFloor() {
		// the pyramid turning counter-clockwise from configuration 2, then 4, around (5, 6)
		AbstractFigure pyramide = figure(1, 1, 5);
		assertTrue(pyramide.isRotatable(false));
		settle(4, 6);
		assertFalse(pyramide.isRotatable(false));
		emptyBoard();
		pyramide = figure(1, 3, 5);
		assertTrue(pyramide.isRotatable(false));
		settle(6, 6);
		assertFalse(pyramide.isRotatable(false));
		emptyBoard();

		// the right scale turning clockwise from configuration 1 into (x+1, y-1)
		AbstractFigure rightScale = figure(3, 0, 5);
		assertTrue(rightScale.isRotatable(true));
		// (6, 5) is (x+1, y-1) for the central square at (5, 6): spawn row 1 plus five moves down.
		settle(6, 5);
		assertFalse(rightScale.isRotatable(true));
		emptyBoard();

		// the right and left scales turning counter-clockwise from configurations 2 and 4 around
		// (5, 6), each onto a cell that only the next configuration fills
		int[][] counterClockwise = { { 3, 1, 5, 5 }, { 3, 3, 5, 7 }, { 5, 1, 4, 6 }, { 5, 3, 4, 7 } };
		// Each row gives the figure id, the clockwise rotations that reach configuration 2 or 4,
		// and the x and y of the cell to settle.
		for (int i = 0; i < counterClockwise.length; i++) {
			AbstractFigure figure = figure(counterClockwise[i][0], counterClockwise[i][1], 5);
			assertTrue(figure.isRotatable(false));
			settle(counterClockwise[i][2], counterClockwise[i][3]);
			assertFalse("case " + i, figure.isRotatable(false));
			emptyBoard();
		}

		// figures whose rotation from their resting configuration reaches one row lower
		int[][] idsAndRotations = { { 1, 0 }, { 2, 2 }, { 3, 0 }, { 5, 0 }, { 6, 2 } };
		for (int i = 0; i < idsAndRotations.length; i++) {
			// Seventeen moves down put the central square on row 18; one more puts it on row 19,
			// where both moving down and rotating are refused.
			AbstractFigure figure = figure(idsAndRotations[i][0], idsAndRotations[i][1], 17);
			assertTrue("id " + idsAndRotations[i][0], figure.isRotatable(true) && figure.isRotatable(false));
			assertTrue(figure.isMovable("DOWN"));
			figure.move("DOWN");
			assertFalse(figure.isMovable("DOWN"));
			assertFalse("id " + idsAndRotations[i][0], figure.isRotatable(true) || figure.isRotatable(false));
		}
	}
}
