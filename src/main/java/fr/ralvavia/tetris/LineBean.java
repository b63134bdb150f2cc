package fr.ralvavia.tetris;

import java.awt.Color;

/**
 * One stroke of an intro letter: its two end points and its colour, kept so that the next
 * strokes can redraw it where they join it.
 */
public class LineBean {
	private int origX;
	private int origY;
	private int destX;
	private int destY;
	private Color color;

	public LineBean(int origX, int origY, int destX, int destY, Color color) {
		this.origX = origX;
		this.origY = origY;
		this.destX = destX;
		this.destY = destY;
		this.color = color;
	}

	public int getOrigX() {
		return origX;
	}

	public int getOrigY() {
		return origY;
	}

	public int getDestX() {
		return destX;
	}

	public int getDestY() {
		return destY;
	}

	public Color getColor() {
		return color;
	}

}
