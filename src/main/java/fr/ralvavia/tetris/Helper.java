package fr.ralvavia.tetris;

import fr.ralvavia.tetris.constants.IConst;
import fr.ralvavia.tetris.constants.IFramesFeatures;
import fr.ralvavia.tetris.figures.AbstractFigure;
import fr.ralvavia.tetris.figures.BarFigure;
import fr.ralvavia.tetris.figures.CubeFigure;
import fr.ralvavia.tetris.figures.LeftElbowFigure;
import fr.ralvavia.tetris.figures.LeftScaleFigure;
import fr.ralvavia.tetris.figures.PyramideFigure;
import fr.ralvavia.tetris.figures.RightElbowFigure;
import fr.ralvavia.tetris.figures.RightScaleFigure;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * <b>Helper</b> Class holds static utility methods and no attributes
 * 
 */
public class Helper {

	/**
	 * Static method to draw a map of UnitSquares on the coordinate system
	 * object
	 * 
	 * @param coordSys
	 * @param g
	 * @param unitSquaresToDraw
	 */
	public static void draw(CoordinateSystem coordSys, Graphics g,
			Map unitSquaresToDraw) {

		// Values must be UnitSquare instances or the cast fails. Null values are skipped.
		Set unitSquaresToDrawSet = unitSquaresToDraw.keySet();
		Iterator it = unitSquaresToDrawSet.iterator();

		UnitSquare roundingSquare;

		while (it.hasNext()) {
			roundingSquare = (UnitSquare) unitSquaresToDraw.get(it.next());
			if (roundingSquare != null) {
				roundingSquare.draw(coordSys, g);
			}
		}
	}

	/**
	 * Static method to draw a string at unit coordinates of the coordinate
	 * system object
	 * 
	 * @param coordSys
	 * @param g
	 * @param beginX
	 * @param beginY
	 * @param stringToDraw
	 */
	public static void drawStringToCoordSys(CoordinateSystem coordSys,
			Graphics g, int beginX, int beginY, String stringToDraw) {
		int xToDraw, yToDraw;
		// Converts unit coordinates to pixels. For example, origin 10, unit 20 and beginX 3 give x
		// = 70.
		xToDraw = coordSys.getOriginXPix() + coordSys.getUnitPix() * (beginX);
		yToDraw = coordSys.getOriginYPix() + coordSys.getUnitPix() * (beginY);
		g.drawString(stringToDraw, xToDraw, yToDraw);
	}

	/**
	 * Static method to draw string in a font and a color without taking care of a
	 * coordinate system object (one unit per function call)
	 * 
	 * @param g
	 * @param stringToDraw
	 * @param beginX
	 * @param beginY
	 * @param color
	 * @param font
	 */
	public static void drawStringColorFont(Graphics g, String stringToDraw,
			int beginX, int beginY, Color color, Font font) {
		g.setFont(font);
		g.setColor(color);
		g.drawString(stringToDraw, beginX, beginY);
	}

	/**
	 * Static method to erase a map of UnitSquares on such a coordinate system
	 * 
	 * @param coordSys
	 * @param g
	 * @param unitSquaresToErase
	 * @param color
	 */
	public static void erase(CoordinateSystem coordSys, Graphics g,
			Map unitSquaresToErase, Color color) {
		// Every value must be a non-null UnitSquare, because no entry is skipped here.
		Set unitSquaresToEraseSet = unitSquaresToErase.keySet();
		Iterator it = unitSquaresToEraseSet.iterator();

		UnitSquare roundingSquare;

		while (it.hasNext()) {
			roundingSquare = (UnitSquare) unitSquaresToErase.get(it.next());
			roundingSquare.erase(coordSys, g, color);
		}
	}

	/**
	 * Static method to erase whole coordinate system (console/main frame) using a
	 * specified color
	 * 
	 * @param coordSys
	 * @param g
	 * @param color
	 */
	public static void eraseCoordSys(CoordinateSystem coordSys, Graphics g,
			Color color) {
		// Covers x in 0..Ox_Max-1 and y in 0..Oy_Max-1, erasing a temporary UnitSquare per cell
		// with the given color.
		for (int x = 0; x < coordSys.getOx_Max(); x++)
			for (int y = 0; y < coordSys.getOy_Max(); y++) {
				new UnitSquare("0", x, y, coordSys.getUnitPix(),
						IConst.PROPORTION_MAIN_INSIDE_SQUARE,
						IFramesFeatures.nextFigFrameBackGroundColor)
						.erase(coordSys, g, color);
			}
	}

	/**
	 * Static method to generate a random number between two values (both
	 * included) using math.random() of a base 10 (one digit between 0..9)
	 * 
	 * @param lowestIncluded
	 * @param highestIncluded
	 * @return the random number
	 */
	public static int getRandomIntBetween(int lowestIncluded,
			int highestIncluded) {
		// Only 0..9 are ever drawn, so the range must include at least one of them for the loop to
		// end. For (1, 7), 7 of 10 draws are accepted, about 1.4 tries on average.
		int result = 0;
		do {
			result = (int) (Math.random() * 10);
		} while (result > highestIncluded || result < lowestIncluded);
		return result;
	}

