package fr.ralvavia.tetris.figures;

import fr.ralvavia.tetris.ConfigurationFigure;
import fr.ralvavia.tetris.CoordinateSystem;
import fr.ralvavia.tetris.StaticBloc;
import fr.ralvavia.tetris.UnitSquare;
import fr.ralvavia.tetris.constants.IConst;

import java.awt.Color;

/**
 * The bar figure: four squares in a line, the central square second from the left or the top.
 * 
 *  oooo
 */
public class BarFigure extends AbstractFigure {

	/**
	 * Places the figure at the top centre of the coordinate system
	 */
	public BarFigure(CoordinateSystem coordSys, int sqSide, int proportionInsideSquare, Color colour) {
		super(coordSys, IConst.BAR_FIGURE_ID, sqSide, proportionInsideSquare, colour);
		centralSquare = new UnitSquare("0", coordSys.getOx_Max()/2, 1, sqSide, proportionInsideSquare, colour);
		barFigureConstructor(coordSys, sqSide, proportionInsideSquare, colour);
	}

	/**
	 * Places the central square at the given x and y
	 */
	public BarFigure(CoordinateSystem coordSys, int sqSide, int proportionInsideSquare, int x, int y, Color colour) {
		super(coordSys, IConst.BAR_FIGURE_ID, sqSide, proportionInsideSquare, colour);
		centralSquare = new UnitSquare("0", x, y, sqSide, proportionInsideSquare, colour);
		barFigureConstructor(coordSys, sqSide, proportionInsideSquare, colour);
	}

	/**
	 * Builds the two configurations around the central square, which must be set first.
	 */
	public void barFigureConstructor(CoordinateSystem coordSys, int sqSide, int proportionInsideSquare, Color colour) {
		UnitSquare sq1 = null, sq2 = null, sq3 = null;

		// Configuration 1, horizontal: row y, columns x-1 to x+2.
		ConfigurationFigure conf1 = new ConfigurationFigure(1);
		sq1 = new UnitSquare("1", centralSquare.getX()-1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
		sq2 = new UnitSquare("2", centralSquare.getX()+1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
		sq3 = new UnitSquare("3", centralSquare.getX()+2, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
		conf1.getUnitSquaresMap().put(new Integer(centralSquare.getSqID()), centralSquare);
		conf1.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf1.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf1.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		this.currentConf = conf1.getConfID();

		// Configuration 2, vertical: column x, rows y-1 to y+2.
		ConfigurationFigure conf2 = new ConfigurationFigure(2);
		sq1 = new UnitSquare("1", centralSquare.getX(), centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
		sq2 = new UnitSquare("2", centralSquare.getX(), centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
		sq3 = new UnitSquare("3", centralSquare.getX(), centralSquare.getY()+2, sqSide, proportionInsideSquare, colour);
		conf2.getUnitSquaresMap().put(new Integer(centralSquare.getSqID()), centralSquare);
		conf2.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf2.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf2.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);

		confMap.put(new Integer(conf1.getConfID()), conf1);
		confMap.put(new Integer(conf2.getConfID()), conf2);
	}

	/**
	 * Both directions lead to the other configuration, so the same three cells are probed.
	 */
	public boolean isRotatable(boolean clockWise) {
		UnitSquare centralSquare = (UnitSquare) ((ConfigurationFigure)confMap.get(new Integer(currentConf))).getUnitSquaresMap().get(new Integer(0));
		UnitSquare sqToCheck1 = null, sqToCheck2 = null, sqToCheck3 = null;
		int proportionInsideSquare = 0;

		switch (currentConf) {
		case 1:
			sqToCheck1 = new UnitSquare("1", centralSquare.getX(), centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
			sqToCheck2 = new UnitSquare("2", centralSquare.getX(), centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
			sqToCheck3 = new UnitSquare("3", centralSquare.getX(), centralSquare.getY()+2, sqSide, proportionInsideSquare, colour);
			break;
		case 2:
			sqToCheck1 = new UnitSquare("1", centralSquare.getX()-1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
			sqToCheck2 = new UnitSquare("2", centralSquare.getX()+1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
			sqToCheck3 = new UnitSquare("3", centralSquare.getX()+2, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
			break;
		}

		// A cell passes when it is not in the static bloc, its row is above the floor and its
		// column lies in 0 to Ox_Max-1.
		boolean sqToCheck1_OK = !StaticBloc.getInstance().isFromStaticBloc(sqToCheck1)
									&& (sqToCheck1.getY() < coordSys.getOy_Max())
									&& (sqToCheck1.getX() < coordSys.getOx_Max())
									&& (sqToCheck1.getX() >= 0);
		boolean sqToCheck2_OK = !StaticBloc.getInstance().isFromStaticBloc(sqToCheck2)
									&& (sqToCheck2.getY() < coordSys.getOy_Max())
									&& (sqToCheck2.getX() < coordSys.getOx_Max())
									&& (sqToCheck2.getX() >= 0);
		boolean sqToCheck3_OK = !StaticBloc.getInstance().isFromStaticBloc(sqToCheck3)
									&& (sqToCheck3.getY() < coordSys.getOy_Max())
									&& (sqToCheck3.getX() < coordSys.getOx_Max())
									&& (sqToCheck3.getX() >= 0);

		if (sqToCheck1_OK && sqToCheck2_OK && sqToCheck3_OK) return true;
		else return false;
	}
}
