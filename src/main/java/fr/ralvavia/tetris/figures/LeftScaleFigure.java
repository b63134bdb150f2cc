/*
 * Builds a four-square falling piece and answers whether it can turn. Each constructor places the
 * central square and then calls leftScaleFigureConstructor. That method creates four
 * configurations, numbered 1 to 4, stores them in confMap and starts on configuration 1. Each
 * configuration maps square ids to squares, all arranged around one shared central object.
 * isRotatable reads the central square of the configuration named by currentConf. It then tests
 * probe cells against the settled blocks held by StaticBloc and against the board width and floor
 * from the coordinate system.
 */
package fr.ralvavia.tetris.figures;

import fr.ralvavia.tetris.ConfigurationFigure;
import fr.ralvavia.tetris.CoordinateSystem;
import fr.ralvavia.tetris.StaticBloc;
import fr.ralvavia.tetris.UnitSquare;
import fr.ralvavia.tetris.constants.IConst;

import java.awt.Color;

public class LeftScaleFigure extends AbstractFigure{
    
    	/**
	 * Constructor for normalized figure (centered on ox axe):
	 * @param coordSys
	 * @param sqSide
	 * @param proportionInsideSquare
	 */
	public LeftScaleFigure(CoordinateSystem coordSys, int sqSide, int proportionInsideSquare, Color colour){
        super(coordSys, IConst.LEFT_SCALE_FIGURE_ID, sqSide, proportionInsideSquare, colour);

        // The normalized piece starts at column Ox_Max/2 on row 1, for example column 5 when
        // Ox_Max is 10. Its central square takes its side from coordSys.getUnitPix(), not from
        // sqSide.
        centralSquare = new UnitSquare("0", coordSys.getOx_Max()/2 , 1, coordSys.getUnitPix(), proportionInsideSquare, colour);
        
        // Must run after centralSquare is assigned, because every offset in the four
        // configurations is read from centralSquare.getX() and getY().
        leftScaleFigureConstructor(coordSys,sqSide,proportionInsideSquare, colour);
    }
	
	/**
	 * Constructor for generic figure with central square positioning:
     * @param coordSys
	 * @param sqSide
     * @param proportionInsideSquare
	 * @param x position of central square on ox axe
	 * @param y position of central square on oy axe
	 */
	public LeftScaleFigure(CoordinateSystem coordSys, int sqSide, int proportionInsideSquare, int x, int y, Color colour){
        super(coordSys, IConst.LEFT_SCALE_FIGURE_ID, sqSide, proportionInsideSquare, colour);

        // Here the central square's side is sqSide. The three other squares of each configuration
        // still take coordSys.getUnitPix().
        centralSquare = new UnitSquare("0", x, y, sqSide, proportionInsideSquare, colour);
        
        // Same order as the normalized constructor: the central square first, then the
        // configurations built around it.
        leftScaleFigureConstructor(coordSys,sqSide,proportionInsideSquare, colour);
    }

