/*
 * Draws an animated intro onto an off-screen image owned by a MainApplet, and also supplies a
 * rainbow color list, a framed background and a five-cell T shape made with plain Graphics calls.
 * The two word methods place letter helpers side by side, and each helper splits its letter into
 * straight strokes and hands them in order to drawStyledLine. drawStyledLine walks a cursor along
 * the stroke one pixel per frame, sleeping between frames and calling repaint after each change.
 * Moving the cursor wipes pixels of strokes that touch the current one, so helpers pass those
 * strokes as LineBean values in maps, and drawLine45Degrees redraws them. The animated calls block
 * their thread until the drawing is done.
 */
package fr.ralvavia.tetris;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper methods drawing the starting intro
 *
 */
public class IntroHelper
{
	/**
	 * Returns a rainbow list of colors
	 */
	public static List getRainbowColors()
	{
		// Builds a 766-entry color cycle. The first loop walks j over 0..765 in three 256-wide
		// bands: blue fades into green, then red rises until yellow, then green falls until red.
		// For example, j=300 lands in the second band and gives (45,255,0).
		Color color = null;
		List colorsList = new ArrayList();
		
		for(int j=0 ; j <= 765 ; j++)
		{
			// Each j falls in exactly one band, so color is always set again before the add below.
			// The band edges are inclusive on the left: j=255 still gives (0,255,0) and j=256
			// starts the second band at (1,255,0).
			if(j <= 255)
				color = new Color(0, j, 255-j);

			if(j > 255 && j <= 510)
				color = new Color(j-255, 255, 0);

			// The last band starts at j=511 with (255,254,0) and ends at j=765 with pure red
			// (255,0,0).
			if(j > 510 && j <= 765)
				color = new Color(255, 765-j, 0);

			// Keeping only even j halves the list: j=0,2,...,764 gives 383 colors, running from
			// (0,0,255) to (255,1,0).
			if(j%2 == 0)
				colorsList.add(color);
		}

		// i starts from the size taken before any append, 382, so the loop copies only the 383
		// original entries, in reverse, and does not chase the growing list. The result has 766
		// entries that start and end on blue, with (255,1,0) twice in the middle.
		for(int i=colorsList.size()-1 ; i>=0 ; i--)
		{
			colorsList.add(colorsList.get(i));
		}

		return colorsList;
	}

	/**
	 * drawing background into which everything will be painted
	 */
	public static void drawBackGround(Graphics g, Color backGroundColor, Color foreGroundColor)
	{
		// Paints a rounded 598x468 panel at (10,10) in backGroundColor, then covers its inside
		// with a 580x450 rectangle at (19,19) in foreGroundColor. The part left over is a 9-pixel
		// frame on every side: 19-10 on the left and top, (10+598)-(19+580) on the right and
		// (10+468)-(19+450) at the bottom. The order matters, because painting the inner rectangle
		// first would let the panel cover it.
		g.setColor(backGroundColor);
		g.fillRoundRect(10, 10, 598, 468, 15, 15);
		g.setColor(foreGroundColor);
		g.fillRect(19, 19, 580, 450);
	}

	/**
	 * Drawing a T square
	 * 
	 * @param position : 1 = T upside down, 2=T right, 3=T standing on its leg
	 */
	public static void drawTSquare(Graphics g, int beginX, int beginY, int TSquareLength, Color TSquareBorderColor, Color TSquareFillColor, int position)
	{
		// Draws a five-cell T. Each cell is a square of side TSquareLength in a 3x3 grid whose
		// top-left corner is (beginX, beginY). Case 1 puts a two-cell column over a three-cell
		// bottom row. Case 2 puts a three-cell column on the left with two cells to the right of
		// its middle. Case 3 puts a three-cell top row over a two-cell column under its middle.
		// Any other position value draws nothing. In each case all fills come before all outlines,
		// so the border color stays on top along edges shared by neighbouring cells.
		switch(position)
		{
			case 1 :
			{
				//Filling colors
				g.setColor(TSquareFillColor);
				//Line 1
				g.fillRect(beginX+TSquareLength, beginY, TSquareLength, TSquareLength);
				//Line 2
				g.fillRect(beginX+TSquareLength, beginY+TSquareLength, TSquareLength, TSquareLength);
				//Line3
				g.fillRect(beginX, beginY+2*TSquareLength, TSquareLength, TSquareLength);
				// The bottom row shares its middle cell with the column above it. With
				// TSquareLength 20 and origin (0,0), the row covers x from 0 to 60 and y from 40
				// to 60.
				g.fillRect(beginX+TSquareLength, beginY+2*TSquareLength, TSquareLength, TSquareLength);
				g.fillRect(beginX+2*TSquareLength, beginY+2*TSquareLength, TSquareLength, TSquareLength);
				//Borders colors
				g.setColor(TSquareBorderColor);
				//Line1
				g.drawRect(beginX+TSquareLength, beginY, TSquareLength, TSquareLength);
				//Line2
				g.drawRect(beginX+TSquareLength, beginY+TSquareLength, TSquareLength, TSquareLength);
				//Line3
				g.drawRect(beginX, beginY+2*TSquareLength, TSquareLength, TSquareLength);
				g.drawRect(beginX+TSquareLength, beginY+2*TSquareLength, TSquareLength, TSquareLength);
				g.drawRect(beginX+2*TSquareLength, beginY+2*TSquareLength, TSquareLength, TSquareLength);
				break;
			}
			case 2 :
			{
				//Filling colors
				g.setColor(TSquareFillColor);
				//Line 1
				g.fillRect(beginX, beginY, TSquareLength, TSquareLength);
				//Line 2
				g.fillRect(beginX, beginY+TSquareLength, TSquareLength, TSquareLength);
				//Line3, then the rest of line 2
				g.fillRect(beginX, beginY+2*TSquareLength, TSquareLength, TSquareLength);
				// These two cells sit to the right of the column's middle cell, one row down from
				// the top, and form the arm of the T.
				g.fillRect(beginX+TSquareLength, beginY+TSquareLength, TSquareLength, TSquareLength);
				g.fillRect(beginX+2*TSquareLength, beginY+TSquareLength, TSquareLength, TSquareLength);
				//Borders colors
				g.setColor(TSquareBorderColor);
				//Line1
				g.drawRect(beginX, beginY, TSquareLength, TSquareLength);
				//Line2
				g.drawRect(beginX, beginY+TSquareLength, TSquareLength, TSquareLength);
				//Line3, then the rest of line 2
				g.drawRect(beginX, beginY+2*TSquareLength, TSquareLength, TSquareLength);
				g.drawRect(beginX+TSquareLength, beginY+TSquareLength, TSquareLength, TSquareLength);
				g.drawRect(beginX+2*TSquareLength, beginY+TSquareLength, TSquareLength, TSquareLength);
				break;
			}
			case 3 :
			{
				//Filling colors
				g.setColor(TSquareFillColor);
				//Line 1
				g.fillRect(beginX, beginY, TSquareLength, TSquareLength);
				// The top row spans the full three cells. Only the middle column continues
				// downward through rows 1 and 2 below.
				g.fillRect(beginX+TSquareLength, beginY, TSquareLength, TSquareLength);
				g.fillRect(beginX+2*TSquareLength, beginY, TSquareLength, TSquareLength);
				//Line 2
				g.fillRect(beginX+TSquareLength, beginY+TSquareLength, TSquareLength, TSquareLength);
				//Line3
				g.fillRect(beginX+TSquareLength, beginY+2*TSquareLength, TSquareLength, TSquareLength);
				//Borders colors
				g.setColor(TSquareBorderColor);
				//Line1
				g.drawRect(beginX, beginY, TSquareLength, TSquareLength);
				g.drawRect(beginX+TSquareLength, beginY, TSquareLength, TSquareLength);
				g.drawRect(beginX+2*TSquareLength, beginY, TSquareLength, TSquareLength);
				//Line2
				g.drawRect(beginX+TSquareLength, beginY+TSquareLength, TSquareLength, TSquareLength);
				//Line3
				g.drawRect(beginX+TSquareLength, beginY+2*TSquareLength, TSquareLength, TSquareLength);
				
				break;
			}
		}
	}
	
