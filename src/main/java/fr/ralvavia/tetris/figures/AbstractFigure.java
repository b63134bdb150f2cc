package fr.ralvavia.tetris.figures;

import fr.ralvavia.tetris.ConfigurationFigure;
import fr.ralvavia.tetris.CoordinateSystem;
import fr.ralvavia.tetris.Helper;
import fr.ralvavia.tetris.StaticBloc;
import fr.ralvavia.tetris.UnitSquare;

import java.awt.Color;
import java.awt.Graphics;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Base for a falling figure. Every rotation is kept as a ConfigurationFigure in confMap, keyed by
 * an Integer configuration ID from 1 to confMap.size(). Subclasses must set centralSquare and
 * currentConf before move, isMovable, draw or erase is called.
 */
public abstract class  AbstractFigure implements IFigure {

	protected CoordinateSystem coordSys;
	private int figureID;
	/*centralSquare is like a reference for each configurations of a figure.
	 * By this way,central square  is the same point in all
	 * successive configurations in each rotation where the current figure occupies.
	*/
	protected UnitSquare centralSquare;
	/**
	 * It's the current configuration of the given figure.
	 */
	protected int currentConf;
	/**
	 * It's the map list of configurations of the current figure .
	 */
	protected HashMap confMap;
	
	/** 
	 * It's the colour of the current configuration figure.
	 */
	protected Color colour;
	
	/**
	 * define figures parameters
	 */
	
	int sqSide;
	int proportionInsideSquare;

	public AbstractFigure(CoordinateSystem coordSys, int figureID,int sqSide,int
      proportionInsideSquare,Color colour) {
		super();
		this.coordSys = coordSys;
		this.figureID = figureID;
		//initializes the HashMap to avoid null pointer exception
		confMap= new HashMap();
		// small square side
		this.sqSide=sqSide;
		//proportion of internal draw to fill the small squares
		this.proportionInsideSquare=proportionInsideSquare; 
		//colour to fill the square
		this.colour=colour;
	}
	
