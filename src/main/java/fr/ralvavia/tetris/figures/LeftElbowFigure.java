/*
 * Builds an L-shaped four-square falling piece and decides whether it may turn. The constructors
 * place a central square, either at the top centre or at a chosen cell. They then call the
 * builder, which records four fixed configurations as cell offsets from that square's position,
 * stores them in confMap under ids 1 to 4, and selects configuration 1. isRotatable reads the
 * current configuration's square under key 0. It probes the cells the piece would need after
 * turning and accepts the turn only if each probe is in bounds and clear of the static bloc.
 */
package fr.ralvavia.tetris.figures;

import fr.ralvavia.tetris.ConfigurationFigure;
import fr.ralvavia.tetris.CoordinateSystem;
import fr.ralvavia.tetris.StaticBloc;
import fr.ralvavia.tetris.UnitSquare;
import fr.ralvavia.tetris.constants.IConst;

import java.awt.Color;

/**
 * Left elbow figure
 */
public class LeftElbowFigure extends AbstractFigure{
	/**
	 * Places the figure at the top centre of the coordinate system
	 * 
	 * @param coordSys
	 * @param sqSide
	 * @param restPartOfSq
	 * @param colour
	 */
	public LeftElbowFigure (CoordinateSystem coordSys, int sqSide, int restPartOfSq, Color colour) {
		super (coordSys, IConst.LEFT_ELBOW_FIGURE_ID, sqSide, restPartOfSq, colour);
		// Integer division picks the middle column, so an Ox_Max of 10 gives column 5 and an
		// Ox_Max of 9 gives column 4; row 1 leaves room for the cells at y-1 that configurations 2
		// to 4 use.
		centralSquare = new UnitSquare("0", coordSys.getOx_Max()/2, 1, coordSys.getUnitPix(), restPartOfSq, colour);
		// Must follow the assignment above, because every configuration is built from
		// centralSquare's coordinates.
		leftElbowFigureConstructor (coordSys, sqSide, restPartOfSq, colour);
	}
	
	/**
	 * To place the figure at choice
	 * @param coordSys
	 * @param sqSide
	 * @param restPartOfSq
	 * @param x
	 * @param y
	 * @param colour
	 */
	public LeftElbowFigure (CoordinateSystem coordSys, int sqSide, int restPartOfSq, int x, int y, Color colour) {
		super (coordSys, IConst.LEFT_ELBOW_FIGURE_ID, sqSide, restPartOfSq, colour);
		// Unlike the default constructor, this square's side comes from sqSide rather than
		// coordSys.getUnitPix().
		centralSquare = new UnitSquare("0", x, y, sqSide, restPartOfSq, colour);
		leftElbowFigureConstructor(coordSys, sqSide, restPartOfSq, colour);
	}
	