	/**
	 * Draws the first word of the intro, letter by letter
	 */
	public static void drawVLADIMIR(MainApplet mainApplet, int beginningLettertopX, int beginningLettertopY, Color bgColor, Color cursorColor, Color drawingColor) {
		
		//Style of the line
		int cursorTrailLength=15;
		// Draws eight letters in a row from (beginningLettertopX, beginningLettertopY), each fully
		// animated before the next starts. Every letter gets the same stroke style: a 15-pixel
		// cursor trail, a 3 ms pause per frame, a 7-pixel cursor disc and cursor arms 5 pixels
		// long.
		int speedCursor=3;
		int cursorOvalDiameter=7;
		int cursorBranchSize=5;
		
		//Size of different letters
		int letterVlength=30;
		// Each helper used here draws its letter length wide and length/2 tall, so 30 gives
		// letters 30 pixels wide and 15 pixels tall.
		int letterLlength=30;
		int letterAlength=30;
		int letterDlength=30;
		int letterIlength=1;

		int letterIWidth=30;
		int letterMlength=30;
		int letterRlength=30;
		int spaceLength = 20;
		int totalLength = 0;
		
		// totalLength adds each letter's advance plus the 20-pixel gap. This places the eight
		// letters at offsets 0, 50, 100, 150, 200, 221, 271 and 292 from beginningLettertopX.
		drawLetterV(mainApplet, beginningLettertopX+totalLength, beginningLettertopY, letterVlength, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterVlength+spaceLength;
		drawLetterL(mainApplet, beginningLettertopX+totalLength, beginningLettertopY, letterLlength, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterLlength+spaceLength;
		drawLetterA(mainApplet, beginningLettertopX+totalLength, beginningLettertopY, letterAlength, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterAlength+spaceLength;
		drawLetterD(mainApplet, beginningLettertopX+totalLength, beginningLettertopY, letterDlength, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterDlength+spaceLength;
		drawLetterI(mainApplet, beginningLettertopX+totalLength, beginningLettertopY, letterIWidth, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterIlength+spaceLength;
		drawLetterM(mainApplet, beginningLettertopX+totalLength, beginningLettertopY, letterMlength, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterMlength+spaceLength;
		drawLetterI(mainApplet, beginningLettertopX+totalLength, beginningLettertopY, letterIWidth, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterIlength+spaceLength;
		drawLetterR(mainApplet, beginningLettertopX+totalLength, beginningLettertopY, letterRlength, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterRlength+spaceLength;
	}

	/**
	 * Draws the second word of the intro, letter by letter
	 */
	public static void drawCHIKHAOUI(MainApplet mainApplet, int beginningLettertopX, int beginningLettertopY, Color bgColor, Color cursorColor, Color drawingColor) {
		
		//Style of the line
		int cursorTrailLength=15;
		// Draws nine letters in a row with the same stroke style as the eight-letter method above.
		// Every letter gets beginningLettertopY+letterClength as its top, so this row sits 30
		// pixels below the given Y. With the same Y as the other row, the two 15-pixel-tall rows
		// leave a 15-pixel gap between them.
		int speedCursor=3;
		int cursorOvalDiameter=7;
		int cursorBranchSize=5;
		
		//Size of different letters
		int letterClength=30;
		int letterHlength=30;
		int letterKlength=30;
		int letterOlength=30;
		int letterUlength=30;
		int letterAlength=30;
		int letterIlength=1;

		int letterIWidth=30;
		int spaceLength = 20;
		int totalLength = 0;
		
		drawLetterC(mainApplet, beginningLettertopX+totalLength, beginningLettertopY+letterClength, letterClength, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterClength+spaceLength;
		drawLetterH(mainApplet, beginningLettertopX+totalLength, beginningLettertopY+letterClength, letterHlength, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterHlength+spaceLength;
		drawLetterI(mainApplet, beginningLettertopX+totalLength, beginningLettertopY+letterClength, letterIWidth, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterIlength+spaceLength;
		drawLetterK(mainApplet, beginningLettertopX+totalLength, beginningLettertopY+letterClength, letterKlength, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterKlength/2+spaceLength;
		drawLetterH(mainApplet, beginningLettertopX+totalLength, beginningLettertopY+letterClength, letterHlength, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterHlength+spaceLength;
		drawLetterA(mainApplet, beginningLettertopX+totalLength, beginningLettertopY+letterClength, letterAlength, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterAlength+spaceLength;
		drawLetterO(mainApplet, beginningLettertopX+totalLength, beginningLettertopY+letterClength, letterOlength, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterOlength+spaceLength;
		drawLetterU(mainApplet, beginningLettertopX+totalLength, beginningLettertopY+letterClength, letterUlength, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterUlength+spaceLength;
		drawLetterI(mainApplet, beginningLettertopX+totalLength, beginningLettertopY+letterClength, letterIWidth, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, speedCursor);
		totalLength +=  letterIlength+spaceLength;
	}

	
	/**
	 * Draws a V as two 45-degree strokes that meet at the bottom midpoint (letterTopX+length/2,
	 * letterTopY+length/2); with length 30 each stroke goes 15 across and 15 down. The first
	 * stroke has nothing before it, so both its maps are null. It is then recorded as a LineBean,
	 * so the second stroke, which starts at the same joint, can redraw it while its cursor passes
	 * over that point.
	 */
	private static void drawLetterV(MainApplet mainApplet, int letterTopX, int letterTopY, int length, Color bgColor, Color cursorColor, Color drawingColor, int cursorTrailLength, int cursorOvalDiameter, int cursorBranchSize, int cursorSpeed) {
		Map previousLinesMap = new HashMap();
				
		drawStyledLine(mainApplet, letterTopX, letterTopY, letterTopX+length/2, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, null, null);
		LineBean lineBean1 = new LineBean(letterTopX, letterTopY, letterTopX+length/2, letterTopY+length/2, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX+length/2, letterTopY+length/2, letterTopX+length, letterTopY, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
	}
	
	/**
	 * Draws an L as a stem going down length/2 pixels and a base running the full length to the
	 * right from the stem's foot. The stem is passed in previousLinesMap, so the base's early
	 * frames restore the stem pixels its cursor wipes at the corner.
	 */
	private static void drawLetterL(MainApplet mainApplet, int letterTopX, int letterTopY, int length, Color bgColor, Color cursorColor, Color drawingColor, int cursorTrailLength, int cursorOvalDiameter, int cursorBranchSize, int cursorSpeed) {
		Map previousLinesMap = new HashMap();
				
		drawStyledLine(mainApplet, letterTopX, letterTopY, letterTopX, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, null, null);
		LineBean lineBean1 = new LineBean(letterTopX, letterTopY, letterTopX, letterTopY+length/2, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX, letterTopY+length/2, letterTopX+length, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
	}
	
	/**
	 * Draws an A shaped like a roof. The first leg goes up-right from (letterTopX,
	 * letterTopY+length/2) to the apex, the second goes down-right to the bottom-right corner, and
	 * a crossbar follows at letterTopY+length/4. With length 30 the crossbar runs from x+8 to x+22
	 * (30/4+1 and 3*30/4 in integer math), so both ends touch a leg. previousLinesMap still holds
	 * the left leg, so the crossbar repairs it in its first frames; nextLinesMap holds the right
	 * leg, which is redrawn when the crossbar ends.
	 */
	private static void drawLetterA(MainApplet mainApplet, int letterTopX, int letterTopY, int length, Color bgColor, Color cursorColor, Color drawingColor, int cursorTrailLength, int cursorOvalDiameter, int cursorBranchSize, int cursorSpeed) {
		Map previousLinesMap = new HashMap();
		Map nextLinesMap = new HashMap();
				
		drawStyledLine(mainApplet, letterTopX, letterTopY+length/2, letterTopX+length/2, letterTopY, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, null, null);
		LineBean lineBean1 = new LineBean(letterTopX, letterTopY+length/2, letterTopX+length/2, letterTopY, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX+length/2, letterTopY, letterTopX+length, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		LineBean lineBean2 = new LineBean(letterTopX+length/2, letterTopY, letterTopX+length, letterTopY+length/2, drawingColor);
		nextLinesMap.put("1", lineBean2);
		
		drawStyledLine(mainApplet, letterTopX+length/4+1, letterTopY+length/4, letterTopX+3*length/4, letterTopY+length/4, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, nextLinesMap);		
	}
	
	/**
	 * Draws a D as six strokes in order: the stem up the left edge, the top edge rightward to 7/8
	 * of the width, a 45-degree corner down, the right side, a corner back down-left, and the
	 * bottom edge back to the stem. Every put uses key "1", so each one replaces the last, and
	 * each stroke repairs only the stroke it starts from. With length 30 the top corner begins at
	 * x+26 (7*30/8), the lower corner ends at x+27 (30-30/8), and the right side spans y+4 to
	 * y+11.
	 */
	private static void drawLetterD(MainApplet mainApplet, int letterTopX, int letterTopY, int length, Color bgColor, Color cursorColor, Color drawingColor, int cursorTrailLength, int cursorOvalDiameter, int cursorBranchSize, int cursorSpeed) {
		Map previousLinesMap = new HashMap();
		Map nextLinesMap = new HashMap();
				
		drawStyledLine(mainApplet, letterTopX, letterTopY+length/2, letterTopX, letterTopY, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, null, null);
		LineBean lineBean1 = new LineBean(letterTopX, letterTopY+length/2, letterTopX, letterTopY, drawingColor);
		previousLinesMap.put("1", lineBean1);

		drawStyledLine(mainApplet, letterTopX, letterTopY, letterTopX+7*length/8, letterTopY, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);
		lineBean1 = new LineBean(letterTopX, letterTopY, letterTopX+7*length/8, letterTopY, drawingColor);
		previousLinesMap.put("1", lineBean1);

		drawStyledLine(mainApplet, letterTopX+7*length/8, letterTopY, letterTopX+length, letterTopY+length/8, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);
		lineBean1 = new LineBean(letterTopX+7*length/8, letterTopY, letterTopX+length, letterTopY+length/8, drawingColor);
		previousLinesMap.put("1", lineBean1);

		drawStyledLine(mainApplet, letterTopX+length, letterTopY+length/8+1, letterTopX+length, letterTopY+length/8+length/4+1, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);
		lineBean1 = new LineBean(letterTopX+length, letterTopY+length/8+1, letterTopX+length, letterTopY+length/8+length/4+1, drawingColor);
		previousLinesMap.put("1", lineBean1);

		drawStyledLine(mainApplet, letterTopX+length, letterTopY+length/8+length/4+1, letterTopX+length-length/8, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		lineBean1 = new LineBean(letterTopX+length, letterTopY+length/8+length/4+1, letterTopX+length-length/8, letterTopY+length/2, drawingColor);
		previousLinesMap.put("1", lineBean1);

		// The bottom edge closes the loop on the stem, so the stem goes into nextLinesMap and is
		// redrawn once that last edge is done.
		LineBean lineBean2 = new LineBean(letterTopX, letterTopY+length/2, letterTopX, letterTopY, drawingColor);
		nextLinesMap.put("1", lineBean2);
		
		// This edge runs right to left, starting one pixel left of the lower corner's end. Its
		// negative lengthX sends drawStyledLine into its mirrored loop.
		drawStyledLine(mainApplet, letterTopX+length-length/8-1, letterTopY+length/2, letterTopX, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, nextLinesMap);		
	}

	/**
	 * Draws a single stroke going down from the top, with no neighbouring strokes to repair.
	 * length sets only the height here, so 30 gives 15 pixels and 16 animation frames.
	 */
	private static void drawLetterI(MainApplet mainApplet, int letterTopX, int letterTopY, int length, Color bgColor, Color cursorColor, Color drawingColor, int cursorTrailLength, int cursorOvalDiameter, int cursorBranchSize, int cursorSpeed) {
		drawStyledLine(mainApplet, letterTopX, letterTopY, letterTopX, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, null, null);		
	}

	/**
	 * Draws an M as four strokes: the left side upward, a 45-degree stroke down to the middle of
	 * the base line, one back up to the top right, and the right side downward. Each stroke
	 * repairs the one it starts from through the single "1" key of previousLinesMap.
	 */
	private static void drawLetterM(MainApplet mainApplet, int letterTopX, int letterTopY, int length, Color bgColor, Color cursorColor, Color drawingColor, int cursorTrailLength, int cursorOvalDiameter, int cursorBranchSize, int cursorSpeed) {
		Map previousLinesMap = new HashMap();
		Map nextLinesMap = new HashMap();
				
		drawStyledLine(mainApplet, letterTopX, letterTopY+length/2, letterTopX, letterTopY, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, null, null);
		LineBean lineBean1 = new LineBean(letterTopX, letterTopY+length/2, letterTopX, letterTopY, drawingColor);
		previousLinesMap.put("1", lineBean1);

		drawStyledLine(mainApplet, letterTopX, letterTopY, letterTopX+length/2, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);
		lineBean1 = new LineBean(letterTopX, letterTopY, letterTopX+length/2, letterTopY+length/2, drawingColor);
		previousLinesMap.put("1", lineBean1);

		drawStyledLine(mainApplet, letterTopX+length/2, letterTopY+length/2, letterTopX+length, letterTopY, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, nextLinesMap);
		lineBean1 = new LineBean(letterTopX+length/2, letterTopY+length/2, letterTopX+length, letterTopY, drawingColor);
		previousLinesMap.put("1", lineBean1);

		drawStyledLine(mainApplet, letterTopX+length, letterTopY, letterTopX+length, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, nextLinesMap);		
	}

	/**
	 * Draws an R in seven strokes: the stem up the left edge, the top edge, a short corner, the
	 * upper right side, a corner back down-left, the bowl's lower edge back to the stem, and
	 * finally the leg. With length 30 the upper right side spans y+4 to y+7 (30/8+1 and 2*30/8),
	 * and the bowl's lower edge lies at y+11 (3*30/8).
	 */
	private static void drawLetterR(MainApplet mainApplet, int letterTopX, int letterTopY, int length, Color bgColor, Color cursorColor, Color drawingColor, int cursorTrailLength, int cursorOvalDiameter, int cursorBranchSize, int cursorSpeed) {
		
		Map previousLinesMap = new HashMap();
		Map nextLinesMap = new HashMap();
				
		drawStyledLine(mainApplet, letterTopX, letterTopY+length/2, letterTopX, letterTopY, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, null, null);
		LineBean lineBean1 = new LineBean(letterTopX, letterTopY+length/2, letterTopX, letterTopY, drawingColor);
		previousLinesMap.put("1", lineBean1);

		drawStyledLine(mainApplet, letterTopX, letterTopY, letterTopX+7*length/8, letterTopY, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);
		lineBean1 = new LineBean(letterTopX, letterTopY, letterTopX+7*length/8, letterTopY, drawingColor);
		previousLinesMap.put("1", lineBean1);

		drawStyledLine(mainApplet, letterTopX+7*length/8, letterTopY, letterTopX+length, letterTopY+length/8, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);
		lineBean1 = new LineBean(letterTopX+7*length/8, letterTopY, letterTopX+length, letterTopY+length/8, drawingColor);
		previousLinesMap.put("1", lineBean1);

		drawStyledLine(mainApplet, letterTopX+length, letterTopY+length/8+1, letterTopX+length, letterTopY+2*length/8, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);
		lineBean1 = new LineBean(letterTopX+length, letterTopY+length/8+1, letterTopX+length, letterTopY+2*length/8, drawingColor);
		previousLinesMap.put("1", lineBean1);

		drawStyledLine(mainApplet, letterTopX+length, letterTopY+2*length/8+1, letterTopX+length-length/8, letterTopY+3*length/8, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		lineBean1 = new LineBean(letterTopX+length, letterTopY+2*length/8+1, letterTopX+length-length/8, letterTopY+3*length/8, drawingColor);
		previousLinesMap.put("1", lineBean1);

		// Before the bowl's lower edge is drawn, nextLinesMap holds only the stem, under key "2".
		// That edge ends on the stem, so the stem is redrawn when it finishes.
		LineBean lineBean2 = new LineBean(letterTopX, letterTopY+length/2, letterTopX, letterTopY, drawingColor);
		nextLinesMap.put("2", lineBean2);
		
		drawStyledLine(mainApplet, letterTopX+length-length/8, letterTopY+3*length/8, letterTopX, letterTopY+3*length/8, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, nextLinesMap);		
		// For the leg the map is filled again. Key "1" gets the bowl's lower edge, key "2" is
		// overwritten with the lower corner, and key "3" adds the top corner, so all three are
		// redrawn after the leg's last frame.
		lineBean1 = new LineBean(letterTopX+length-length/8, letterTopY+3*length/8, letterTopX, letterTopY+3*length/8, drawingColor);
		nextLinesMap.put("1", lineBean1);
		
		lineBean2 = new LineBean(letterTopX+length, letterTopY+2*length/8+1, letterTopX+length-length/8, letterTopY+3*length/8, drawingColor);
		nextLinesMap.put("2", lineBean2);

		LineBean lineBean3 = new LineBean(letterTopX+7*length/8, letterTopY, letterTopX+length, letterTopY+length/8, drawingColor);
		nextLinesMap.put("3", lineBean3);
		
		// The leg starts at the bottom-right corner (x+length, y+length/2) and climbs up and to
		// the left toward the lower corner's end. It has no previous strokes to repair at its
		// start.
		drawStyledLine(mainApplet, letterTopX+length, letterTopY+length/2, letterTopX+length-length/8, letterTopY+3*length/8, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, null, nextLinesMap);		
	}

	/**
	 * Draws a C starting from its top-right end: the top edge leftward, a 45-degree corner
	 * down-left, the left side down, a lower corner, and the bottom edge rightward at
	 * letterTopY+length/2-1. Each stroke repairs only the one before it through the single
	 * previousLinesMap key. With length 30 the left side spans y+3 to y+10.
	 */
	private static void drawLetterC(MainApplet mainApplet, int letterTopX, int letterTopY, int length, Color bgColor, Color cursorColor, Color drawingColor, int cursorTrailLength, int cursorOvalDiameter, int cursorBranchSize, int cursorSpeed) {
				
		Map previousLinesMap = new HashMap();
				
		drawStyledLine(mainApplet, letterTopX+length, letterTopY, letterTopX+length/8, letterTopY, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, null, null);
		LineBean lineBean1 = new LineBean(letterTopX+length, letterTopY, letterTopX+length/8, letterTopY, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX+length/8, letterTopY, letterTopX, letterTopY+length/8, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		lineBean1 = new LineBean(letterTopX+length/8, letterTopY, letterTopX, letterTopY+length/8, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX, letterTopY+length/8, letterTopX, letterTopY+length/4+length/8, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		lineBean1 = new LineBean(letterTopX, letterTopY+length/8, letterTopX, letterTopY+length/4+length/8, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX, letterTopY+length/4+length/8, letterTopX+length/8, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		lineBean1 = new LineBean(letterTopX, letterTopY+length/4+length/8, letterTopX+length/8, letterTopY+length/2, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX+length/8+1, letterTopY+length/2-1, letterTopX+length, letterTopY+length/2-1, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
	}

	/**
	 * Draws an H in four strokes. The left side goes up, the crossbar runs at letterTopY+length/4
	 * (y+7 for 30, about halfway down the 15-pixel letter), and the lower half of the right side
	 * goes down from the crossbar. The upper half of the right side comes last, drawn down from
	 * the top to the crossbar.
	 */
	private static void drawLetterH(MainApplet mainApplet, int letterTopX, int letterTopY, int length, Color bgColor, Color cursorColor, Color drawingColor, int cursorTrailLength, int cursorOvalDiameter, int cursorBranchSize, int cursorSpeed) {
		Map previousLinesMap = new HashMap();
		Map nextLinesMap = new HashMap();
				
		drawStyledLine(mainApplet, letterTopX, letterTopY+length/2, letterTopX, letterTopY, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, null, null);
		LineBean lineBean1 = new LineBean(letterTopX, letterTopY+length/2, letterTopX, letterTopY, drawingColor);
		previousLinesMap.put("1", lineBean1);

		drawStyledLine(mainApplet, letterTopX, letterTopY+length/4, letterTopX+length, letterTopY+length/4, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);
		lineBean1 = new LineBean(letterTopX, letterTopY+length/4, letterTopX+length, letterTopY+length/4, drawingColor);
		previousLinesMap.put("1", lineBean1);

		drawStyledLine(mainApplet, letterTopX+length, letterTopY+length/4, letterTopX+length, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);
		// This stroke is stored in nextLinesMap rather than previousLinesMap. The upper right half
		// drawn last ends at (x+length, y+length/4), where this stroke and the crossbar both meet
		// it.
		lineBean1 = new LineBean(letterTopX+length, letterTopY+length/4, letterTopX+length, letterTopY+length/2, drawingColor);
		nextLinesMap.put("1", lineBean1);

		LineBean lineBean2 = new LineBean(letterTopX, letterTopY+length/4, letterTopX+length, letterTopY+length/4, drawingColor);
		nextLinesMap.put("2", lineBean2);

		// This stroke starts at the top, where nothing else touches it, so previousLinesMap is
		// null. Its nextLinesMap redraws the crossbar and the lower right half after the cursor is
		// wiped at the junction.
		drawStyledLine(mainApplet, letterTopX+length, letterTopY, letterTopX+length, letterTopY+length/4, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, null, nextLinesMap);		
	}

	/**
	 * Draws a K only length/2 wide: a stem going down, a diagonal from the stem's foot up to
	 * (x+length/2, y), and a leg down to (x+length/2, y+length/2). With length 30 the leg starts
	 * at (x+8, y+7), which lies on the diagonal. previousLinesMap still holds that diagonal, so it
	 * is repaired while the leg's cursor leaves it.
	 */
	private static void drawLetterK(MainApplet mainApplet, int letterTopX, int letterTopY, int length, Color bgColor, Color cursorColor, Color drawingColor, int cursorTrailLength, int cursorOvalDiameter, int cursorBranchSize, int cursorSpeed) {
		
		Map previousLinesMap = new HashMap();
				
		drawStyledLine(mainApplet, letterTopX, letterTopY, letterTopX, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, null, null);
		LineBean lineBean1 = new LineBean(letterTopX, letterTopY, letterTopX, letterTopY+length/2, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX, letterTopY+length/2, letterTopX+length/2, letterTopY, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		lineBean1 = new LineBean(letterTopX, letterTopY+length/2, letterTopX+length/2, letterTopY, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX+length/4+1, letterTopY+length/4, letterTopX+length/2, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
	}

	/**
	 * Draws an O as eight strokes, starting at the top edge's right end and going left: the top,
	 * the upper-left corner, the left side down, the lower-left corner, the bottom rightward, the
	 * lower-right corner, the right side up, and the upper-right corner back to where the top
	 * began. With length 30 the top runs from x+26 to x+3, and the right side climbs from y+11 to
	 * y+4.
	 */
	private static void drawLetterO(MainApplet mainApplet, int letterTopX, int letterTopY, int length, Color bgColor, Color cursorColor, Color drawingColor, int cursorTrailLength, int cursorOvalDiameter, int cursorBranchSize, int cursorSpeed) {
		Map previousLinesMap = new HashMap();
		Map nextLinesMap = new HashMap();
				
		drawStyledLine(mainApplet, letterTopX+7*length/8, letterTopY, letterTopX+length/8, letterTopY, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, null, null);
		LineBean lineBean1 = new LineBean(letterTopX+7*length/8, letterTopY, letterTopX+length/8, letterTopY, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX+length/8, letterTopY, letterTopX, letterTopY+length/8, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		lineBean1 = new LineBean(letterTopX+length/8, letterTopY, letterTopX, letterTopY+length/8, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX, letterTopY+length/8, letterTopX, letterTopY+length/4+length/8, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		lineBean1 = new LineBean(letterTopX, letterTopY+length/8, letterTopX, letterTopY+length/4+length/8, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX, letterTopY+length/4+length/8+1, letterTopX+length/8, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		lineBean1 = new LineBean(letterTopX, letterTopY+length/4+length/8+1, letterTopX+length/8, letterTopY+length/2, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX+length/8+1, letterTopY+length/2, letterTopX+7*length/8, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		lineBean1 = new LineBean(letterTopX+length/8+1, letterTopY+length/2, letterTopX+7*length/8, letterTopY+length/2, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX+7*length/8, letterTopY+length/2, letterTopX+length, letterTopY+3*length/8, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		lineBean1 = new LineBean(letterTopX+7*length/8, letterTopY+length/2, letterTopX+length, letterTopY+3*length/8, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX+length, letterTopY+3*length/8, letterTopX+length, letterTopY+length/8+1, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		lineBean1 = new LineBean(letterTopX+length, letterTopY+3*length/8, letterTopX+length, letterTopY+length/8+1, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		// Only the closing corner gets a nextLinesMap. It holds the top edge, which this corner
		// reaches at (x+7*length/8, y), so the top edge is redrawn once the loop is closed.
		LineBean lineBean2 = new LineBean(letterTopX+7*length/8, letterTopY, letterTopX+length/8, letterTopY, drawingColor);
		nextLinesMap.put("1", lineBean2);

		drawStyledLine(mainApplet, letterTopX+length, letterTopY+length/8+1, letterTopX+7*length/8, letterTopY, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, nextLinesMap);		
	}

	/**
	 * Draws a U in five strokes: the left side down from the top, the lower-left corner, the
	 * bottom rightward, the lower-right corner up, and the right side up to the top. The first
	 * call receives previousLinesMap while it is still empty, so no earlier stroke is redrawn for
	 * it.
	 */
	private static void drawLetterU(MainApplet mainApplet, int letterTopX, int letterTopY, int length, Color bgColor, Color cursorColor, Color drawingColor, int cursorTrailLength, int cursorOvalDiameter, int cursorBranchSize, int cursorSpeed) {
		Map previousLinesMap = new HashMap();
				
		drawStyledLine(mainApplet, letterTopX, letterTopY, letterTopX, letterTopY+length/4+length/8, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		LineBean lineBean1 = new LineBean(letterTopX, letterTopY, letterTopX, letterTopY+length/4+length/8, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX, letterTopY+length/4+length/8+1, letterTopX+length/8, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		lineBean1 = new LineBean(letterTopX, letterTopY+length/4+length/8+1, letterTopX+length/8, letterTopY+length/2, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX+length/8+1, letterTopY+length/2, letterTopX+7*length/8, letterTopY+length/2, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		lineBean1 = new LineBean(letterTopX+length/8+1, letterTopY+length/2, letterTopX+7*length/8, letterTopY+length/2, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX+7*length/8, letterTopY+length/2, letterTopX+length, letterTopY+3*length/8, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
		lineBean1 = new LineBean(letterTopX+7*length/8, letterTopY+length/2, letterTopX+length, letterTopY+3*length/8, drawingColor);
		previousLinesMap.put("1", lineBean1);
		
		drawStyledLine(mainApplet, letterTopX+length, letterTopY+3*length/8, letterTopX+length, letterTopY, bgColor, cursorColor, drawingColor, cursorTrailLength, cursorOvalDiameter, cursorBranchSize, cursorSpeed, previousLinesMap, null);		
	}
	
	/**
	 * Animates one straight stroke from (origX,origY) to (destX,destY). Each frame moves a leading
	 * point one pixel and wipes the line and the previous cursor in bgColor. It then redraws the
	 * line from the origin to the point, draws the cursor there, and sleeps cursorSpeed ms. The
	 * last cursorTrailLength pixels behind the point stay in cursorColor. After the final frame
	 * the trail fades into drawingColor, the cursor is wiped, and the strokes in nextLinesMap are
	 * redrawn. Strokes in previousLinesMap are redrawn only during the first 2*cursorBranchSize
	 * frames. Either map may be null.
	 */
	private static void drawStyledLine(MainApplet mainApplet, int origX, int origY,  int destX, int destY, Color bgColor, Color cursorColor, Color drawingColor, int cursorTrailLength, int cursorOvalDiameter, int cursorBranchSize, int cursorSpeed, Map previousLinesMap, Map nextLinesMap) {
		// All drawing goes to the Graphics of the image from getMainPaintImage, and each change is
		// followed by repaint() so the applet can show the new state.
		Graphics g = mainApplet.getMainPaintImage().getGraphics();
		boolean verticalLine = false;
		boolean horizontalLine = false;
		
		//At the beginning clear the area covered by the line
		g.setColor(bgColor);
		// The signed deltas drive everything below: which loop runs, which way the point moves on
		// each axis, and which end of the cursor and trail is behind the point. The box from the
		// origin spanning these deltas is cleared in bgColor before the first frame.
		int lengthX = destX - origX; 
		int lengthY = destY - origY;
		g.fillRect(origX, origY, lengthX, lengthY);
		mainApplet.repaint();
		
		// A stroke counts as vertical or horizontal only when exactly one delta is zero. A
		// zero-length stroke is neither, so iteration stays 0 and the mirrored loop runs once,
		// ending on the origin.
		if(lengthX == 0 && lengthY !=0)
			verticalLine = true;
		if(lengthY == 0 && lengthX !=0)
			horizontalLine = true;
		
		// iteration is the signed frame count: lengthY for a vertical stroke and lengthX
		// otherwise. A diagonal stroke moves one pixel on both axes per frame, so it is traced at
		// 45 degrees and its length comes from the x delta alone. For (100,50) to (115,65),
		// iteration is 15 and the loop runs 16 times, i = 0 through 15.
		int iteration = lengthX;
		if(verticalLine)
			iteration = lengthY;
		if(horizontalLine)
			iteration = lengthX;
		
		if(iteration > 0){
			// Each pass is one frame. A stroke takes at least (iteration+1)*cursorSpeed ms, for
			// example 48 ms for 16 frames at 3 ms, plus the fade at the end.
			for(int i=0 ; i <= iteration; i++){
				//Calculate the leading point
				int leadingX = 0;
				int leadingY = 0;
				// leadingY follows the sign of lengthY. A stroke going right and up, such as the
				// V's second stroke from (115,65) to (130,50), therefore gets leadingY = origY -
				// i.
				if(verticalLine){
					leadingX = origX;
				}
				else
					leadingX = origX + i;
				
				if(horizontalLine){
					leadingY = origY;
				}
				else{
					if(lengthY > 0)
						leadingY = origY + i;
					else
						leadingY = origY - i;
				}
					
				//Delete last drawn line before start drawing
				g.setColor(bgColor);
				// The whole line is wiped first, and then the previous frame's cursor one pixel
				// back along the direction of travel, so the old frame is gone before this one is
				// drawn. Wiping the cursor can also remove pixels of a stroke that meets this one
				// at its origin, which is what the previousLinesMap redraw further down restores.
				g.drawLine(origX, origY, leadingX, leadingY);
				mainApplet.repaint();
				
				//Delete last cursor
				if(horizontalLine)
					drawCursor(g, leadingX-1, leadingY, cursorOvalDiameter, cursorBranchSize, bgColor);
				else if(verticalLine)
					drawCursor(g, leadingX, leadingY-1, cursorOvalDiameter, cursorBranchSize, bgColor);
				else if(lengthY > 0)
					drawCursor(g, leadingX-1, leadingY-1, cursorOvalDiameter, cursorBranchSize, bgColor);
				else 
					drawCursor(g, leadingX-1, leadingY+1, cursorOvalDiameter, cursorBranchSize, bgColor);
				mainApplet.repaint();
				
				//Draw line
				if(i>=cursorTrailLength)
					g.setColor(drawingColor);
				else
					g.setColor(cursorColor);
				// For the first cursorTrailLength frames the whole line is drawn in cursorColor.
				// After that it is drawn in drawingColor, and the trail segment below colors only
				// its end near the point again.
				g.drawLine(origX, origY, leadingX, leadingY);
				mainApplet.repaint();
				
				//Draw cursor
				g.setColor(cursorColor);
				// drawCursor leaves g set to cursorColor. The trail lines below set no color of
				// their own, so they rely on this.
				drawCursor(g, leadingX, leadingY, cursorOvalDiameter, cursorBranchSize, cursorColor);
				mainApplet.repaint();
				
				//In the last case delete cursor, draw final line
				if(i!=iteration){
					//Draw cursor trail
					if(i>=cursorTrailLength){
						// The trail is the last cursorTrailLength pixels before the point, in the
						// direction the stroke came from. With a 15-pixel trail and the point at
						// (130,65) moving down-right, it covers (115,50) to (130,65).
						if(horizontalLine)
							g.drawLine(leadingX-cursorTrailLength, leadingY, leadingX, leadingY);
						else if(verticalLine)
							g.drawLine(leadingX, leadingY-cursorTrailLength, leadingX, leadingY);
						else if(lengthY > 0)
							g.drawLine(leadingX-cursorTrailLength, leadingY-cursorTrailLength, leadingX, leadingY);
						else
							g.drawLine(leadingX-cursorTrailLength, leadingY+cursorTrailLength, leadingX, leadingY);
					}
					mainApplet.repaint();
					
					//Draw 45 degrees connectors to the previous edge points
					if(i<2*cursorBranchSize && previousLinesMap != null){
						// For the first 2*cursorBranchSize frames (10 with arms of 5) the wiped
						// cursor may still overlap the joint at the origin. So each earlier stroke
						// is redrawn whole, in its own color, after every one of these frames. Key
						// order in a HashMap is not fixed.
						Set previousLinesSet = previousLinesMap.keySet();
						Iterator it = previousLinesSet.iterator();
						while(it.hasNext()){
							LineBean tempLineBean = (LineBean)previousLinesMap.get(it.next());
							g.setColor(tempLineBean.getColor());
							drawLine45Degrees(g, tempLineBean.getOrigX(), tempLineBean.getOrigY(), tempLineBean.getDestX(), tempLineBean.getDestY());
							mainApplet.repaint();
						}
					}
				}
				else{
					//Draw cursor trail
					if(i>=cursorTrailLength){
						// This is the final frame of a stroke that reached the trail length. The
						// trail is drawn once more in cursorColor. The loop below then grows a
						// drawingColor line from the trail's far end toward the point, one pixel
						// per cursorSpeed ms, so the trail fades out from back to front in
						// cursorTrailLength+1 draws.
						g.setColor(cursorColor);
						if(horizontalLine)
							g.drawLine(leadingX-cursorTrailLength, leadingY, leadingX, leadingY);
						else if(verticalLine)
							g.drawLine(leadingX, leadingY-cursorTrailLength, leadingX, leadingY);
						else if(lengthY > 0)
							g.drawLine(leadingX-cursorTrailLength, leadingY-cursorTrailLength, leadingX, leadingY);
						else
							g.drawLine(leadingX-cursorTrailLength, leadingY+cursorTrailLength, leadingX, leadingY);
						mainApplet.repaint();
						g.setColor(drawingColor);
						for(int j=0; j<=cursorTrailLength; j++){
							if(horizontalLine)
								g.drawLine(leadingX-cursorTrailLength, leadingY, leadingX-cursorTrailLength+j, leadingY);							
							else if(verticalLine)
								g.drawLine(leadingX, leadingY-cursorTrailLength, leadingX, leadingY-cursorTrailLength+j);								
							else if(lengthY > 0)
								g.drawLine(leadingX-cursorTrailLength, leadingY-cursorTrailLength , leadingX-cursorTrailLength+j, leadingY-cursorTrailLength+j);
							else 
								g.drawLine(leadingX-cursorTrailLength, leadingY+cursorTrailLength , leadingX-cursorTrailLength+j, leadingY+cursorTrailLength-j);
							mainApplet.repaint();
							try {
								Thread.sleep(cursorSpeed);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
					else{
						// A stroke with fewer frames than the trail length was cursor-colored
						// along its whole length. The fade therefore starts at the origin itself,
						// since leadingX-iteration equals origX here, and grows to the point.
						g.setColor(drawingColor);
						for(int j=0; j<=iteration; j++){
							if(horizontalLine)
								g.drawLine(leadingX-iteration, leadingY, leadingX-iteration+j, leadingY);
							
							else if(verticalLine)
								g.drawLine(leadingX, leadingY-iteration, leadingX, leadingY-iteration+j);
							
							else if(lengthY > 0)								
								g.drawLine(leadingX-iteration, leadingY-iteration, leadingX-iteration+j, leadingY-iteration+j);
							
							else
								g.drawLine(leadingX-iteration, leadingY+iteration, leadingX-iteration+j, leadingY+iteration-j);
							mainApplet.repaint();
							try {
								Thread.sleep(cursorSpeed);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
					
					//Delete last cursor
					drawCursor(g, leadingX, leadingY, cursorOvalDiameter, cursorBranchSize, bgColor);
					mainApplet.repaint();
					
					//Draw final line
					g.setColor(drawingColor);
					// With the cursor wiped in bgColor, the line is drawn again from the origin in
					// drawingColor. This restores the stroke's own pixels that the wipe removed.
					g.drawLine(origX, origY, leadingX, leadingY);
					mainApplet.repaint();
					
					//Draw 45 degrees connectors to the next edge points
					if(nextLinesMap != null){
						// Strokes in nextLinesMap are redrawn only after the final frame,
						// restoring those that meet this stroke's end point, where the cursor was
						// just wiped. A null map skips this step.
						Set nextLinesSet = nextLinesMap.keySet();
						Iterator it = nextLinesSet.iterator();
						while(it.hasNext()){
							LineBean tempLineBean = (LineBean)nextLinesMap.get(it.next());
							g.setColor(tempLineBean.getColor());
							drawLine45Degrees(g, tempLineBean.getOrigX(), tempLineBean.getOrigY(), tempLineBean.getDestX(), tempLineBean.getDestY());
							mainApplet.repaint();
						}
					}
				}
				
				//Sleep to make the animation faster or slower
				try {
					// This pause sets the animation speed. An interrupt is only printed, and the
					// drawing carries on with the next frame.
					Thread.sleep(cursorSpeed);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}//End Loop
		}

		//Iteration <= 0
		else{
			//Negative iteration
			for(int i=0 ; i <= -iteration; i++){
				//Calculate the leading point
				int leadingX = 0;
				int leadingY = 0;
				
				// Mirror of the loop above, used for strokes going left, or straight up when
				// vertical. The point moves by -i in x, and leadingY again follows the sign of
				// lengthY. Because i and iteration have opposite signs, the loop ends at i ==
				// -iteration; C's top edge from x+30 to x+3 gives iteration -27 and 28 frames.
				if(verticalLine)
					leadingX = origX;
				else 
					leadingX = origX - i;
				
				if(horizontalLine)
					leadingY = origY;
				else if(lengthY > 0)
					leadingY = origY + i;
				else
					leadingY = origY - i;
				
				//Delete last drawn line before start drawing
				g.setColor(bgColor);
				// The cursor to wipe is one pixel back in this mirrored direction, so its x offset
				// below is +1 instead of -1.
				g.drawLine(origX, origY, leadingX, leadingY);
				mainApplet.repaint();
				
				//Delete last cursor
				if(horizontalLine)
					drawCursor(g, leadingX+1, leadingY, cursorOvalDiameter, cursorBranchSize, bgColor);
				else if(verticalLine)
					drawCursor(g, leadingX, leadingY+1, cursorOvalDiameter, cursorBranchSize, bgColor);
				else if(lengthY > 0)
					drawCursor(g, leadingX+1, leadingY-1, cursorOvalDiameter, cursorBranchSize, bgColor);
				else
					drawCursor(g, leadingX+1, leadingY+1, cursorOvalDiameter, cursorBranchSize, bgColor);
				mainApplet.repaint();
				
				//Draw line
				if(i>=cursorTrailLength)
					g.setColor(drawingColor);
				else
					g.setColor(cursorColor);
				g.drawLine(origX, origY, leadingX, leadingY);
				mainApplet.repaint();
				
				//Draw cursor
				g.setColor(cursorColor);
				drawCursor(g, leadingX, leadingY, cursorOvalDiameter, cursorBranchSize, cursorColor);
				mainApplet.repaint();
				
				//In the last case delete cursor, draw final line
				if(i != -iteration){
					//Draw cursor trail
					if(i>=cursorTrailLength){
						// Here the trail extends to the right of the point, the side it came from,
						// and up or down according to lengthY.
						if(horizontalLine)
							g.drawLine(leadingX+cursorTrailLength, leadingY, leadingX, leadingY);
						else if(verticalLine)
							g.drawLine(leadingX, leadingY+cursorTrailLength, leadingX, leadingY);
						else if(lengthY > 0)
							g.drawLine(leadingX+cursorTrailLength, leadingY-cursorTrailLength, leadingX, leadingY);
						else
							g.drawLine(leadingX+cursorTrailLength, leadingY+cursorTrailLength, leadingX, leadingY);
					}
					mainApplet.repaint();
					
					//Draw 45 degrees connectors to the previous edge points
					if(i<2*cursorBranchSize && previousLinesMap != null){
						Set previousLinesSet = previousLinesMap.keySet();
						Iterator it = previousLinesSet.iterator();
						while(it.hasNext()){
							LineBean tempLineBean = (LineBean)previousLinesMap.get(it.next());
							g.setColor(tempLineBean.getColor());
							drawLine45Degrees(g, tempLineBean.getOrigX(), tempLineBean.getOrigY(), tempLineBean.getDestX(), tempLineBean.getDestY());
							mainApplet.repaint();
						}
					}
				}
				else{
					//Draw cursor trail
					if(i>=cursorTrailLength){
						// The same fade as in the forward loop, mirrored. The drawingColor line
						// grows from the trail's far end, cursorTrailLength pixels to the right of
						// the point, toward the point.
						g.setColor(cursorColor);
						if(horizontalLine) {
							g.drawLine(leadingX+cursorTrailLength, leadingY, leadingX, leadingY);
						}
						else if(verticalLine)
							g.drawLine(leadingX, leadingY+cursorTrailLength, leadingX, leadingY);
						else if(lengthY > 0)
							g.drawLine(leadingX+cursorTrailLength, leadingY-cursorTrailLength, leadingX, leadingY);
						else
							g.drawLine(leadingX+cursorTrailLength, leadingY+cursorTrailLength, leadingX, leadingY);
						mainApplet.repaint();
						g.setColor(drawingColor);
						for(int j=0; j<=cursorTrailLength; j++){
							if(horizontalLine)
								g.drawLine(leadingX+cursorTrailLength, leadingY, leadingX+cursorTrailLength-j, leadingY);							
							else if(verticalLine)
								g.drawLine(leadingX, leadingY+cursorTrailLength, leadingX, leadingY+cursorTrailLength-j);								
							else if(lengthY > 0)
								g.drawLine(leadingX+cursorTrailLength, leadingY-cursorTrailLength, leadingX+cursorTrailLength-j, leadingY-cursorTrailLength+j);
							else
								g.drawLine(leadingX+cursorTrailLength, leadingY+cursorTrailLength, leadingX+cursorTrailLength-j, leadingY+cursorTrailLength-j);
							mainApplet.repaint();
			
							try {
								Thread.sleep(cursorSpeed);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
					else{
						// Since iteration is negative here, leadingX-iteration equals origX. The
						// fade grows from the origin to the point in -iteration+1 draws.
						g.setColor(drawingColor);
						for(int j=0; j<=-iteration; j++){
							if(horizontalLine)
								g.drawLine(leadingX-iteration, leadingY, leadingX-iteration-j, leadingY);
							
							else if(verticalLine)
								g.drawLine(leadingX, leadingY-iteration, leadingX, leadingY-iteration-j);
							
							else if(lengthY > 0)								
								g.drawLine(leadingX-iteration, leadingY+iteration, leadingX-iteration-j, leadingY+iteration+j);
							
							else
								g.drawLine(leadingX-iteration, leadingY-iteration, leadingX-iteration-j, leadingY-iteration-j);
							mainApplet.repaint();
							try {
								Thread.sleep(cursorSpeed);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
					
					//Delete last cursor
					drawCursor(g, leadingX, leadingY, cursorOvalDiameter, cursorBranchSize, bgColor);
					mainApplet.repaint();
					
					//Draw final line
					g.setColor(drawingColor);
					g.drawLine(origX, origY, leadingX, leadingY);
					mainApplet.repaint();
					
					//Draw 45 degrees connectors to the next edge points
					if(nextLinesMap != null){
						Set nextLinesSet = nextLinesMap.keySet();
						Iterator it = nextLinesSet.iterator();
						while(it.hasNext()){
							LineBean tempLineBean = (LineBean)nextLinesMap.get(it.next());
							g.setColor(tempLineBean.getColor());
							drawLine45Degrees(g, tempLineBean.getOrigX(), tempLineBean.getOrigY(), tempLineBean.getDestX(), tempLineBean.getDestY());
							mainApplet.repaint();
						}
					}
				}
				
				//Sleep to make the animation faster or slower
								
				try {
					Thread.sleep(cursorSpeed);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
			}//End Loop
		}//End Negative iteration
	}
	
	/**
	 * Draws the cursor as a filled disc of diameter cursorOvalDiameter centred on (cursorX,
	 * cursorY), plus a cross whose arms reach cursorBranchSize pixels out each way. With 7 and 5,
	 * the disc's box starts 3 pixels up and left (7/2 in integer math) and the cross spans 11
	 * pixels in each direction. Calling it again with the background color at the same point wipes
	 * the cursor. g is left set to cursorColor.
	 */
	public static void drawCursor(Graphics g, int cursorX, int cursorY, int cursorOvalDiameter, int cursorBranchSize, Color cursorColor) {
		g.setColor(cursorColor);
		g.fillOval(cursorX-cursorOvalDiameter/2, cursorY-cursorOvalDiameter/2, cursorOvalDiameter, cursorOvalDiameter);
		g.drawLine(cursorX-cursorBranchSize, cursorY, cursorX+cursorBranchSize, cursorY);
		g.drawLine(cursorX, cursorY-cursorBranchSize, cursorX, cursorY+cursorBranchSize);		
	}

	/**
	 * Redraws a stored stroke at once, without animation or sleeping. A horizontal or vertical
	 * stroke is a single drawLine. Any other stroke is drawn at 45 degrees, |lengthX| pixels on
	 * both axes in the directions of the two deltas, which is the same path drawStyledLine traced
	 * for it. Each pass redraws from the origin one pixel further, so the result equals the last
	 * pass alone. A zero-length stroke draws its origin point.
	 */
	public static void drawLine45Degrees(Graphics g, int origX, int origY,  int destX, int destY) {
		int lengthX = destX - origX; 
		int lengthY = destY - origY;
		int iteration = 0;
		
		if(lengthX == 0 && lengthY !=0 || lengthY == 0 && lengthX !=0){
			g.drawLine(origX, origY, destX, destY);
		}
		else {
			//Calculate iteration
			if (lengthX < 0)
				iteration = -lengthX;
			else
				iteration = lengthX;
			
			//Draw loop
			for(int i=0 ; i <= iteration; i ++){
				// Reaching this loop means both deltas are nonzero, or both are zero. With both
				// zero, the else branches below draw just the origin point once.
				if(lengthX > 0){
					if(lengthY > 0)
						g.drawLine(origX, origY, origX+i, origY+i);
					else 
						g.drawLine(origX, origY, origX+i, origY-i);
				}
				else{
					if(lengthY > 0)
						g.drawLine(origX, origY, origX-i, origY+i);
					else
						g.drawLine(origX, origY, origX-i, origY-i);
				}
			}
		}//End Else
	}
}
