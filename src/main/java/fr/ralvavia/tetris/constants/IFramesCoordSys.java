/*
 * Builds four fixed CoordinateSystem instances for the stats, game, next-figure and score areas.
 * Each one takes an origin in pixels, two axis maximums and a unit size in pixels. Because this
 * extends IFramesFeatures, a class that implements it gets every frame and colour constant as
 * well.
 */
package fr.ralvavia.tetris.constants;

import fr.ralvavia.tetris.CoordinateSystem;

public interface IFramesCoordSys extends IFramesFeatures {

	/**
	 * The origin 19,69 is the stats frame corner (19,19) plus titleFrameWidth (50) vertically.
	 */
	public static final int statsCoordSys_originXPix = 19;
	public static final int statsCoordSys_originYPix = 69;
	public static final int statsCoordSys_OX_MAX = 6;
	public static final int statsCoordSys_OY_MAX = 21;
	public static final int statsCoordSys_unitPix = 18;

	/**
	 * The constructor receives the five values in the same order as the constants above: origin X,
	 * origin Y, X maximum, Y maximum, unit.
	 */
	public static final CoordinateSystem statsCoordSys = new CoordinateSystem(
			statsCoordSys_originXPix, statsCoordSys_originYPix,
			statsCoordSys_OX_MAX, statsCoordSys_OY_MAX, statsCoordSys_unitPix);

	/**
	 * A grid position; no use of it appears here.
	 */
	public static final int firstFigureX = 3;
	public static final int firstFigureY = 2;

	/**
	 * Origin X 219 equals gameFrameLeftTopX, and origin Y 69 again sits 50 px below the frame top
	 * at 19.
	 */
	public static final int gameCoordSys_originXPix = 219;
	public static final int gameCoordSys_originYPix = 69;
	public static final int gameCoordSys_OX_MAX = 10;
	public static final int gameCoordSys_OY_MAX = 20;
	public static final int gameCoordSys_unitPix = 20;

	public static final CoordinateSystem gameCoordSys = new CoordinateSystem(
			gameCoordSys_originXPix, gameCoordSys_originYPix,
			gameCoordSys_OX_MAX, gameCoordSys_OY_MAX, gameCoordSys_unitPix);


	/**
	 * Origin X 419 equals nextFigFrameLeftTopX.
	 */
	public static final int nextFigCoordSys_originXPix = 419;
	public static final int nextFigCoordSys_originYPix = 69;
	public static final int nextFigCoordSys_OX_MAX = 9;
	public static final int nextFigCoordSys_OY_MAX = 5;
	public static final int nextFigCoordSys_unitPix = 20;

	public static final CoordinateSystem nextFigCoordSys = new CoordinateSystem(
			nextFigCoordSys_originXPix, nextFigCoordSys_originYPix,
			nextFigCoordSys_OX_MAX, nextFigCoordSys_OY_MAX,
			nextFigCoordSys_unitPix);

	public static final int scoreCoordSys_originXPix = 419;
	/**
	 * Origin Y 219 is scoreFrameLeftTopY (169) plus 50.
	 */
	public static final int scoreCoordSys_originYPix = 219;
	public static final int scoreCoordSys_OX_MAX = 9;
	public static final int scoreCoordSys_OY_MAX = 5;
	/**
	 * A unit of 9 px makes this grid finer than the 20 px game grid.
	 */
	public static final int scoreCoordSys_unitPix = 9;

	public static final CoordinateSystem scoreCoordSys = new CoordinateSystem(
			scoreCoordSys_originXPix, scoreCoordSys_originYPix,
			scoreCoordSys_OX_MAX, scoreCoordSys_OY_MAX, scoreCoordSys_unitPix);

	/**
	 * Taken as origin plus n times unit, as UnitSquare does, cell (1,3) falls at pixel 419 + 9 =
	 * 428 and 219 + 27 = 246.
	 */
	public static final int scoreXposition = 1;
	public static final int scoreYposition = 3;

}