	/**
	 * Fills confMap with the four configurations, each holding the shared centralSquare plus three
	 * squares at offsets from its current x and y, and sets configuration 1 as current; the
	 * offsets are fixed when this runs, so calling it again adds fresh squares built from wherever
	 * centralSquare is then.
	 */
	public void leftElbowFigureConstructor (CoordinateSystem coordSys, int sqSide, int restPartOfSq, Color colour) {
		UnitSquare sq1=null, sq2=null, sq3=null;
		

		/*
		 * 1st configuration
		 */
		ConfigurationFigure conf1 = new ConfigurationFigure(1);
		// Configuration 1 takes the cells left of, below-left of and right of the centre; with the
		// centre at (5,1) they are (4,1), (4,2) and (6,1).
		sq1 = new UnitSquare("1", centralSquare.getX()-1, centralSquare.getY(), coordSys.getUnitPix(), restPartOfSq, colour);
		sq2 = new UnitSquare("2", centralSquare.getX()-1, centralSquare.getY()+1, coordSys.getUnitPix(), restPartOfSq, colour);
		sq3 = new UnitSquare("3", centralSquare.getX()+1, centralSquare.getY(), coordSys.getUnitPix(), restPartOfSq, colour);
		// The same centralSquare object goes into all four maps, so a change to it is seen by
		// every configuration, while squares 1 to 3 are separate objects per configuration.
		conf1.getUnitSquaresMap().put(new Integer(centralSquare.getSqID()), centralSquare);
		conf1.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf1.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf1.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		// Setting the first configuration
		this.currentConf = conf1.getConfID();
		
		/*
		 * 2nd configuration
		 */
		ConfigurationFigure conf2 = new ConfigurationFigure(2);
		// Configuration 2 takes (x, y-1), (x-1, y-1) and (x, y+1), a vertical bar with its extra
		// cell at the top left.
		sq1 = new UnitSquare("1", centralSquare.getX(), centralSquare.getY() - 1, coordSys.getUnitPix(), restPartOfSq, colour);
		sq2 = new UnitSquare("2", centralSquare.getX() - 1, centralSquare.getY() - 1, coordSys.getUnitPix(), restPartOfSq, colour);
		sq3 = new UnitSquare("3", centralSquare.getX(), centralSquare.getY() + 1, coordSys.getUnitPix(), restPartOfSq, colour);
		conf2.getUnitSquaresMap().put(new Integer(centralSquare.getSqID()), centralSquare);
		conf2.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf2.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf2.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		
		/*
		 * 3rd configuration
		 */
		ConfigurationFigure conf3 = new ConfigurationFigure(3);
		// Configuration 3 takes (x+1, y-1), (x+1, y) and (x-1, y), a horizontal bar with its extra
		// cell above the right end.
		sq1 = new UnitSquare("1", centralSquare.getX()+1, centralSquare.getY()-1, coordSys.getUnitPix(), restPartOfSq, colour);
		sq2 = new UnitSquare("2", centralSquare.getX()+1, centralSquare.getY(), coordSys.getUnitPix(), restPartOfSq, colour);
		sq3 = new UnitSquare("3", centralSquare.getX()-1, centralSquare.getY(), coordSys.getUnitPix(), restPartOfSq, colour);
		conf3.getUnitSquaresMap().put(new Integer(centralSquare.getSqID()), centralSquare);
		conf3.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf3.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf3.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		
		/*
		 * 4th configuration
		 */
		ConfigurationFigure conf4 = new ConfigurationFigure(4);
		// Configuration 4 takes (x, y+1), (x+1, y+1) and (x, y-1), a vertical bar with its extra
		// cell at the bottom right.
		sq1 = new UnitSquare("1", centralSquare.getX(), centralSquare.getY()+1, coordSys.getUnitPix(), restPartOfSq, colour);
		sq2 = new UnitSquare("2", centralSquare.getX()+1, centralSquare.getY()+1, coordSys.getUnitPix(), restPartOfSq, colour);
		sq3 = new UnitSquare("3", centralSquare.getX(), centralSquare.getY()-1, coordSys.getUnitPix(), restPartOfSq, colour);
		conf4.getUnitSquaresMap().put(new Integer(centralSquare.getSqID()), centralSquare);
		conf4.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf4.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf4.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		
		// Keys match the ids 1 to 4 that currentConf holds and that isRotatable switches on.
		confMap.put(new Integer(conf1.getConfID()), conf1);
		confMap.put(new Integer(conf2.getConfID()), conf2);
		confMap.put(new Integer(conf3.getConfID()), conf3);
		confMap.put(new Integer(conf4.getConfID()), conf4);
	}

