package fr.ralvavia.tetris.figures;

import fr.ralvavia.tetris.ConfigurationFigure;
import fr.ralvavia.tetris.CoordinateSystem;
import fr.ralvavia.tetris.StaticBloc;
import fr.ralvavia.tetris.UnitSquare;
import fr.ralvavia.tetris.constants.IConst;

import java.awt.Color;

/**
 * The On The Right Elbow figure configurations.
 * 
 *  ___
 *   __
 *  
 */

public class RightElbowFigure extends AbstractFigure {

	/**
	 * Constructor
	 * @param coordSys
	 * @param sqSide in pixels
	 * @param proportionInsideSquare defines the size of the squares drawn inside the unit square (in pixels)
	 * @param colour
	 */
	public RightElbowFigure(CoordinateSystem coordSys, int sqSide,
			int proportionInsideSquare, Color colour) {
		
		super(coordSys, IConst.RIGHT_ELBOW_FIGURE_ID, sqSide, proportionInsideSquare, colour);

		// Central square is placed in the middle of the top
		// of the coord system.
		this.centralSquare = new UnitSquare("0", (coordSys.getOx_Max()/2), 1, sqSide, proportionInsideSquare, colour);
		
		// Must come after centralSquare is assigned, since every configuration is laid out
		// relative to it.
		rightElbowFigureConstructor(coordSys, sqSide, proportionInsideSquare, colour);
	}
	
	/**
	 * Constructor
	 * @param coordSys
	 * @param sqSide in pixels
	 * @param proportionInsideSquare defines the size of the squares drawn inside the unit square (in pixels)
	 * @param x x [position] of the central UnitSquare figure
	 * @param y y [position] of the central UnitSquare figure
	 * @param colour
	 */
	public RightElbowFigure(CoordinateSystem coordSys, int sqSide,
			int proportionInsideSquare, int x, int y,
			Color colour) {
		
		super(coordSys, IConst.RIGHT_ELBOW_FIGURE_ID, sqSide, proportionInsideSquare, colour);
		
		// Central square.
		this.centralSquare = new UnitSquare("0", x, y, sqSide, proportionInsideSquare, colour);
		
		rightElbowFigureConstructor(coordSys, sqSide, proportionInsideSquare, colour);
	}
	
	/**
	 * Builds the four rotation states around the already-set central square and registers them in
	 * confMap under IDs 1 to 4. centralSquare must be assigned before this call, because every
	 * offset is read from it.
	 */
	public void rightElbowFigureConstructor(CoordinateSystem coordSys, int sqSide,
			int proportionInsideSquare, Color colour) {

		UnitSquare sq1 = null;
		UnitSquare sq2 = null;
		UnitSquare sq3 = null;

		/////////////////
		// Configuration 1 : ooo
		///////////////        o
		ConfigurationFigure conf1 = new ConfigurationFigure(1);
		// Each configuration gets freshly created outer squares; the sq1..sq3 variables are only
		// reused as names, never shared between maps.
		sq1 = new UnitSquare("1", this.centralSquare.getX() - 1, this.centralSquare.getY(), sqSide, proportionInsideSquare, colour); 
		sq2 = new UnitSquare("2", this.centralSquare.getX() + 1, this.centralSquare.getY(), sqSide, proportionInsideSquare, colour); 
		sq3 = new UnitSquare("3", this.centralSquare.getX() + 1, this.centralSquare.getY() + 1, sqSide, proportionInsideSquare, colour); 
		// The same centralSquare instance goes into all four maps under its own ID, so each
		// configuration shares it rather than holding a copy of its own.
		conf1.getUnitSquaresMap().put(new Integer(this.centralSquare.getSqID()), this.centralSquare);
		conf1.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf1.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf1.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		// A new figure always starts in configuration 1.
		this.currentConf = conf1.getConfID(); // Sets the current configuration

		/////////////////
		// Configuration 2 :  o
		///////////////       o
		//                   oo
		ConfigurationFigure conf2 = new ConfigurationFigure(2);
		// y + 1 is the row below the central square, as the drawing of configuration 1 shows: sq3
		// at (x+1, y+1) sits under the right end.
		sq1 = new UnitSquare("1", this.centralSquare.getX(), this.centralSquare.getY() - 1, sqSide, proportionInsideSquare, colour); 
		sq2 = new UnitSquare("2", this.centralSquare.getX(), this.centralSquare.getY() + 1, sqSide, proportionInsideSquare, colour); 
		sq3 = new UnitSquare("3", this.centralSquare.getX() - 1, this.centralSquare.getY() + 1, sqSide, proportionInsideSquare, colour); 
		conf2.getUnitSquaresMap().put(new Integer(this.centralSquare.getSqID()), this.centralSquare);
		conf2.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf2.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf2.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
				
		/////////////////
		// Configuration 3 : o
		///////////////      ooo
		ConfigurationFigure conf3 = new ConfigurationFigure(3);
		sq1 = new UnitSquare("1", this.centralSquare.getX() + 1, this.centralSquare.getY(), sqSide, proportionInsideSquare, colour); 
		sq2 = new UnitSquare("2", this.centralSquare.getX() - 1, this.centralSquare.getY(), sqSide, proportionInsideSquare, colour); 
		sq3 = new UnitSquare("3", this.centralSquare.getX() - 1, this.centralSquare.getY() - 1, sqSide, proportionInsideSquare, colour); 
		conf3.getUnitSquaresMap().put(new Integer(this.centralSquare.getSqID()), this.centralSquare);
		conf3.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf3.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf3.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		
		/////////////////
		// Configuration 4 : oo
		///////////////      o
		//                   o
		ConfigurationFigure conf4 = new ConfigurationFigure(4);
		sq1 = new UnitSquare("1", this.centralSquare.getX(), this.centralSquare.getY() + 1, sqSide, proportionInsideSquare, colour); 
		sq2 = new UnitSquare("2", this.centralSquare.getX(), this.centralSquare.getY() - 1, sqSide, proportionInsideSquare, colour); 
		sq3 = new UnitSquare("3", this.centralSquare.getX() + 1, this.centralSquare.getY() - 1, sqSide, proportionInsideSquare, colour); 
		conf4.getUnitSquaresMap().put(new Integer(this.centralSquare.getSqID()), this.centralSquare);
		conf4.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf4.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf4.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		
		// Inserts the 4 figures in the configuration map.
		confMap.put(new Integer(conf1.getConfID()), conf1);
		confMap.put(new Integer(conf2.getConfID()), conf2);
		confMap.put(new Integer(conf3.getConfID()), conf3);
		confMap.put(new Integer(conf4.getConfID()), conf4);
		
		
	}
	
