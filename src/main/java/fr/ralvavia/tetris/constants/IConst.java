/*
 * Shared constants: figure ids and their count, key codes, the colours used by each figure, the
 * text and intro colours, and the golden ratio. Interface fields are implicitly public static
 * final, so the entries declared only final are constants too.
 */
package fr.ralvavia.tetris.constants;

import java.awt.Color;

public interface IConst {

	public static final double GOLD_PROPORTION = 1.61803399;
	/**
	 * Equal to 5; as a divisor in UnitSquare.draw, 5 gives a bevel one fifth of the side.
	 */
	public static final int PROPORTION_MAIN_INSIDE_SQUARE = 5;

	/**
	 * The char literals widen to their int character codes.
	 */
	public final static int key_e = 'e';
	public final static int key_d = 'd';
	/**
	 * The ids run from 1 to 7 with no gaps, which matches the count of 7.
	 */
	final int NUMBER_OF_FIGURES = 7;
	final int PYRAMIDE_FIGURE_ID = 1;
	final int RIGHT_ELBOW_FIGURE_ID = 2;
	final int RIGHT_SCALE_FIGURE_ID = 3;
	final int CUBE_FIGURE_ID = 4;
	final int LEFT_SCALE_FIGURE_ID = 5;
	final int LEFT_ELBOW_FIGURE_ID = 6;
	final int BAR_FIGURE_ID = 7;

	/**
	 * Each component is cast to float before dividing by 255, which selects the 0.0–1.0 float
	 * Color constructor; plain int division would give 0 for every value except 255.
	 */
	public static final java.awt.Color TETRIS_BLUE_COLOR = new Color((float)0/255, (float)132/255, (float)203/255);
	public static final java.awt.Color TETRIS_GREEN_COLOR = new Color((float)6/255, (float)217/255, (float)135/255);
	public static final java.awt.Color TETRIS_RED_PASTEL_COLOR = new Color((float)245/255, (float)74/255, (float)74/255);
	
	public static final java.awt.Color GAME_OVER_COLOR = Color.white;
	public static final java.awt.Color PRESS_ENTER_TEXT_COLOR = Color.white;
	public static final java.awt.Color PAUSE_TEXT_COLOR = Color.white;

	public static final java.awt.Color SCORE_TEXT_COLOR = Color.white;
	public static final java.awt.Color STATS_TOTALS_COLOR = Color.white;
	public static final java.awt.Color CLICK_ANYWHERE_COLOR = Color.white;

	/**
	 * Pairs of figures share a colour: both yellow, both green, both blue.
	 */
	public static final Color PYRAMIDE_FIGURE_COLOR = Color.yellow;
	public static final Color RIGHT_ELBOW_FIGURE_COLOR = IConst.TETRIS_GREEN_COLOR;
	public static final Color RIGHT_SCALE_FIGURE_COLOR = IConst.TETRIS_GREEN_COLOR;
	public static final Color CUBE_FIGURE_COLOR = Color.yellow;
	public static final Color LEFT_SCALE_FIGURE_COLOR = TETRIS_BLUE_COLOR;
	public static final Color LEFT_ELBOW_FIGURE_COLOR =TETRIS_BLUE_COLOR;
	public static final Color BAR_FIGURE_COLOR = Color.red;


	public static final Color INTRO_ANIM_BKGD_COLOR = Color.black;
	public static final Color INTRO_ANIM_FRGD_COLOR = IConst.TETRIS_RED_PASTEL_COLOR;

}
