/*
 * Draws and erases one grid cell on an AWT Graphics through a CoordinateSystem. The cell's grid
 * position x,y becomes a pixel corner as origin plus position times the unit size. draw paints a
 * bevelled square whose five shades all come from one base colour, and erase paints over a plain
 * square of the same side. erase and draw both read the current x and y, so clearing a cell's old
 * spot means calling erase before setX or setY.
 */
package fr.ralvavia.tetris;

import java.awt.Color;
import java.awt.Graphics;

public class UnitSquare {
	/**
	 * Identifier string, only stored and returned here.
	 */
	private String sqID;
	private int x;
	private int y;
	/**
	 * Side length in pixels for both draw and erase; erase lines up with one grid cell only when
	 * this equals the system's unit size.
	 */
	private int sqSide;
	/**
	 * Divisor that sets the bevel width; draw divides by it, so zero throws ArithmeticException.
	 */
	private int proportionInsideSquare;
	private Color colour;


	/**
	 * Leaves colour null and the divisor at 0, and no setter changes either, so draw can only work
	 * on squares built with the full constructor.
	 */
	public UnitSquare() {
		super();
	}

	public UnitSquare(String sqID, int x, int y, int sqSide,
			int proportionInsideSquare, Color colour) {
		super();
		this.sqID = sqID;
		this.x = x;
		this.y = y;
		this.sqSide = sqSide;
		this.proportionInsideSquare = proportionInsideSquare;
		this.colour = colour;
	}

