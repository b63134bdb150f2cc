/*
 * Pixel sizes, corner positions, colours and fonts for the main frame and its four sub-frames.
 * Several values are derived from others: each corner starts from the main frame corner plus the
 * border thickness, and the next-figure and score widths are fractions of the stats width.
 * Extending IConst brings in the colour constants used here.
 */
package fr.ralvavia.tetris.constants;

import java.awt.Color;
import java.awt.Font;

public interface IFramesFeatures extends IConst{


	public static final int statsFrameLength = 200;
	public static final int gameFrameLength = 200;
	public static final int nextFigFrameLength = 180;
	public static final int scoreFrameLength = 180;

	public static final int mainFrameWithoutBorderLength = 580;
	public static final int mainFrameWithoutBorderLeftTopX = 10;
	public static final int mainFrameWithoutBorderLeftTopY = 10;
	public static final int mainFrameWithoutBorderWidth = 450;

	public static final int mainFrameBorderThickness = 9;

	public static final Color mainFrameBorderColor = 
			Color.BLACK;

	/**
	 * 10 + 9 = 19 on each axis, so the stats frame starts just inside the border.
	 */
	public static final int statsFrameLeftTopX = mainFrameWithoutBorderLeftTopX
			+ mainFrameBorderThickness;
	public static final int statsFrameLeftTopY = mainFrameWithoutBorderLeftTopY
			+ mainFrameBorderThickness;
	public static final int statsFrameWidth = 450;
	public static final Color statsFrameBackGroundColor = 
			TETRIS_RED_PASTEL_COLOR;
	public static final Color statsFrameTitleBackGroundColor = 
			Color.yellow;

	public static final int gameFrameLeftTopX = 219;
	/**
	 * This chains to statsFrameLeftTopY, so the game and next-figure frames also start at Y 19.
	 */
	public static final int gameFrameLeftTopY = statsFrameLeftTopY;
	public static final int gameFrameWidth = statsFrameWidth;
	public static final Color gameFrameBackGroundColor = 
			TETRIS_RED_PASTEL_COLOR;
	public static final Color gameFrameTitleBackGroundColor = 
			Color.yellow;

	public static final int nextFigFrameLeftTopX = 419;
	public static final int nextFigFrameLeftTopY = gameFrameLeftTopY;
	/**
	 * 450 / 3 = 150.
	 */
	public static final int nextFigFrameWidth = statsFrameWidth / 3;
													
	public static final Color nextFigFrameBackGroundColor = 
			TETRIS_RED_PASTEL_COLOR;
	public static final Color nextFigFrameTitleBackGroundColor = 
			Color.yellow;

	public static final int scoreFrameLeftTopX = nextFigFrameLeftTopX;
	public static final int scoreFrameLeftTopY = 169;
	/**
	 * Multiplying before dividing gives 450*2 = 900, then 900 / 3 = 300.
	 */
	public static final int scoreFrameWidth = statsFrameWidth * 2 / 3;
	public static final Color scoreFrameBackGroundColor = 
			TETRIS_RED_PASTEL_COLOR;
	public static final Color scoreFrameTitleBackGroundColor = 
			Color.yellow;


	/**
	 * If the named font is not installed, AWT substitutes a default font.
	 */
	public static final Font scoreFrameFont = 
			new Font("Courier New", Font.BOLD, 14);


	/**
	 * The value 50 matches the gap between each frame top and the coordinate-system origins in
	 * IFramesCoordSys.
	 */
	public static final int titleFrameWidth = 50;
	public static final Font titleFrameFont = 
			new Font("Courier New", Font.BOLD, 24);
	public static final Color titleFrameTextColor = 
	        TETRIS_RED_PASTEL_COLOR;

}