	/**
	 * Method initialising the different squares of the 4 possible configurations of the left scale
	 * (Central square has already been initialised)
	 */
	public void leftScaleFigureConstructor(CoordinateSystem coordSys, int sqSide, int proportionInsideSquare, Color colour){
		
		// These three variables are reused for each configuration, so each configuration gets
		// fresh outer squares. The centralSquare object itself is put into all four maps.
		UnitSquare sq1 = null;
		UnitSquare sq2 = null;
		UnitSquare sq3 = null;
		
		// We create 4 configurations: this one (1) is the only one to start with
		
		ConfigurationFigure conf1 = new ConfigurationFigure(1);
		//first square on the left
		sq1 = new UnitSquare("1", centralSquare.getX()- 1, centralSquare.getY(), coordSys.getUnitPix(), proportionInsideSquare, colour);
		//second square up
		sq2 = new UnitSquare("2", centralSquare.getX(), centralSquare.getY()-1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		//third square on the right, up
		sq3 = new UnitSquare("3", centralSquare.getX() + 1, centralSquare.getY()-1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		
		// With the centre at (5,1), configuration 1 holds (5,1), (4,1), (5,0) and (6,0): two cells
		// on the centre's row and two on the row above, shifted right by one. isRotatable later
		// fetches the centre under key 0, so the central square's id must map to 0.
		conf1.getUnitSquaresMap().put(new Integer(centralSquare.getSqID()), centralSquare);
		conf1.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf1.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf1.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		
		// currentConf starts at 1. isRotatable switches on this value and only handles 1 to 4.
		this.currentConf = conf1.getConfID();		
		
		//1st rotation
		ConfigurationFigure conf2 = new ConfigurationFigure(2);
		//first square up
		sq1 = new UnitSquare("1", centralSquare.getX(), centralSquare.getY()-1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		//second square on the right
		sq2 = new UnitSquare("2", centralSquare.getX() + 1, centralSquare.getY(), coordSys.getUnitPix(), proportionInsideSquare, colour);
		//third square on the right, down
		sq3 = new UnitSquare("3", centralSquare.getX() + 1, centralSquare.getY()+1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		
		// With the centre at (5,1), configuration 2 holds (5,1), (5,0), (6,1) and (6,2).
		conf2.getUnitSquaresMap().put(new Integer(centralSquare.getSqID()), centralSquare);
		conf2.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf2.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf2.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		
		//2nd rotation
		ConfigurationFigure conf3 = new ConfigurationFigure(3);
		//first square on the right
		sq1 = new UnitSquare("1", centralSquare.getX() + 1, centralSquare.getY(), coordSys.getUnitPix(), proportionInsideSquare, colour);
		//second square down
		sq2 = new UnitSquare("2", centralSquare.getX(), centralSquare.getY()+1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		//third square on the left, down
		sq3 = new UnitSquare("3", centralSquare.getX() - 1, centralSquare.getY()+1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		
		// With the centre at (5,1), configuration 3 holds (5,1), (6,1), (5,2) and (4,2).
		conf3.getUnitSquaresMap().put(new Integer(centralSquare.getSqID()), centralSquare);
		conf3.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf3.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf3.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		
		//3rd rotation
		ConfigurationFigure conf4 = new ConfigurationFigure(4);
		//first square down
		sq1 = new UnitSquare("1", centralSquare.getX(), centralSquare.getY()+ 1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		//second square on the left
		sq2 = new UnitSquare("2", centralSquare.getX() - 1, centralSquare.getY(), coordSys.getUnitPix(), proportionInsideSquare, colour);
		//third square on the left, up
		sq3 = new UnitSquare("3", centralSquare.getX() - 1, centralSquare.getY()-1, coordSys.getUnitPix(), proportionInsideSquare, colour);
		
		// With the centre at (5,1), configuration 4 holds (5,1), (5,2), (4,1) and (4,0).
		conf4.getUnitSquaresMap().put(new Integer(centralSquare.getSqID()), centralSquare);
		conf4.getUnitSquaresMap().put(new Integer(sq1.getSqID()), sq1);
		conf4.getUnitSquaresMap().put(new Integer(sq2.getSqID()), sq2);
		conf4.getUnitSquaresMap().put(new Integer(sq3.getSqID()), sq3);
		
		// Keys are the configuration IDs 1 to 4. isRotatable looks up confMap with currentConf, so
		// these keys and the values assigned to currentConf must match.
		confMap.put(new Integer(conf1.getConfID()), conf1);
		confMap.put(new Integer(conf2.getConfID()), conf2);
		confMap.put(new Integer(conf3.getConfID()), conf3);
		confMap.put(new Integer(conf4.getConfID()), conf4);
		
	}

    public boolean isRotatable(boolean clockWise) {
        // This local centralSquare shadows the field and is read from the current configuration's
        // map under key 0. All probe cells below are offsets from its x and y.
        UnitSquare centralSquare = (UnitSquare)(((ConfigurationFigure)(confMap.get(new Integer(this.currentConf)))).getUnitSquaresMap().get(new Integer(0)));		
		UnitSquare sqToCheck1 = null;
		UnitSquare sqToCheck2 = null;
		UnitSquare sqToCheck3 = null;
		UnitSquare sqToCheck4 = null;
        
		// The probes are built only to be tested. The checks below read their x and y, and their
		// inner proportion is set to 0.
		int proportionInsideSquare = 0;        
        // The clockwise branch builds three probes. Two are the cells that configuration
        // currentConf+1 (4 wrapping to 1) holds and the current one does not, and the third is a
        // diagonal corner. For case 1 these are (x+1,y) and (x+1,y+1), which configuration 2 adds,
        // plus (x-1,y-1).
        if (clockWise){
            switch (this.currentConf){
			case 1: 
			sqToCheck1 = new UnitSquare("1", centralSquare.getX()-1, centralSquare.getY()-1, this.sqSide, proportionInsideSquare, colour);
			sqToCheck2 = new UnitSquare("2", centralSquare.getX()+1, centralSquare.getY(), this.sqSide, proportionInsideSquare, colour);
			sqToCheck3 = new UnitSquare("3", centralSquare.getX()+1, centralSquare.getY()+1, this.sqSide, proportionInsideSquare, colour);			
			break;
			case 2: 
			sqToCheck1 = new UnitSquare("1", centralSquare.getX()-1, centralSquare.getY()-1, this.sqSide, proportionInsideSquare, colour);
			sqToCheck2 = new UnitSquare("2", centralSquare.getX(), centralSquare.getY()+1, this.sqSide, proportionInsideSquare, colour);
			sqToCheck3 = new UnitSquare("3", centralSquare.getX()-1, centralSquare.getY()+1, this.sqSide, proportionInsideSquare, colour);			
			break;
			case 3: 
			sqToCheck1 = new UnitSquare("1", centralSquare.getX()+1, centralSquare.getY()+1, this.sqSide, proportionInsideSquare, colour);
			sqToCheck2 = new UnitSquare("2", centralSquare.getX()-1, centralSquare.getY(), this.sqSide, proportionInsideSquare, colour);
			sqToCheck3 = new UnitSquare("3", centralSquare.getX()-1, centralSquare.getY()-1, this.sqSide, proportionInsideSquare, colour);			
			break;
			case 4: 
			sqToCheck1 = new UnitSquare("1", centralSquare.getX()-1, centralSquare.getY()+1, this.sqSide, proportionInsideSquare, colour);
			sqToCheck2 = new UnitSquare("2", centralSquare.getX(), centralSquare.getY()-1, this.sqSide, proportionInsideSquare, colour);
			sqToCheck3 = new UnitSquare("3", centralSquare.getX()+1, centralSquare.getY()-1, this.sqSide, proportionInsideSquare, colour);			
			break;
			default:break;
		}
        }
        else{
            // The counter-clockwise branch builds four probes. Two are the cells that
            // configuration currentConf-1 (1 wrapping to 4) holds and the current one does not,
            // and two more lie two steps out. For case 1 these are (x,y+1) and (x-1,y-1), which
            // configuration 4 adds, plus (x-1,y-2) and (x,y-2).
            switch (this.currentConf){
			case 1: 
			sqToCheck1 = new UnitSquare("1", centralSquare.getX(), centralSquare.getY()+1, this.sqSide, proportionInsideSquare, colour);
			sqToCheck2 = new UnitSquare("2", centralSquare.getX()-1, centralSquare.getY()-1, this.sqSide, proportionInsideSquare, colour);
			sqToCheck3 = new UnitSquare("3", centralSquare.getX()-1, centralSquare.getY()-2, this.sqSide, proportionInsideSquare, colour);
			sqToCheck4 = new UnitSquare("4", centralSquare.getX(), centralSquare.getY()-2, this.sqSide, proportionInsideSquare, colour);
			break;
			case 2: 
			// The cells configuration 1 adds from configuration 2 are (x-1,y) and (x+1,y-1). The
			// extra cells are (x+2,y-1) and (x+2,y), two columns right of the centre.
			sqToCheck1 = new UnitSquare("1", centralSquare.getX()-1, centralSquare.getY(), this.sqSide, proportionInsideSquare, colour);
			sqToCheck2 = new UnitSquare("2", centralSquare.getX()+1, centralSquare.getY()-1, this.sqSide, proportionInsideSquare, colour);
			sqToCheck3 = new UnitSquare("3", centralSquare.getX()+2, centralSquare.getY()-1, this.sqSide, proportionInsideSquare, colour);
			sqToCheck4 = new UnitSquare("4", centralSquare.getX()+2, centralSquare.getY(), this.sqSide, proportionInsideSquare, colour);
			break;
			case 3: 
			// The cells configuration 2 adds from configuration 3 are (x,y-1) and (x+1,y+1). The
			// extra cells are (x+1,y+2) and (x,y+2), two rows below the centre.
			sqToCheck1 = new UnitSquare("1", centralSquare.getX(), centralSquare.getY()-1, this.sqSide, proportionInsideSquare, colour);
			sqToCheck2 = new UnitSquare("2", centralSquare.getX()+1, centralSquare.getY()+1, this.sqSide, proportionInsideSquare, colour);
			sqToCheck3 = new UnitSquare("3", centralSquare.getX()+1, centralSquare.getY()+2, this.sqSide, proportionInsideSquare, colour);
			sqToCheck4 = new UnitSquare("4", centralSquare.getX(), centralSquare.getY()+2, this.sqSide, proportionInsideSquare, colour);					
			break;
			case 4: 
			// The cells configuration 3 adds from configuration 4 are (x+1,y) and (x-1,y+1). The
			// extra cells are (x-2,y+1) and (x-2,y), two columns left of the centre.
			sqToCheck1 = new UnitSquare("1", centralSquare.getX()+1, centralSquare.getY(), this.sqSide, proportionInsideSquare, colour);
			sqToCheck2 = new UnitSquare("2", centralSquare.getX()-1, centralSquare.getY()+1, this.sqSide, proportionInsideSquare, colour);
			sqToCheck3 = new UnitSquare("3", centralSquare.getX()-2, centralSquare.getY()+1, this.sqSide, proportionInsideSquare, colour);
			sqToCheck4 = new UnitSquare("4", centralSquare.getX()-2, centralSquare.getY(), this.sqSide, proportionInsideSquare, colour);					
			break;
			default:break;
		}
        }
		

		// A cell passes if no settled block holds it and it is inside the board. X must satisfy 0
		// <= x < Ox_Max, so with Ox_Max 10 the columns are 0 to 9. Y is only bounded below the
		// board, exclusive of Oy_Max, so cells above the top row are accepted.
		boolean sqToCheck1_OK = !StaticBloc.getInstance().isFromStaticBloc(sqToCheck1)
			&&  sqToCheck1.getY()<(coordSys.getOy_Max())
			&&  sqToCheck1.getX()<(coordSys.getOx_Max())
			&&  sqToCheck1.getX()>=0;
		boolean sqToCheck2_OK = !StaticBloc.getInstance().isFromStaticBloc(sqToCheck2)
			&&  sqToCheck2.getY()<coordSys.getOy_Max()
			&&  sqToCheck2.getX()<(coordSys.getOx_Max())
			&&  sqToCheck2.getX()>=0;
		boolean sqToCheck3_OK = !StaticBloc.getInstance().isFromStaticBloc(sqToCheck3)
			&&  sqToCheck3.getY()<coordSys.getOy_Max()
			&&  sqToCheck3.getX()<(coordSys.getOx_Max())
			&&  sqToCheck3.getX()>=0;
		// The clockwise branch never builds a fourth probe. A null sqToCheck4 therefore counts as
		// passing, so only three cells decide a clockwise turn.
		boolean sqToCheck4_OK = (sqToCheck4==null)
			?true
			:!StaticBloc.getInstance().isFromStaticBloc(sqToCheck4)
			&&  sqToCheck4.getY()<coordSys.getOy_Max()
			&&  sqToCheck4.getX()<(coordSys.getOx_Max())
			&&  sqToCheck4.getX()>=0;
		// Every probe must pass. A single occupied or out-of-range cell, for example x equal to -1
		// near the left wall, makes the turn refused.
		if(sqToCheck1_OK && sqToCheck2_OK && sqToCheck3_OK && sqToCheck4_OK) return true;	
		else return false;	
	}	
}
