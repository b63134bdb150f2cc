package fr.ralvavia.tetris.figures;

import fr.ralvavia.tetris.ConfigurationFigure;
import fr.ralvavia.tetris.CoordinateSystem;
import fr.ralvavia.tetris.StaticBloc;
import fr.ralvavia.tetris.UnitSquare;
import fr.ralvavia.tetris.constants.IConst;

import java.awt.Color;

/**
 * This class is a prototypic "pyramid" figure. 
 * It inherits from the AbstractFigure class.
 * 
 */
 
public class PyramideFigure extends AbstractFigure
{
	/**
	* Constructor #1. The central square is put, by default, at the abcissa med.
	*
	* @param coordSys is a link to the coordinate system.
	* @param sqSide is the length of the edges.
	* @param proportionInsideSquare a percentage of the central square inside the neighbourgh.
	* @param colour the colour of the figure.
	*/
	
	public PyramideFigure(CoordinateSystem coordSys, int sqSide,
						  int proportionInsideSquare, Color colour)
	{
		super(coordSys, IConst.PYRAMIDE_FIGURE_ID, sqSide, proportionInsideSquare, colour);
		
		// Central Square
		
		centralSquare = new UnitSquare("0", coordSys.getOx_Max()/2, 1, sqSide, 
							  proportionInsideSquare, colour);
		
		// This must come after centralSquare is assigned, since every other square is placed
		// relative to it.
		pyramideFigureConstructor(coordSys, sqSide, proportionInsideSquare, colour);
	}
	
	
	/**
	* Constructor #2. The central square is put according the provided x and y.
	*
	* @param coordSys is a link to the coordinate system.
	* @param sqSide is the length of the edges.
	* @param proportionInsideSquare a percentage of the central square inside the neighbourgh.
	* @param x the abscissa of the central square.
	* @param y the ordinate of the central square.
	* @param colour the colour of the figure.
	*/
	
