package fr.ralvavia.tetris;

/**
 * Class to model the 2D representation of an area
 * of the window. The goal is to have an easy way to handle
 * things to draw in that area. A lot of things to draw will
 * be positioned inside those areas, no matter what their exact
 * coordinates are.
 * So we have a two components to build :
 * 
 *  - a kind of orthogonal axis (Ox in the right, Oy in the bottom)<br>
 *  - some pixel information (how to transform X and Y coordinates
 *    into pixel location). For our differents representations of areas,
 *    this is static so those informations are
 *    declared in IFramesCoordSys interface.
 */
public class CoordinateSystem {
	
	/**
	 * Top left corner (in terms of pixels) of the area to represent
	 */
	private int originXPix;
	private int originYPix;
	
	/**
	 * Max X (resp. Y) values for the considered rectangular area
	 */
	private int Ox_Max = 0;
	/**
	 * Ox_Max and Oy_Max count unit squares, not pixels, and act as exclusive bounds: a loop runs i
	 * from 0 to Ox_Max - 1.
	 */
	private int Oy_Max = 0;
	
	/**
	 * The size of a square of given coordinates.
	 * For simplicity, a unit square has to be always squared !!!
	 */
	private int unitPix;
	
	
	/**
	 * Pixel size of the area is max times unitPix. For example, (0, 0, 10, 20, 20) covers 200 x
	 * 400 pixels.
	 */
	public CoordinateSystem(int originXPix, int originYPix, int OX_MAX, int OY_MAX, int unitPix) {
		this.originXPix = originXPix;
		this.originYPix = originYPix;
		this.Ox_Max = OX_MAX;
		this.Oy_Max = OY_MAX;
		this.unitPix = unitPix;
	}
	
	public int getOriginXPix() {
		return originXPix;
	}

	public int getOriginYPix() {
		return originYPix;
	}

	public int getUnitPix() {
		return unitPix;
	}

	public int getOx_Max() {
		return Ox_Max;
	}

	public int getOy_Max() {
		return Oy_Max;
	}
}
