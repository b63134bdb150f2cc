package fr.ralvavia.tetris;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to model the different possible "state" of a figure.
 * This describes the different positions (and so the different shapes)
 * of a one same figure.
 */
public class ConfigurationFigure {
	private int confID;
	private Map unitSquaresMap;
	
	public ConfigurationFigure(int confID) {
		this.confID = confID;
		// getUnitSquaresMap hands out this live map without copying, so changes made through it or
		// through setUnitSquaresMap are seen by every holder.
		this.unitSquaresMap = new HashMap();
	}
	
	public int getConfID() {
		return confID;
	}

	public Map getUnitSquaresMap() {
		return unitSquaresMap;
	}

	public void setUnitSquaresMap(Map unitSquaresMap) {
		this.unitSquaresMap = unitSquaresMap;
	}
	
	
}