	public PyramideFigure(CoordinateSystem coordSys, int sqSide, 
						  int proportionInsideSquare, int x, int y, Color colour)
	{
		super(coordSys, IConst.PYRAMIDE_FIGURE_ID, sqSide, proportionInsideSquare, colour);
		
		// Central Square
		
		centralSquare = new UnitSquare("0", x, y, sqSide, 
							  proportionInsideSquare, colour);
		
		pyramideFigureConstructor(coordSys, sqSide, proportionInsideSquare, colour);
	}
	
	
	/**
	 * Builds the four rotation configurations around the current central square and resets
	 * currentConf to 1. It reads centralSquare, so that field must be set before this is called.
	 */
	public void pyramideFigureConstructor(CoordinateSystem coordSys, int sqSide, 
										  int proportionInsideSquare, Color colour)
	{
		// These three are reassigned for each configuration. Every configuration gets its own new
		// objects, and the earlier ones stay in their map.
		UnitSquare sq1 = null;
		UnitSquare sq2 = null; 
		UnitSquare sq3 = null;
		
		// Configuration #1
		
		ConfigurationFigure conf1 = new ConfigurationFigure(1);
		
		// Configuration 1: arms at x-1, y-1 and x+1. The cell at y+1 is left empty.
		sq1 = new UnitSquare("1", centralSquare.getX()-1, 
							 centralSquare.getY(), sqSide,
							 proportionInsideSquare, colour);
		
		sq2 = new UnitSquare("2", centralSquare.getX(), 
							 centralSquare.getY()-1, sqSide, 
					    	 proportionInsideSquare, colour);
							 
		sq3 = new UnitSquare("3", centralSquare.getX()+1, 
							 centralSquare.getY(), sqSide, 
					    	 proportionInsideSquare, colour);
		
		// The same central square object is stored in all four configurations, so any change to it
		// shows in each of them. The arm squares are distinct per configuration.
		conf1.getUnitSquaresMap().put( new Integer(centralSquare.getSqID()), centralSquare );
		conf1.getUnitSquaresMap().put( new Integer(sq1.getSqID()), sq1 );
		conf1.getUnitSquaresMap().put( new Integer(sq2.getSqID()), sq2 );
		conf1.getUnitSquaresMap().put( new Integer(sq3.getSqID()), sq3 );
		
		// A new figure always starts in configuration 1.
		currentConf = conf1.getConfID();
		
		// Configuration #2
		
		ConfigurationFigure conf2 = new ConfigurationFigure(2);
		
		// Configuration 2: arms at y-1, x+1 and y+1. The cell at x-1 is left empty.
		sq1 = new UnitSquare("1", centralSquare.getX(), 
							 centralSquare.getY()-1, sqSide,
							 proportionInsideSquare, colour);
		
		sq2 = new UnitSquare("2", centralSquare.getX()+1, 
							 centralSquare.getY(), sqSide, 
					    	 proportionInsideSquare, colour);
							 
		sq3 = new UnitSquare("3", centralSquare.getX(), 
							 centralSquare.getY()+1, sqSide, 
					    	 proportionInsideSquare, colour);
		
		conf2.getUnitSquaresMap().put( new Integer(centralSquare.getSqID()), centralSquare );
		conf2.getUnitSquaresMap().put( new Integer(sq1.getSqID()), sq1 );
		conf2.getUnitSquaresMap().put( new Integer(sq2.getSqID()), sq2 );
		conf2.getUnitSquaresMap().put( new Integer(sq3.getSqID()), sq3 );
		
		// Configuration #3
		
		ConfigurationFigure conf3 = new ConfigurationFigure(3);
		
		// Configuration 3: arms at x+1, y+1 and x-1. The cell at y-1 is left empty.
		sq1 = new UnitSquare("1", centralSquare.getX()+1, 
							 centralSquare.getY(), sqSide,
							 proportionInsideSquare, colour);
		
		sq2 = new UnitSquare("2", centralSquare.getX(), 
							 centralSquare.getY()+1, sqSide, 
					    	 proportionInsideSquare, colour);
							 
		sq3 = new UnitSquare("3", centralSquare.getX()-1, 
							 centralSquare.getY(), sqSide, 
					    	 proportionInsideSquare, colour);
		
		conf3.getUnitSquaresMap().put( new Integer(centralSquare.getSqID()), centralSquare );
		conf3.getUnitSquaresMap().put( new Integer(sq1.getSqID()), sq1 );
		conf3.getUnitSquaresMap().put( new Integer(sq2.getSqID()), sq2 );
		conf3.getUnitSquaresMap().put( new Integer(sq3.getSqID()), sq3 );
		
		
		// Configuration #4
		
		ConfigurationFigure conf4 = new ConfigurationFigure(4);
		
		// Configuration 4: arms at y+1, x-1 and y-1. The cell at x+1 is left empty.
		sq1 = new UnitSquare("1", centralSquare.getX(), 
							 centralSquare.getY()+1, sqSide,
							 proportionInsideSquare, colour);
		
		sq2 = new UnitSquare("2", centralSquare.getX()-1, 
							 centralSquare.getY(), sqSide, 
					    	 proportionInsideSquare, colour);
							 
		sq3 = new UnitSquare("3", centralSquare.getX(), 
							 centralSquare.getY()-1, sqSide, 
					    	 proportionInsideSquare, colour);
		
		conf4.getUnitSquaresMap().put( new Integer(centralSquare.getSqID()), centralSquare );
		conf4.getUnitSquaresMap().put( new Integer(sq1.getSqID()), sq1 );
		conf4.getUnitSquaresMap().put( new Integer(sq2.getSqID()), sq2 );
		conf4.getUnitSquaresMap().put( new Integer(sq3.getSqID()), sq3 ); 
		
		// The keys 1 to 4 are the values currentConf takes, and the cases isRotatable switches on.
		confMap.put(new Integer(conf1.getConfID()), conf1);
		confMap.put(new Integer(conf2.getConfID()), conf2); 
		confMap.put(new Integer(conf3.getConfID()), conf3); 
		confMap.put(new Integer(conf4.getConfID()), conf4);
	}
	
	/**
	* Check if the figure is rotatable, i.e. avoid the F to do a moving which "breaks".
	* Based on the configuration, one checks whether four virtual neighbors are
	* inside the well and are not part of the static bloc.
	* 
	* As the same figures used at the creation step are going to be virtualized,
	* *default value is given to the proportion inside the central square*.
	* @param clockWise the direction of the rotation.
	* @return true if the use asking for a rotation is valid; false otherwise.
	*/
	