	/** 
	 * If this method returns true then current configuration of the figure could be changed to next configuration
	 */
	public boolean isRotatable(boolean clockWise) {
		// The centre is looked up in the current configuration rather than taken from the field,
		// and the lookup expects it to sit under key 0.
		UnitSquare centralSquare = (UnitSquare) ((ConfigurationFigure)confMap.get(new Integer(currentConf))).getUnitSquaresMap().get(new Integer(0));
		UnitSquare sqToCheck1 = null, sqToCheck2 = null, sqToCheck3 = null, sqToCheck4=null;
		// Probes get a zero inner proportion; below, only their cells and the static-bloc test are
		// consulted.
		int proportionInsideSquare=0;

		// Clockwise probes the three non-central cells of the next configuration (4 wraps to 1),
		// plus one diagonal corner next to the centre; the centre itself is not probed because it
		// does not move.
		if(clockWise){
			switch (currentConf) {
			case 1:
				// From configuration 1 with the centre at (5,3), the probes are (4,2), (5,2) and
				// (5,4), which are configuration 2's cells, plus the corner (6,4).
				sqToCheck1 = new UnitSquare ("1", centralSquare.getX()-1, centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
				sqToCheck2 = new UnitSquare ("2", centralSquare.getX(), centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
				sqToCheck3 = new UnitSquare ("3", centralSquare.getX(), centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
				sqToCheck4 = new UnitSquare ("4", centralSquare.getX()+1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
				break;
			case 2:
				sqToCheck1 = new UnitSquare ("1", centralSquare.getX()+1, centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
				sqToCheck2 = new UnitSquare ("2", centralSquare.getX()+1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
				sqToCheck3 = new UnitSquare ("3", centralSquare.getX()-1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
				sqToCheck4 = new UnitSquare ("4", centralSquare.getX()-1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
				break;
			case 3:
				sqToCheck1 = new UnitSquare ("1", centralSquare.getX()+1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
				sqToCheck2 = new UnitSquare ("2", centralSquare.getX(), centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
				sqToCheck3 = new UnitSquare ("3", centralSquare.getX(), centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
				sqToCheck4 = new UnitSquare ("4", centralSquare.getX()-1, centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
				break;
			case 4:
				sqToCheck1 = new UnitSquare ("1", centralSquare.getX()-1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
				sqToCheck2 = new UnitSquare ("2", centralSquare.getX()-1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
				sqToCheck3 = new UnitSquare ("3", centralSquare.getX()+1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
				sqToCheck4 = new UnitSquare ("4", centralSquare.getX()+1, centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
				break;
			default:
				break;
			}
		}
		else{
			// Counter-clockwise probes the previous configuration's three cells (1 wraps to 4),
			// plus one diagonal corner.
			switch (currentConf) {
			case 1:
				// From configuration 1 these are configuration 4's cells (x, y-1), (x, y+1) and
				// (x+1, y+1) plus the corner (x+1, y-1).
				sqToCheck1 = new UnitSquare ("1", centralSquare.getX(), centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
				sqToCheck2 = new UnitSquare ("2", centralSquare.getX()+1, centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
				sqToCheck3 = new UnitSquare ("3", centralSquare.getX(), centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
				sqToCheck4 = new UnitSquare ("4", centralSquare.getX()+1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
				break;
			case 2:
				sqToCheck1 = new UnitSquare ("1", centralSquare.getX()+1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
				sqToCheck2 = new UnitSquare ("2", centralSquare.getX()+1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
				sqToCheck3 = new UnitSquare ("3", centralSquare.getX()-1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
				sqToCheck4 = new UnitSquare ("4", centralSquare.getX()-1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
				break;
			case 3:
				sqToCheck1 = new UnitSquare ("1", centralSquare.getX(), centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
				sqToCheck2 = new UnitSquare ("2", centralSquare.getX()-1, centralSquare.getY()+1, sqSide, proportionInsideSquare, colour);
				sqToCheck3 = new UnitSquare ("3", centralSquare.getX(), centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
				sqToCheck4 = new UnitSquare ("4", centralSquare.getX()-1, centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
				break;
			case 4:
				sqToCheck1 = new UnitSquare ("1", centralSquare.getX()-1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
				sqToCheck2 = new UnitSquare ("2", centralSquare.getX()-1, centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
				sqToCheck3 = new UnitSquare ("3", centralSquare.getX()+1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
				sqToCheck4 = new UnitSquare ("4", centralSquare.getX()+1, centralSquare.getY()-1, sqSide, proportionInsideSquare, colour);
				break;
			default:
				break;
			}
		}
		// Security checking depending on current configuration

		boolean sqToCheck1_OK = !StaticBloc.getInstance().isFromStaticBloc(sqToCheck1) && sqToCheck1.getY()  < (coordSys.getOy_Max()) && (sqToCheck1.getX() < coordSys.getOx_Max()) && (sqToCheck1.getX() >= 0);
		// Each probe must be outside the static bloc and inside the grid. The limits are y <
		// Oy_Max (exclusive) and 0 <= x < Ox_Max (exclusive on the right). There is no lower limit
		// on y.
		boolean sqToCheck2_OK = !StaticBloc.getInstance().isFromStaticBloc(sqToCheck2) && sqToCheck2.getY()  < (coordSys.getOy_Max()) && (sqToCheck2.getX() < coordSys.getOx_Max()) && (sqToCheck2.getX() >= 0);
		boolean sqToCheck3_OK = !StaticBloc.getInstance().isFromStaticBloc(sqToCheck3) && sqToCheck3.getY()  < (coordSys.getOy_Max()) && (sqToCheck3.getX() < coordSys.getOx_Max()) && (sqToCheck3.getX() >= 0);
		boolean sqToCheck4_OK = !StaticBloc.getInstance().isFromStaticBloc(sqToCheck4) && sqToCheck4.getY()  < (coordSys.getOy_Max()) && (sqToCheck4.getX() < coordSys.getOx_Max()) && (sqToCheck4.getX() >= 0);

		// A single blocked or out-of-grid probe refuses the turn, and nothing here changes
		// currentConf or moves any square.
		if(sqToCheck1_OK && sqToCheck2_OK && sqToCheck3_OK && sqToCheck4_OK)
			return true;
		else 
			return false; 
	}
}