	/**
	 * Shifts every configuration, not only the current one, so that rotate can switch
	 * configurations without moving squares. It does no checking, so callers call isMovable first.
	 * Directions other than RIGHT, LEFT and DOWN are ignored, and a null direction throws.
	 */
	public void move(String direction) {
		if (direction.equals("RIGHT")) { //$NON-NLS-1$
			//centralSquare moves
			centralSquare.setX(centralSquare.getX()+1);
			
			Set confSet = confMap.keySet();
			for (Iterator it = confSet.iterator() ; it.hasNext(); )
			{
				ConfigurationFigure currentConfTemp = (ConfigurationFigure)confMap.get(it.next());
			    Set unitSquaresToMoveSet = currentConfTemp.getUnitSquaresMap().keySet();
			       
			    for (Iterator it2 = unitSquaresToMoveSet.iterator() ; it2.hasNext(); )
				{
					UnitSquare currentUnitSquareTemp = 
					    (UnitSquare)currentConfTemp.getUnitSquaresMap().get(it2.next());
					
					// Squares whose ID is "0" are never shifted here; every other square moves by
					// one cell.
					if (!currentUnitSquareTemp.getSqID().equals("0"))
	                    currentUnitSquareTemp.setX(currentUnitSquareTemp.getX()+1);
					
					//put back computed UnitSquared to the original map, in other words, re-place			
					currentConfTemp.getUnitSquaresMap().put(new Integer(currentUnitSquareTemp.getSqID()), currentUnitSquareTemp);
					
				}
			    //put back current Temporary ConfigurationFigure to the map, in other words, re-place
			    confMap.put(new Integer(currentConfTemp.getConfID()), currentConfTemp);

				
			}
			
		}
		
		if (direction.equals("LEFT")) { //$NON-NLS-1$
			//centralSquare moves
			centralSquare.setX(centralSquare.getX()-1);
			Set confSet = confMap.keySet();
			for (Iterator it = confSet.iterator() ; it.hasNext(); )
			{
				ConfigurationFigure currentConfTemp = (ConfigurationFigure)confMap.get(it.next());
			    Set unitSquaresToMoveSet = currentConfTemp.getUnitSquaresMap().keySet();
			       
			    for (Iterator it2 = unitSquaresToMoveSet.iterator() ; it2.hasNext(); )
				{
					UnitSquare currentUnitSquareTemp = 
					    (UnitSquare)currentConfTemp.getUnitSquaresMap().get(it2.next());
					
					if (!currentUnitSquareTemp.getSqID().equals("0"))
	                    currentUnitSquareTemp.setX(currentUnitSquareTemp.getX()-1);
					
					//put back computed UnitSquared to the original map, in other words, re-place			
					currentConfTemp.getUnitSquaresMap().put(new Integer(currentUnitSquareTemp.getSqID()), currentUnitSquareTemp);
					
				}
			    //put back current Temporary ConfigurationFigure to the map, in other words, re-place
			    confMap.put(new Integer(currentConfTemp.getConfID()), currentConfTemp);
				
				
			}
			
		}
		
		
		
		if (direction.equals("DOWN")) { //$NON-NLS-1$
			//centralSquare moves
			centralSquare.setY(centralSquare.getY()+1);
			Set confSet = confMap.keySet();
			for (Iterator it = confSet.iterator() ; it.hasNext(); )
			{
				ConfigurationFigure currentConfTemp = (ConfigurationFigure)confMap.get(it.next());
			    Set unitSquaresToMoveSet = currentConfTemp.getUnitSquaresMap().keySet();
			       
			    for (Iterator it2 = unitSquaresToMoveSet.iterator() ; it2.hasNext(); )
				{
					UnitSquare currentUnitSquareTemp = 
					    (UnitSquare)currentConfTemp.getUnitSquaresMap().get(it2.next());
					
					if (!currentUnitSquareTemp.getSqID().equals("0"))
	                    currentUnitSquareTemp.setY(currentUnitSquareTemp.getY()+1);
					
					//put back computed UnitSquared to the original map, in other words, re-place			
					currentConfTemp.getUnitSquaresMap().put(new Integer(currentUnitSquareTemp.getSqID()), currentUnitSquareTemp);
					
				}
			    //put back current Temporary ConfigurationFigure to the map, in other words, re-place
			    confMap.put(new Integer(currentConfTemp.getConfID()), currentConfTemp);
			}
		}
		

	}

