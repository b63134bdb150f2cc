/*
 * Defines a four-square piece with four orientations on a grid whose y axis points down. Each
 * constructor first places the central square, then calls the builder. The builder makes four
 * ConfigurationFigure maps, numbered 1 to 4, each holding that same central square and three
 * neighbours, registers them in confMap and sets the piece to orientation 1. isRotatable reads the
 * central square from the current orientation and builds probe squares around it. The turn is
 * allowed only if no probe hits the static bloc or leaves the board.
 */
package fr.ralvavia.tetris.figures;

import fr.ralvavia.tetris.ConfigurationFigure;
import fr.ralvavia.tetris.CoordinateSystem;
import fr.ralvavia.tetris.StaticBloc;
import fr.ralvavia.tetris.UnitSquare;
import fr.ralvavia.tetris.constants.IConst;

import java.awt.Color;

/**
 * The shape, confMap, currentConf, sqSide and colour are inherited from AbstractFigure and are
 * filled here through the builder method.
 */
public class RightScaleFigure extends AbstractFigure {
	
	/**
	 * Spawns the piece horizontally centred: the central square sits at column Ox_Max / 2 (integer
	 * division, so 10 columns gives 5) on row 1.
	 */
	public RightScaleFigure(CoordinateSystem coordSys, int sqSide, int proportionInsideSquare, Color colour) {
		super(coordSys, IConst.RIGHT_SCALE_FIGURE_ID, sqSide, proportionInsideSquare, colour);
		// Row 1 rather than 0 leaves room for the squares at y - 1 in configuration 1.
		centralSquare = new UnitSquare("0", coordSys.getOx_Max() / 2, 1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		rightScaleFigureConstructor(coordSys, sqSide, proportionInsideSquare, colour);
	}
	
	/**
	 * Places the central square at a caller-chosen (x, y), given in grid units rather than pixels.
	 */
	public RightScaleFigure(CoordinateSystem coordSys, int sqSide, int proportionInsideSquare, int x, int y, Color colour) {
		super(coordSys, IConst.RIGHT_SCALE_FIGURE_ID, sqSide, proportionInsideSquare, colour);
		// Here the square's side is the sqSide argument, while the builder sizes the other three
		// squares with coordSys.getUnitPix().
		centralSquare = new UnitSquare("0", x, y, sqSide, proportionInsideSquare, colour);
		rightScaleFigureConstructor(coordSys, sqSide, proportionInsideSquare, colour);
	}
	
	/**
	 * The central square must already be set, because every offset is measured from it. Each call
	 * sets currentConf back to 1 and puts fresh entries under keys 1 to 4 in confMap.
	 */
	public void rightScaleFigureConstructor (CoordinateSystem coordSys, int sqSide, int proportionInsideSquare, Color colour) {
		// Builds the four configurations of the figure around the central square
		// where x is along the x axis, orientated to the right of the screen
		// and y is along the y axis, orientated to the bottom of the screen
		UnitSquare sq1 = null, sq2 = null, sq3 = null;
		// Configuration 1 :
		ConfigurationFigure conf1 = new ConfigurationFigure(1);
		// Orientation 1 is flat: x-1 and x on row y-1, x and x+1 on row y. With the centre at
		// (5,1) that gives (4,0), (5,0), (5,1) and (6,1).
		sq1 = new UnitSquare("1", centralSquare.getX() + 1, centralSquare.getY(), coordSys.getUnitPix(), proportionInsideSquare, colour);
		sq2 = new UnitSquare("2", centralSquare.getX(), centralSquare.getY()-1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		sq3 = new UnitSquare("3", centralSquare.getX()-1, centralSquare.getY()-1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		// Each square is keyed by its getSqID(), so the ids "0" to "3" must stay distinct, or a
		// later put would overwrite an earlier one. The same centralSquare object is put into all
		// four orientations.
		conf1.getUnitSquaresMap().put(new Integer(centralSquare.getSqID()), centralSquare);
		conf1.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf1.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf1.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		// The conf1 map now holds all four squares, so the starting orientation can be recorded.
		currentConf = conf1.getConfID(); // this very new figure is in conf1 for sure.
		// Configuration 2 :
		ConfigurationFigure conf2 = new ConfigurationFigure(2);
		// Orientation 2 is upright: column x+1 holds rows y-1 and y, and column x holds rows y and
		// y+1.
		sq1 = new UnitSquare("1", centralSquare.getX(), centralSquare.getY()+1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		sq2 = new UnitSquare("2", centralSquare.getX()+1, centralSquare.getY(), coordSys.getUnitPix(), proportionInsideSquare, colour);
		sq3 = new UnitSquare("3", centralSquare.getX()+1, centralSquare.getY()-1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		conf2.getUnitSquaresMap().put(new Integer(centralSquare.getSqID()), centralSquare);
		conf2.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf2.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf2.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		// Configuration 3 :
		ConfigurationFigure conf3 = new ConfigurationFigure(3);
		// Orientation 3 is flat again, one row lower than orientation 1: x-1 and x on row y, x and
		// x+1 on row y+1.
		sq1 = new UnitSquare("1", centralSquare.getX()-1, centralSquare.getY(), coordSys.getUnitPix(), proportionInsideSquare, colour);
		sq2 = new UnitSquare("2", centralSquare.getX(), centralSquare.getY()+1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		sq3 = new UnitSquare("3", centralSquare.getX()+1, centralSquare.getY()+1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		conf3.getUnitSquaresMap().put(new Integer(centralSquare.getSqID()), centralSquare);
		conf3.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf3.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf3.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		// Configuration 4 :
		ConfigurationFigure conf4 = new ConfigurationFigure(4);
		// Orientation 4 is upright, one column left of orientation 2: column x holds rows y-1 and
		// y, and column x-1 holds rows y and y+1.
		sq1 = new UnitSquare("1", centralSquare.getX(), centralSquare.getY()-1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		sq2 = new UnitSquare("2", centralSquare.getX()-1, centralSquare.getY(), coordSys.getUnitPix(), proportionInsideSquare, colour);
		sq3 = new UnitSquare("3", centralSquare.getX()-1, centralSquare.getY()+1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		conf4.getUnitSquaresMap().put(new Integer(centralSquare.getSqID()), centralSquare);
		conf4.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf4.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf4.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		// Adding all configurations to the Figure:
		confMap.put(new Integer(conf1.getConfID()), conf1);
		confMap.put(new Integer(conf2.getConfID()), conf2);
		confMap.put(new Integer(conf3.getConfID()), conf3);
		confMap.put(new Integer(conf4.getConfID()), conf4);
		
	}
	
	/**
	 * Only tests the turn and leaves confMap and currentConf unchanged. Probes are relative to the
	 * current central square, so the piece's squares must already reflect its position.
	 */
	public boolean isRotatable(boolean clockWise) {
		// Looks up key 0, the key under which the central square was stored. This local shadows
		// the field, so the probes follow the current orientation's centre.
		UnitSquare centralSquare = (UnitSquare) (((ConfigurationFigure) confMap.get(new Integer(currentConf))).getUnitSquaresMap().get(new Integer(0)));
		UnitSquare sqToCheck1 = null, sqToCheck2 = null, sqToCheck3 = null, sqToCheck4 = null;
		// The probes exist only to test positions, so their inner proportion is 0.
		int proportionInsideSquare = 0;
		
		// Clockwise builds four probes. Counter-clockwise builds three and leaves sqToCheck4 null.
		if (clockWise) {
			switch (currentConf) {
				case 1 :
					// From orientation 1 with the centre at (5,1), the clockwise probes are (5,2),
					// (6,2), (6,0) and (5,-1).
					sqToCheck1 = new UnitSquare("1", centralSquare.getX(), centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
					sqToCheck2 = new UnitSquare("2", centralSquare.getX()+1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
					sqToCheck3 = new UnitSquare("3", centralSquare.getX()+1, centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
					// The probe two squares from the centre reaches past the piece's own extent.
					sqToCheck4 = new UnitSquare("4", centralSquare.getX(), centralSquare.getY()-2, sqSide, proportionInsideSquare, colour);
					break;
				case 2 : 
					sqToCheck1 = new UnitSquare("1", centralSquare.getX()-1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
					sqToCheck2 = new UnitSquare("2", centralSquare.getX()-1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
					sqToCheck3 = new UnitSquare("3", centralSquare.getX()+1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
					sqToCheck4 = new UnitSquare("4", centralSquare.getX()+2, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
					break;
				case 3 : 
					sqToCheck1 = new UnitSquare("1", centralSquare.getX(), centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
					sqToCheck2 = new UnitSquare("2", centralSquare.getX()-1, centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
					sqToCheck3 = new UnitSquare("3", centralSquare.getX()-1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
					sqToCheck4 = new UnitSquare("4", centralSquare.getX(), centralSquare.getY()+2, sqSide, proportionInsideSquare, colour);
					break;
				case 4 : 
					sqToCheck1 = new UnitSquare("1", centralSquare.getX()+1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
					sqToCheck2 = new UnitSquare("2", centralSquare.getX()+1, centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
					sqToCheck3 = new UnitSquare("3", centralSquare.getX()-1, centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
					sqToCheck4 = new UnitSquare("4", centralSquare.getX()-2, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
					break;
			}
		} else {
			// A currentConf outside 1 to 4 matches no case here or above, so all the probes stay
			// null.
			switch (currentConf) {
				case 1 :
					// From orientation 1 with the centre at (5,1), the three counter-clockwise
					// probes are (6,0), (4,1) and (4,2).
					sqToCheck1 = new UnitSquare("1", centralSquare.getX()+1, centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
					sqToCheck2 = new UnitSquare("2", centralSquare.getX()-1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
					sqToCheck3 = new UnitSquare("3", centralSquare.getX()-1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
					break;
				case 2 : 
					sqToCheck1 = new UnitSquare("1", centralSquare.getX()-1, centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
					sqToCheck2 = new UnitSquare("2", centralSquare.getX(), centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
					sqToCheck3 = new UnitSquare("3", centralSquare.getX()+1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
					break;
				case 3 : 
					sqToCheck1 = new UnitSquare("1", centralSquare.getX()-1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
					sqToCheck2 = new UnitSquare("2", centralSquare.getX()+1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
					sqToCheck3 = new UnitSquare("3", centralSquare.getX()+1, centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
					break;
				case 4 : 
					sqToCheck1 = new UnitSquare("1", centralSquare.getX()+1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
					sqToCheck2 = new UnitSquare("2", centralSquare.getX(), centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
					sqToCheck3 = new UnitSquare("3", centralSquare.getX()-1, centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
					break;
			}
		}
		
		// A probe passes when it is not part of the static bloc, its y is below Oy_Max, and its
		// x lies in [0, Ox_Max). Only the upper bound of y is tested.
		boolean sqToCheck1_OK = ( !StaticBloc.getInstance().isFromStaticBloc(sqToCheck1) && sqToCheck1.getY() < (coordSys.getOy_Max()) && sqToCheck1.getX() < coordSys.getOx_Max() && sqToCheck1.getX() >= 0 );
		// Each probe runs the same test: it must not be part of the static bloc, its y must be
		// below Oy_Max, and its x must lie from 0 up to but not including Ox_Max.
		boolean sqToCheck2_OK = ( !StaticBloc.getInstance().isFromStaticBloc(sqToCheck2) && sqToCheck2.getY() < (coordSys.getOy_Max()) && sqToCheck2.getX() < coordSys.getOx_Max() && sqToCheck2.getX() >= 0 );
		boolean sqToCheck3_OK = ( !StaticBloc.getInstance().isFromStaticBloc(sqToCheck3) && sqToCheck3.getY() < (coordSys.getOy_Max()) && sqToCheck3.getX() < coordSys.getOx_Max() && sqToCheck3.getX() >= 0 );
		// Counter-clockwise turns leave the fourth probe null, so it counts as passing.
		boolean sqToCheck4_OK = ( sqToCheck4 == null ? true : ( !StaticBloc.getInstance().isFromStaticBloc(sqToCheck4) && sqToCheck4.getY() < (coordSys.getOy_Max()) && sqToCheck4.getX() < coordSys.getOx_Max() && sqToCheck4.getX() >= 0 ) );
		
		// One failing probe is enough to refuse the turn.
		if (sqToCheck1_OK && sqToCheck2_OK && sqToCheck3_OK && sqToCheck4_OK) return true;
		else return false;
	}
	
}