	/**
	 * Tests if the current figure can be rotated or not. A figure is rotatable if, once rotated,
	 * the figure in the rotate position won't be in collision with any square in the coord system
	 * (particularly no square from the static bloc), AND won't be hors bord (hors bord of the coord system).
	 * @param clockWise true: clockWise rotation. false: anti-clockWise rotation.
	 * @return true if the currentFigure is rotatable.
	 */
	public boolean isRotatable(boolean clockWise){
		
		// Key 0 is the central square's ID. It never moves during a rotation, so it is not among
		// the squares checked below.
		UnitSquare centralSquare = (UnitSquare) ((ConfigurationFigure) this.confMap.get(new Integer(this.currentConf))).getUnitSquaresMap().get(new Integer(0));
		UnitSquare sqToCheck1 = null;
		UnitSquare sqToCheck2 = null;
		UnitSquare sqToCheck3 = null;
		UnitSquare sqToCheck4 = null;
		int proportionInsideSquare = 0; // not needed for the collision check
		
		// currentConf is expected to be 1 to 4. Clockwise goes 1→2→3→4→1, and anti-clockwise goes
		// the other way.
		if(clockWise){
			switch(this.currentConf){
				// In every case the four checked cells are the three outer squares of the target
				// configuration plus one more neighbouring cell. For example, from 1 to 2 the
				// targets are (x, y-1), (x, y+1) and (x-1, y+1), and (x-1, y-1) is the extra cell.
				case 1: 
					// new confID will be 2
					sqToCheck1 = new UnitSquare("1", centralSquare.getX() - 1, centralSquare.getY() - 1, 1, proportionInsideSquare, colour); 
					sqToCheck2 = new UnitSquare("2", centralSquare.getX(), centralSquare.getY() - 1, sqSide, proportionInsideSquare, colour);
					sqToCheck3 = new UnitSquare("3", centralSquare.getX() - 1, centralSquare.getY() + 1, sqSide, proportionInsideSquare, colour);
					sqToCheck4 = new UnitSquare("4", centralSquare.getX(), centralSquare.getY() + 1, sqSide, proportionInsideSquare, colour);
				break;
				
				case 2: 
					// new confID will be 3
					sqToCheck1 = new UnitSquare("1", centralSquare.getX() + 1, centralSquare.getY() - 1, sqSide, proportionInsideSquare, colour); 
					sqToCheck2 = new UnitSquare("2", centralSquare.getX() + 1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
					sqToCheck3 = new UnitSquare("3", centralSquare.getX() - 1, centralSquare.getY() - 1, sqSide, proportionInsideSquare, colour);
					sqToCheck4 = new UnitSquare("4", centralSquare.getX() - 1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
					break;
					
				case 3: 
					// new confID will be 4
					sqToCheck1 = new UnitSquare("1", centralSquare.getX() + 1, centralSquare.getY() + 1, sqSide, proportionInsideSquare, colour); 
					sqToCheck2 = new UnitSquare("2", centralSquare.getX(), centralSquare.getY() + 1, sqSide, proportionInsideSquare, colour);
					sqToCheck3 = new UnitSquare("3", centralSquare.getX() + 1, centralSquare.getY() - 1, sqSide, proportionInsideSquare, colour);
					sqToCheck4 = new UnitSquare("4", centralSquare.getX(), centralSquare.getY() - 1, sqSide, proportionInsideSquare, colour);
					break;
					
				case 4: 
					// new confID will be 1
					sqToCheck1 = new UnitSquare("1", centralSquare.getX() - 1, centralSquare.getY() + 1, sqSide, proportionInsideSquare, colour); 
					sqToCheck2 = new UnitSquare("2", centralSquare.getX() - 1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
					sqToCheck3 = new UnitSquare("3", centralSquare.getX() + 1, centralSquare.getY() + 1, sqSide, proportionInsideSquare, colour);
					sqToCheck4 = new UnitSquare("4", centralSquare.getX() + 1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
					break;
			}
		} else {
			switch(this.currentConf){
				case 1: 
					// new confID will be 4
					sqToCheck1 = new UnitSquare("1", centralSquare.getX(), centralSquare.getY() - 1, sqSide, proportionInsideSquare, colour); 
					sqToCheck2 = new UnitSquare("2", centralSquare.getX() + 1, centralSquare.getY() - 1, sqSide, proportionInsideSquare, colour);
					sqToCheck3 = new UnitSquare("3", centralSquare.getX() - 1, centralSquare.getY() + 1, sqSide, proportionInsideSquare, colour);
					sqToCheck4 = new UnitSquare("4", centralSquare.getX(), centralSquare.getY() + 1, sqSide, proportionInsideSquare, colour);
				break;
				
				case 2: 
					// new confID will be 1
					sqToCheck1 = new UnitSquare("1", centralSquare.getX() + 1, centralSquare.getY(), sqSide, proportionInsideSquare, colour); 
					sqToCheck2 = new UnitSquare("2", centralSquare.getX() + 1, centralSquare.getY() + 1, sqSide, proportionInsideSquare, colour);
					sqToCheck3 = new UnitSquare("3", centralSquare.getX() - 1, centralSquare.getY() - 1, sqSide, proportionInsideSquare, colour);
					sqToCheck4 = new UnitSquare("4", centralSquare.getX() - 1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
					break;
					
				case 3: 
					// new confID will be 2
					sqToCheck1 = new UnitSquare("1", centralSquare.getX(), centralSquare.getY() + 1, sqSide, proportionInsideSquare, colour); 
					sqToCheck2 = new UnitSquare("2", centralSquare.getX() - 1, centralSquare.getY() + 1, sqSide, proportionInsideSquare, colour);
					sqToCheck3 = new UnitSquare("3", centralSquare.getX() + 1, centralSquare.getY() - 1, sqSide, proportionInsideSquare, colour);
					sqToCheck4 = new UnitSquare("4", centralSquare.getX(), centralSquare.getY() - 1, sqSide, proportionInsideSquare, colour);
					break;
					
				case 4: 
					// new confID will be 3
					sqToCheck1 = new UnitSquare("1", centralSquare.getX() - 1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
					sqToCheck2 = new UnitSquare("2", centralSquare.getX() - 1, centralSquare.getY() - 1, sqSide, proportionInsideSquare, colour); 
					sqToCheck3 = new UnitSquare("3", centralSquare.getX() + 1, centralSquare.getY() + 1, sqSide, proportionInsideSquare, colour);
					sqToCheck4 = new UnitSquare("4", centralSquare.getX() + 1, centralSquare.getY(), sqSide, proportionInsideSquare, colour);
					break;
			}
		}
			
		// A cell passes only if no static-bloc square is there, x lies in [0, Ox_Max) and y is
		// below Oy_Max. With Ox_Max = 10, x = 10 fails and x = 9 passes.
		boolean sqToCheck1_OK = (!StaticBloc.getInstance().isFromStaticBloc(sqToCheck1)) 
									  	&& (sqToCheck1.getY() < coordSys.getOy_Max())
									  	&& (sqToCheck1.getX() < coordSys.getOx_Max()) && (sqToCheck1.getX() >= 0) ;
		boolean sqToCheck2_OK = (!StaticBloc.getInstance().isFromStaticBloc(sqToCheck2)) 
									  	&& (sqToCheck2.getY() < coordSys.getOy_Max())
									  	&& (sqToCheck2.getX() < coordSys.getOx_Max()) && (sqToCheck2.getX() >= 0) ;
		boolean sqToCheck3_OK = (!StaticBloc.getInstance().isFromStaticBloc(sqToCheck3)) 
		  						    && (sqToCheck3.getY() < coordSys.getOy_Max())
		  			  				&& (sqToCheck3.getX() < coordSys.getOx_Max()) && (sqToCheck3.getX() >= 0);
		boolean sqToCheck4_OK = (!StaticBloc.getInstance().isFromStaticBloc(sqToCheck4)) 
							 	  	&& (sqToCheck4.getY() < coordSys.getOy_Max())
							 	  	&& (sqToCheck4.getX() < coordSys.getOx_Max()) && (sqToCheck4.getX() >= 0);
		
		// Rotation is allowed only when all four cells pass.
		if(sqToCheck1_OK && sqToCheck2_OK && sqToCheck3_OK && sqToCheck4_OK){
			return true;
		} else {
			return false;
		}
	}
	
}