	public boolean isRotatable(boolean clockWise) 
	{
		// Dealing with the central square.
		UnitSquare centralSquare = (UnitSquare) ((ConfigurationFigure)confMap.get(new Integer(currentConf))).getUnitSquaresMap().get(new Integer(0));
		
		// Probe four cells. The fourth is always the arm cell that is empty in the current
		// configuration; both neighbouring configurations occupy it, so it is needed in either
		// direction. The first three are diagonal cells, three of the four corners. Which corner
		// is left out depends on the direction.
		UnitSquare sqToCheck1 = null, sqToCheck2 = null, sqToCheck3 = null, sqToCheck4 = null;
		
		// The probe squares are only tested against the well and the static bloc. They are never
		// added to a configuration.
		int proportionInsideSquare = 0;
		
		if (clockWise)
		{
			// Only configurations 1 to 4 are handled. The checks below need all four probe squares
			// to be set by one of these cases.
			switch (currentConf)
			{
				// Configuration #1
				case 1:	sqToCheck1 = new UnitSquare("1", centralSquare.getX()-1,
														  centralSquare.getY()-1, 
														  1, proportionInsideSquare, 
														  colour);
								
						// Example from configuration 1 clockwise, with the centre at (5, 3): the
						// probes are (4, 2), (6, 2), (6, 4) and (5, 4).
						sqToCheck2 = new UnitSquare("2", centralSquare.getX()+1, 
														  centralSquare.getY()-1, 
														  sqSide, proportionInsideSquare, 
														  colour);
								
						sqToCheck3 = new UnitSquare("3", centralSquare.getX()+1, 
														 centralSquare.getY()+1, 
													 	 sqSide, proportionInsideSquare, 
													 	 colour);
								
						sqToCheck4 = new UnitSquare("4", centralSquare.getX(), 
														 centralSquare.getY()+1, 
														 sqSide, proportionInsideSquare, 
														 colour);
						break;
				
				// Configuration #2
				case 2: sqToCheck1 = new UnitSquare("1", centralSquare.getX()+1,
														  centralSquare.getY()-1, 
													 	  sqSide, proportionInsideSquare, 
													 	  colour);
							
						sqToCheck2 = new UnitSquare("2", centralSquare.getX()+1,
													 	 centralSquare.getY()+1, 
													 	 sqSide, proportionInsideSquare, 
													 	 colour);
							
						sqToCheck3 = new UnitSquare("3", centralSquare.getX()-1, 
														 centralSquare.getY()+1, 
														 sqSide, proportionInsideSquare, 
														 colour);
																			 
						sqToCheck4 = new UnitSquare("4", centralSquare.getX()-1, 
														 centralSquare.getY(), 
														 sqSide, proportionInsideSquare, 
														 colour);
						break;
				
				// Configuration #3
				case 3: sqToCheck1 = new UnitSquare("1", centralSquare.getX()+1,
														  centralSquare.getY()+1, 
														  sqSide, proportionInsideSquare, 
														  colour);
								
						sqToCheck2 = new UnitSquare("2", centralSquare.getX()-1,
														 centralSquare.getY()+1, 
														 sqSide, proportionInsideSquare, 
														 colour);
							
						sqToCheck3 = new UnitSquare("3", centralSquare.getX()-1, 
														 centralSquare.getY()-1, 
														 sqSide, proportionInsideSquare, 
														 colour);
																			 
						sqToCheck4 = new UnitSquare("4", centralSquare.getX(), 
														 centralSquare.getY()-1, 
														 sqSide, proportionInsideSquare, 
														 colour);
						break;
										
				// Configuration #4
				case 4: sqToCheck1 = new UnitSquare("1", centralSquare.getX()-1,
														  centralSquare.getY()+1, 
														  sqSide, proportionInsideSquare, 
														  colour);
								
						sqToCheck2 = new UnitSquare("2", centralSquare.getX()-1,
													 	 centralSquare.getY()-1, 
													 	 sqSide, proportionInsideSquare, 
													 	 colour);
							
						sqToCheck3 = new UnitSquare("3", centralSquare.getX()+1, 
														 centralSquare.getY()-1, 
														 sqSide, proportionInsideSquare, 
														 colour);
																			 
						sqToCheck4 = new UnitSquare("4", centralSquare.getX()+1, 
														 centralSquare.getY(), 
														 sqSide, proportionInsideSquare, 
														 colour);
						break;
			}	
		}
		else // Not clockwise.
		{
			switch (currentConf)
			{
				// Configuration #1
				case 1: sqToCheck1 = new UnitSquare("1", centralSquare.getX()+1,
														  centralSquare.getY()-1, 
													  	  sqSide, proportionInsideSquare, 
													  	  colour);
								
						sqToCheck2 = new UnitSquare("2", centralSquare.getX()-1, 
														 centralSquare.getY()-1,
														 sqSide, proportionInsideSquare, 
														 colour);
								
						sqToCheck3 = new UnitSquare("3", centralSquare.getX()-1, 
														 centralSquare.getY()+1,
														 sqSide, proportionInsideSquare, 
														 colour);
							
						// In configuration 1 the cell (x, y+1) is checked in both directions,
						// since configurations 2 and 4 both fill it.
						sqToCheck4 = new UnitSquare("4", centralSquare.getX(), 
														 centralSquare.getY()+1,
														 sqSide, proportionInsideSquare, 
														 colour);
						break;
				
				// Configuration #2
				case 2: sqToCheck1 = new UnitSquare("1", centralSquare.getX()-1,
														  centralSquare.getY()-1,
														  sqSide, proportionInsideSquare, 
														  colour);
								
						sqToCheck2 = new UnitSquare("2", centralSquare.getX()-1, 
														 centralSquare.getY()+1,
														 sqSide, proportionInsideSquare, 
														 colour);
							
						sqToCheck3 = new UnitSquare("3", centralSquare.getX()+1, 
														 centralSquare.getY()+1,
														 sqSide, proportionInsideSquare, 
														 colour);
																			 
						sqToCheck4 = new UnitSquare("4", centralSquare.getX()-1, 
														 centralSquare.getY(),
														 sqSide, proportionInsideSquare, 
														 colour);
						break;
				
				// Configuration #3
				case 3: sqToCheck1 = new UnitSquare("1", centralSquare.getX()-1,
														  centralSquare.getY()+1,
														  sqSide, proportionInsideSquare, 
														  colour);
								
						sqToCheck2 = new UnitSquare("2", centralSquare.getX()+1, 
														 centralSquare.getY()+1,
														 sqSide, proportionInsideSquare, 
														 colour);
							
						sqToCheck3 = new UnitSquare("3", centralSquare.getX()+1, 
														 centralSquare.getY()-1,
														 sqSide, proportionInsideSquare, 
														 colour);
																			 
						sqToCheck4 = new UnitSquare("4", centralSquare.getX(), 
														 centralSquare.getY()-1,
														 sqSide, proportionInsideSquare, 
														 colour);
						break;
										
				// Configuration #4
				case 4: sqToCheck1 = new UnitSquare("1", centralSquare.getX()+1,
														  centralSquare.getY()+1,
														  sqSide, proportionInsideSquare, 
														  colour);
								
						sqToCheck2 = new UnitSquare("2", centralSquare.getX()+1, 
														 centralSquare.getY()-1,
														 sqSide, proportionInsideSquare, 
														 colour);
							
						sqToCheck3 = new UnitSquare("3", centralSquare.getX()-1, 
														 centralSquare.getY()-1,
														 sqSide, proportionInsideSquare, 
														 colour);
																							 
						sqToCheck4 = new UnitSquare("4", centralSquare.getX()+1, 
														 centralSquare.getY(),
														 sqSide, proportionInsideSquare, 
														 colour);
						break;
			}
		}
		
		// A cell passes when it is not in the static bloc, its row is below Oy_Max, and its
		// column lies in 0 to Ox_Max-1. With an Ox_Max of 10, x = 9 passes and x = 10 fails. The
		// static bloc test runs first for each cell.
		boolean sqToCheck1_OK = !(StaticBloc.getInstance().isFromStaticBloc(sqToCheck1)) 
									&& (sqToCheck1.getY() < coordSys.getOy_Max())
									&& (sqToCheck1.getX() < coordSys.getOx_Max())
									&& (sqToCheck1.getX() >= 0);
		
		boolean sqToCheck2_OK = !(StaticBloc.getInstance().isFromStaticBloc(sqToCheck2)) 
									&& (sqToCheck2.getY() < coordSys.getOy_Max())
									&& (sqToCheck2.getX() < coordSys.getOx_Max())
									&& (sqToCheck2.getX() >= 0);
									
		boolean sqToCheck3_OK = !(StaticBloc.getInstance().isFromStaticBloc(sqToCheck3)) 
									&& (sqToCheck3.getY() < coordSys.getOy_Max())
									&& (sqToCheck3.getX() < coordSys.getOx_Max())
									&& (sqToCheck3.getX() >= 0);
									
		boolean sqToCheck4_OK = !(StaticBloc.getInstance().isFromStaticBloc(sqToCheck4)) 
									&& (sqToCheck4.getY() < coordSys.getOy_Max())
									&& (sqToCheck4.getX() < coordSys.getOx_Max())
									&& (sqToCheck4.getX() >= 0);
		
		// Rotation is allowed only when all four probed cells pass. The figure itself is not
		// changed here.
		if (sqToCheck1_OK && sqToCheck2_OK && sqToCheck3_OK && sqToCheck4_OK) return true;
		else return false;
	}
}
