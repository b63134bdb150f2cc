package fr.ralvavia.tetris.figures;

import fr.ralvavia.tetris.ConfigurationFigure;
import fr.ralvavia.tetris.CoordinateSystem;
import fr.ralvavia.tetris.UnitSquare;
import fr.ralvavia.tetris.constants.IConst;

import java.awt.Color;

/**
 * The cube figure: a 2 x 2 square, with the central square at its top left corner.
 * 
 *  oo
 *  oo
 */
public class CubeFigure extends AbstractFigure {

	/**
	 * Places the figure at the top centre of the coordinate system
	 */
	public CubeFigure(CoordinateSystem coordSys, int sqSide, int proportionInsideSquare, Color colour) {
		super(coordSys, IConst.CUBE_FIGURE_ID, sqSide, proportionInsideSquare, colour);
		centralSquare = new UnitSquare("0", coordSys.getOx_Max()/2, 1, sqSide, proportionInsideSquare, colour);
		cubeFigureConstructor(coordSys, sqSide, proportionInsideSquare, colour);
	}

	/**
	 * Places the central square at the given x and y
	 */
	public CubeFigure(CoordinateSystem coordSys, int sqSide, int proportionInsideSquare, int x, int y, Color colour) {
		super(coordSys, IConst.CUBE_FIGURE_ID, sqSide, proportionInsideSquare, colour);
		centralSquare = new UnitSquare("0", x, y, sqSide, proportionInsideSquare, colour);
		cubeFigureConstructor(coordSys, sqSide, proportionInsideSquare, colour);
	}

	/**
	 * Builds the only configuration around the central square, which must be set first.
	 */
	public void cubeFigureConstructor(CoordinateSystem coordSys, int sqSide, int proportionInsideSquare, Color colour) {
		// Configuration 1: rows y and y+1, columns x and x+1.
		ConfigurationFigure conf1 = new ConfigurationFigure(1);
		UnitSquare sq1 = new UnitSquare("1", centralSquare.getX()+1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
		UnitSquare sq2 = new UnitSquare("2", centralSquare.getX(), centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
		UnitSquare sq3 = new UnitSquare("3", centralSquare.getX()+1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
		conf1.getUnitSquaresMap().put(new Integer(centralSquare.getSqID()), centralSquare);
		conf1.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf1.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf1.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		this.currentConf = conf1.getConfID();

		confMap.put(new Integer(conf1.getConfID()), conf1);
	}

	/**
	 * With a single configuration, rotate leaves the cube where it is: it moves into no new cell.
	 */
	public boolean isRotatable(boolean clockWise) {
		return true;
	}
}