	/**
	 * Static method that returns a constructed Figure from a figure id
	 * (1 to 7), or null for any other id
	 * 
	 * @param cs
	 * @param figureID
	 * @return AbstractFigure
	 */
	public static AbstractFigure getFigure(CoordinateSystem cs, int figureID) {
		AbstractFigure figure = null;

		// Ids outside 1..7 return null, which callers must handle.
		switch (figureID) {
		case IConst.PYRAMIDE_FIGURE_ID:
			figure = new PyramideFigure(cs, cs.getUnitPix(),
					IConst.PROPORTION_MAIN_INSIDE_SQUARE,
					IConst.PYRAMIDE_FIGURE_COLOR);
			break;
		case IConst.RIGHT_ELBOW_FIGURE_ID:
			figure = new RightElbowFigure(cs, cs.getUnitPix(),
					IConst.PROPORTION_MAIN_INSIDE_SQUARE,
					IConst.RIGHT_ELBOW_FIGURE_COLOR);
			break;
		case IConst.RIGHT_SCALE_FIGURE_ID:
			figure = new RightScaleFigure(cs, cs.getUnitPix(),
					IConst.PROPORTION_MAIN_INSIDE_SQUARE,
					IConst.RIGHT_ELBOW_FIGURE_COLOR);
			break;
		case IConst.CUBE_FIGURE_ID:
			figure = new CubeFigure(cs, cs.getUnitPix(),
					IConst.PROPORTION_MAIN_INSIDE_SQUARE, IConst.CUBE_FIGURE_COLOR);
			break;
		case IConst.LEFT_SCALE_FIGURE_ID:
			figure = new LeftScaleFigure(cs, cs.getUnitPix(),
					IConst.PROPORTION_MAIN_INSIDE_SQUARE,
					IConst.LEFT_ELBOW_FIGURE_COLOR);
			break;
		case IConst.LEFT_ELBOW_FIGURE_ID:
			figure = new LeftElbowFigure(cs, cs.getUnitPix(),
					IConst.PROPORTION_MAIN_INSIDE_SQUARE,
					IConst.LEFT_ELBOW_FIGURE_COLOR);
			break;
		case IConst.BAR_FIGURE_ID:
			figure = new BarFigure(cs, cs.getUnitPix(),
					IConst.PROPORTION_MAIN_INSIDE_SQUARE, IConst.BAR_FIGURE_COLOR);
			break;
		}
		return figure;
	}

	/**
	 * Static method that returns a constructed Figure from a figure id
	 * (1 to 7), placed in the middle of the coordinate system, or null for any
	 * other id
	 * 
	 * @param cs
	 * @param figureID
	 * @return AbstractFigure
	 */
	public static AbstractFigure getNextFigure(CoordinateSystem cs,
			int figureID) {
		AbstractFigure figure = null;

		// Places the figure at (Ox_Max/2, Oy_Max/2), with y plus one for ids 1, 3 and 5. For
		// example, Ox_Max 6 and Oy_Max 4 give (3, 2), or (3, 3) for those ids.
		switch (figureID) {
		case IConst.PYRAMIDE_FIGURE_ID:
			figure = new PyramideFigure(cs, cs.getUnitPix(),
					IConst.PROPORTION_MAIN_INSIDE_SQUARE, cs.getOx_Max() / 2,
					(cs.getOy_Max() / 2) + 1, IConst.PYRAMIDE_FIGURE_COLOR);
			break;
		case IConst.RIGHT_ELBOW_FIGURE_ID:
			figure = new RightElbowFigure(cs, cs.getUnitPix(),
					IConst.PROPORTION_MAIN_INSIDE_SQUARE, cs.getOx_Max() / 2,
					cs.getOy_Max() / 2, IConst.RIGHT_ELBOW_FIGURE_COLOR);
			break;
		case IConst.RIGHT_SCALE_FIGURE_ID:
			figure = new RightScaleFigure(cs, cs.getUnitPix(),
					IConst.PROPORTION_MAIN_INSIDE_SQUARE, cs.getOx_Max() / 2,
					(cs.getOy_Max() / 2) + 1, IConst.RIGHT_ELBOW_FIGURE_COLOR);

			break;
		case IConst.CUBE_FIGURE_ID:
			figure = new CubeFigure(cs, cs.getUnitPix(),
					IConst.PROPORTION_MAIN_INSIDE_SQUARE, cs.getOx_Max() / 2,
					cs.getOy_Max() / 2, IConst.CUBE_FIGURE_COLOR);

			break;
		case IConst.LEFT_SCALE_FIGURE_ID:
			figure = new LeftScaleFigure(cs, cs.getUnitPix(),
					IConst.PROPORTION_MAIN_INSIDE_SQUARE, cs.getOx_Max() / 2,
					(cs.getOy_Max() / 2) + 1, IConst.LEFT_ELBOW_FIGURE_COLOR);

			break;
		case IConst.LEFT_ELBOW_FIGURE_ID:
			figure = new LeftElbowFigure(cs, cs.getUnitPix(),
					IConst.PROPORTION_MAIN_INSIDE_SQUARE, cs.getOx_Max() / 2,
					cs.getOy_Max() / 2, IConst.LEFT_ELBOW_FIGURE_COLOR);

			break;
		case IConst.BAR_FIGURE_ID:
			figure = new BarFigure(cs, cs.getUnitPix(),
					IConst.PROPORTION_MAIN_INSIDE_SQUARE, cs.getOx_Max() / 2,
					cs.getOy_Max() / 2, IConst.BAR_FIGURE_COLOR);
			break;
		}
		return figure;
	}

	/**
	 * A static method to put the Thread on pause for (milliseconds);
	 * 
	 * @param milliseconds
	 */
	public static void pause(int milliseconds) {
		try {
			// An interrupt ends the sleep early and is only printed. Throwing it clears the
			// thread's interrupt status.
			Thread.sleep(milliseconds);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