	// Draws a bevelled square: four shaded edge trapezoids around a centre square.
	public void draw(CoordinateSystem cs, Graphics g) {
		// Each shade scales every RGB channel by a percentage under 100 with integer division, so
		// values stay in 0..255; a red channel of 245 at 87% gives 245*87/100 = 213.
		final int topPolygonColorPercentage = 87;
		final int bottomPolygonColorPercentage = 64;
		final int centerSquareColorPercentage = 76;
		final int rightPolygonColorPercentage = 60;

		Color topPolygonColor = new Color(
				colour.getRed() * topPolygonColorPercentage / 100,
				colour.getGreen() * topPolygonColorPercentage / 100,
				colour.getBlue() * topPolygonColorPercentage / 100);

		Color bottomPolygonColor = new Color(
				colour.getRed() * bottomPolygonColorPercentage / 100,
				colour.getGreen() * bottomPolygonColorPercentage / 100,
				colour.getBlue() * bottomPolygonColorPercentage / 100);

		Color centerSquareColor = new Color(
				colour.getRed() * centerSquareColorPercentage / 100,
				colour.getGreen() * centerSquareColorPercentage / 100,
				colour.getBlue() * centerSquareColorPercentage / 100);

		Color rightPolygonColor = new Color(
				colour.getRed() * rightPolygonColorPercentage / 100,
				colour.getGreen() * rightPolygonColorPercentage / 100,
				colour.getBlue() * rightPolygonColorPercentage / 100);

		// The left face keeps the unscaled base colour, so it is the brightest side.
		Color leftPolygonColor = colour;

		// Example in a system with origin 219 and unit 20: x = 3 gives 219 + 3*20 = 279.
		int sqLeftTopXpix = cs.getOriginXPix() + x * cs.getUnitPix();
		int sqLeftTopYpix = cs.getOriginYPix() + y * cs.getUnitPix();

		// With sqSide 20 and divisor 5, the bevel is 20/5 = 4 px and the inner edge is at 20*4/5 =
		// 16. This left trapezoid runs from the outer edge at 0 to the inner edge at 4, between
		// the diagonals.
		g.setColor(leftPolygonColor);
		g.fillPolygon(
				new int[] { sqLeftTopXpix,
						sqLeftTopXpix + sqSide / proportionInsideSquare,
						sqLeftTopXpix + sqSide / proportionInsideSquare,
						sqLeftTopXpix },
				new int[] {
						sqLeftTopYpix,
						sqLeftTopYpix + sqSide / proportionInsideSquare,
						sqLeftTopYpix + sqSide * (proportionInsideSquare - 1) / proportionInsideSquare,
						sqLeftTopYpix + sqSide }, 4);

		g.setColor(topPolygonColor);
		g.fillPolygon(
				new int[] { sqLeftTopXpix,
						sqLeftTopXpix + sqSide / proportionInsideSquare,
						sqLeftTopXpix + sqSide * (proportionInsideSquare - 1) / proportionInsideSquare,
						sqLeftTopXpix + sqSide },
				new int[] {
						sqLeftTopYpix,
						sqLeftTopYpix + sqSide / proportionInsideSquare,
						sqLeftTopYpix + sqSide / proportionInsideSquare,
						sqLeftTopYpix }, 4);

		// The inner square spans 4..16 on both axes in the 20/5 example, which is 12 px a side.
		g.setColor(centerSquareColor);
		g.fillPolygon(
				new int[] { sqLeftTopXpix + sqSide / proportionInsideSquare,
						sqLeftTopXpix + sqSide * (proportionInsideSquare - 1) / proportionInsideSquare,
						sqLeftTopXpix + sqSide * (proportionInsideSquare - 1) / proportionInsideSquare,
						sqLeftTopXpix + sqSide / proportionInsideSquare, },
				
				new int[] {
						sqLeftTopYpix + sqSide / proportionInsideSquare,
						sqLeftTopYpix + sqSide / proportionInsideSquare,
						sqLeftTopYpix + sqSide * (proportionInsideSquare - 1) / proportionInsideSquare,
						sqLeftTopYpix + sqSide * (proportionInsideSquare - 1) / proportionInsideSquare }, 4);

		// The right and bottom faces use the far edge at sqSide and the inner edge at
		// sqSide*(p-1)/p; both are filled after the centre and so draw over any pixels they share
		// with it.
		g.setColor(rightPolygonColor);
		g.fillPolygon(
				new int[] {
						sqLeftTopXpix + sqSide,
						sqLeftTopXpix + sqSide * (proportionInsideSquare - 1) / proportionInsideSquare,
						sqLeftTopXpix + sqSide * (proportionInsideSquare - 1) / proportionInsideSquare,
						sqLeftTopXpix + sqSide },
				new int[] {
						sqLeftTopYpix,
						sqLeftTopYpix + sqSide / proportionInsideSquare,
						sqLeftTopYpix + sqSide * (proportionInsideSquare - 1) / proportionInsideSquare,
						sqLeftTopYpix + sqSide }, 4);

		g.setColor(bottomPolygonColor);
		g.fillPolygon(
				new int[] { sqLeftTopXpix,
						sqLeftTopXpix + sqSide / proportionInsideSquare,
						sqLeftTopXpix + sqSide * (proportionInsideSquare - 1) / proportionInsideSquare,
						sqLeftTopXpix + sqSide },
				new int[] {
						sqLeftTopYpix + sqSide,
						sqLeftTopYpix + sqSide * (proportionInsideSquare - 1) / proportionInsideSquare,
						sqLeftTopYpix + sqSide * (proportionInsideSquare - 1) / proportionInsideSquare,
						sqLeftTopYpix + sqSide }, 4);

	}

	/**
	 * Fills the full sqSide square at the current position with the given colour, covering every
	 * face drawn by draw.
	 */
	public void erase(CoordinateSystem cs, Graphics g, Color color) {
		int sqLeftTopXpix = cs.getOriginXPix() + x * cs.getUnitPix();
		int sqLeftTopYpix = cs.getOriginYPix() + y * cs.getUnitPix();
		g.setColor(color);
		g.fillRect(sqLeftTopXpix, sqLeftTopYpix, sqSide, sqSide);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public String getSqID() {
		return sqID;
	}

	public void setSqID(String sqID) {
		this.sqID = sqID;
	}

}