	/**
	 * Only the current configuration is checked, because it is the one drawn. Other configurations
	 * may overlap the bloc or the edges after a move.
	 */
	public boolean isMovable(String direction) {
		/**
		 * The method checks if the move does not exceed the plan boundaries
		 * and does not run into the static bloc.
		 */
		
		
		if (direction.equals("RIGHT")) { //$NON-NLS-1$
		    Set unitSquaresToMoveSet = ((ConfigurationFigure)confMap.get(new Integer(currentConf))).getUnitSquaresMap().keySet();	       
		    for (Iterator it = unitSquaresToMoveSet.iterator() ; it.hasNext(); )
			{
				UnitSquare currentUnitSquareTemp = 
				    (UnitSquare)((ConfigurationFigure)confMap.get(new Integer(currentConf))).getUnitSquaresMap().get(it.next());
				//virtual square at the position this UnitSquare would have after the move
				UnitSquare virtualMovedSquare = new UnitSquare();
				virtualMovedSquare.setX(currentUnitSquareTemp.getX()+1);
				virtualMovedSquare.setY(currentUnitSquareTemp.getY());
				//refuse the move if the resulting position is part of the static bloc or out of bounds
				if ((StaticBloc.getInstance().isFromStaticBloc(virtualMovedSquare)) ||(virtualMovedSquare.getX()>= coordSys.getOx_Max() ))  
					return false;
				
			}
		}
		
		if (direction.equals("LEFT")) {  //$NON-NLS-1$
			Set unitSquaresToMoveSet = ((ConfigurationFigure)confMap.get(new Integer(currentConf))).getUnitSquaresMap().keySet();	       
		    for (Iterator it = unitSquaresToMoveSet.iterator() ; it.hasNext(); )
			{
				UnitSquare currentUnitSquareTemp = 
				    (UnitSquare)((ConfigurationFigure)confMap.get(new Integer(currentConf))).getUnitSquaresMap().get(it.next());
				UnitSquare virtualMovedSquare = new UnitSquare();
				virtualMovedSquare.setX(currentUnitSquareTemp.getX()-1);
				virtualMovedSquare.setY(currentUnitSquareTemp.getY());
				//refuse the move if the resulting position is part of the static bloc or out of bounds
				if ((StaticBloc.getInstance().isFromStaticBloc(virtualMovedSquare)) ||(virtualMovedSquare.getX()< 0  ))  
					return false;
			}
		}
		
		if (direction.equals("DOWN")) {  //$NON-NLS-1$
			Set unitSquaresToMoveSet = ((ConfigurationFigure)confMap.get(new Integer(currentConf))).getUnitSquaresMap().keySet();	       
		    for (Iterator it = unitSquaresToMoveSet.iterator() ; it.hasNext(); )
			{
				UnitSquare currentUnitSquareTemp = 
				    (UnitSquare)((ConfigurationFigure)confMap.get(new Integer(currentConf))).getUnitSquaresMap().get(it.next());
				UnitSquare virtualMovedSquare = new UnitSquare();
				virtualMovedSquare.setY(currentUnitSquareTemp.getY()+1);
				virtualMovedSquare.setX(currentUnitSquareTemp.getX());
				//refuse the move if the resulting position is part of the static bloc or out of bounds
				if ((StaticBloc.getInstance().isFromStaticBloc(virtualMovedSquare)) ||(virtualMovedSquare.getY() >= coordSys.getOy_Max()))  
					return false;
				
			}
			
		}
		
		return true;		

	}

	/**
	 * Configurations wrap around. With 4 configurations, clockwise from 4 goes to 1 and
	 * counter-clockwise from 1 goes to 4. No collision check is made before switching.
	 */
	public void rotate(boolean clockWise){
		/** we simply get back to the next or the previous
		 * configuration of an otherwise current configurations.
		 * We simply change the current configuration by choosing
		 * the right UnitSquaresList.
		 */
				if (clockWise){
					if (currentConf == confMap.size())
						currentConf=1;
					else
						currentConf++;
				}
				
				else { //counterClockWise rotation
					if (currentConf == 1)
						currentConf = confMap.size();
					else 
						currentConf--;
				} 
	  					
	}

	public void draw(Graphics g) {
		// currentConf must be a key of confMap, otherwise get returns null and this throws.
		Helper.draw(coordSys,g, ((ConfigurationFigure)confMap.get(new Integer(currentConf))).getUnitSquaresMap());
	}
		
	public void erase(Graphics g, Color color) {
		/**
		 * Instead of implementing an erase() method for figure classes,
		 * it would better to re-use draw() method with a blank colour argument.
		 * This won't be specially provided here but is one possible solution
		 * as well.
		 */
		Helper.erase(coordSys,g, ((ConfigurationFigure)confMap.get(new Integer(currentConf))).getUnitSquaresMap(),color);
	}
	
	/**
	 * @return the conflist
	 */
	public HashMap getConfMap() {
		return confMap;
	}

	/**
	 * @param conflist the conflist to set
	 */
	public void setConfMap(HashMap conflist) {
		// The given map is stored by reference, so later changes by the caller affect this figure.
		this.confMap = conflist;
	}

	/**
	 * @return the currentConf
	 */
	public int getCurrentConf() {
		return currentConf;
	}

	/**
	 * @param currentConf the currentConf to set
	 */
	public void setCurrentConf(int currentConf) {
		this.currentConf = currentConf;
	}
	/**
	 * return the colour of the current configuration figure
	 */
	public Color getColour() {
		return colour;
	}

	public CoordinateSystem getCoordSys() {
		return coordSys;
	}

	public int getFigureID() {
		return figureID;
	}

}
