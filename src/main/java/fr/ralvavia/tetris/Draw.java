/*
 * Paints the fixed layout of the game window into the applet's main paint image: a rounded outer
 * frame, then the statistics, game, next-figure and score frames. Each frame is drawn in the same
 * order: background fill, border, title band fill, band border, then centred title text.
 * drawStatFigures and drawStatTotals take the same firstFigureX and firstFigureY, so each count
 * lands beside its figure shape; both take a coordinate system and Graphics as parameters, so they
 * can also draw into other images. drawTitleInRectCenter ignores any caller's Graphics and always
 * writes to the main paint image.
 */
package fr.ralvavia.tetris;

import fr.ralvavia.tetris.constants.IConst;
import fr.ralvavia.tetris.constants.IFramesCoordSys;
import fr.ralvavia.tetris.constants.IFramesFeatures;
import fr.ralvavia.tetris.figures.BarFigure;
import fr.ralvavia.tetris.figures.CubeFigure;
import fr.ralvavia.tetris.figures.LeftElbowFigure;
import fr.ralvavia.tetris.figures.LeftScaleFigure;
import fr.ralvavia.tetris.figures.PyramideFigure;
import fr.ralvavia.tetris.figures.RightElbowFigure;
import fr.ralvavia.tetris.figures.RightScaleFigure;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.HashMap;
import java.util.Map;

/**
 * All static methods to draw static items 
 * (like frames for example)
 *
 */
public class Draw {
	
	public static void drawStaticFrame(MainApplet mainApplet) {
		// A Graphics from getGraphics keeps the colour and font set on it, so each block below
		// sets its colour before it fills or outlines anything.
		Graphics g = mainApplet.getMainPaintImage().getGraphics();
        
		// The main frame (we only see the border lines)
        g.setColor(IFramesFeatures.mainFrameBorderColor);
        // Only the rim of this rounded rectangle stays visible, because the inner frames painted
        // afterwards cover most of it; moving this call later would hide them.
        g.fillRoundRect(IFramesFeatures.mainFrameWithoutBorderLeftTopX, 
                        IFramesFeatures.mainFrameWithoutBorderLeftTopY, 
                        598, 
                        468,
                        15,
                        15);
        
        // The stats frame (background painted)
        g.setColor(IFramesFeatures.statsFrameBackGroundColor);
        // Background first, so the border and title band drawn next stay on top of it.
        g.fillRect(IFramesFeatures.statsFrameLeftTopX, 
                   IFramesFeatures.statsFrameLeftTopY, 
                   IFramesFeatures.statsFrameLength, 
                   IFramesFeatures.statsFrameWidth);
        // Stats frame borders
        g.setColor(IFramesFeatures.mainFrameBorderColor);
        g.drawRect(IFramesFeatures.statsFrameLeftTopX, 
                   IFramesFeatures.statsFrameLeftTopY, 
                   199, 
                   IFramesFeatures.statsFrameWidth);
        // Stats frame top "title"
        g.setColor(IFramesFeatures.statsFrameTitleBackGroundColor);
        // The title band is a strip the height of titleFrameWidth at the top of the stats frame,
        // filled over the top of the background.
        g.fillRect(IFramesFeatures.statsFrameLeftTopX, 
                   IFramesFeatures.statsFrameLeftTopY, 
                   IFramesFeatures.statsFrameLength, 
                   IFramesFeatures.titleFrameWidth);
        // The band fill covers the top edge of the frame border, so the band gets its own outline.
        g.setColor(IFramesFeatures.mainFrameBorderColor);
        g.drawRect(IFramesFeatures.statsFrameLeftTopX, 
                   IFramesFeatures.statsFrameLeftTopY, 
                   199, 
                   IFramesFeatures.titleFrameWidth);
        // Stats frame title
        drawTitleInRectCenter(mainApplet,
        								"Statistics", 
        			               IFramesFeatures.titleFrameFont, 
        			               IFramesFeatures.titleFrameTextColor, 
        			               IFramesFeatures.statsFrameLeftTopX, 
        			               IFramesFeatures.statsFrameLeftTopY, 
        			               IFramesFeatures.statsFrameLength, 
        			               IFramesFeatures.titleFrameWidth);
        // Stats frame initial figures stats and totals
        Map statsFiguresTotals = new HashMap();
        // Keys 1 to 7 must all be present, because drawStatTotals calls toString on each value and
        // a missing key throws NullPointerException.
        for (int i=1; i<=IConst.NUMBER_OF_FIGURES; i++) {
        	// Every total starts at zero, so the first paint shows "0" beside each figure.
        	statsFiguresTotals.put(new Integer(i), new Integer(0));
        }
        
        // Draws through the Graphics of the main paint image, with the stats coordinate system
        // mapping grid cells to pixels.
        drawStatFigures(IFramesCoordSys.statsCoordSys,
        				g,
        				IFramesFeatures.titleFrameFont,
        				statsFiguresTotals);
        
        // The game frame (for the game)
        // background painted
        g.setColor(IFramesFeatures.gameFrameBackGroundColor);
        // The game frame follows the same fill, border, band, title order as the stats frame.
        g.fillRect(IFramesFeatures.gameFrameLeftTopX, 
                   IFramesFeatures.gameFrameLeftTopY, 
                   IFramesFeatures.gameFrameLength, 
                   IFramesFeatures.gameFrameWidth);
        // borders
        g.setColor(IFramesFeatures.mainFrameBorderColor);
        g.drawRect(218, 
                   IFramesFeatures.gameFrameLeftTopY, 
                   201, 
                   IFramesFeatures.gameFrameWidth);
        // title area
        g.setColor(IFramesFeatures.gameFrameTitleBackGroundColor);
        // Filled after the border, so the border is drawn again over it just below.
        g.fillRect(IFramesFeatures.gameFrameLeftTopX, 
                   IFramesFeatures.gameFrameLeftTopY, 
                   IFramesFeatures.gameFrameLength, 
                   IFramesFeatures.titleFrameWidth);
        g.setColor(IFramesFeatures.mainFrameBorderColor);
        g.drawRect(218, 
                   IFramesFeatures.gameFrameLeftTopY, 
                   201, 
                   IFramesFeatures.titleFrameWidth);
        // the title
        drawTitleInRectCenter(mainApplet,
        								"Lines " + 0, 
        			               IFramesFeatures.titleFrameFont, 
        			               IFramesFeatures.titleFrameTextColor, 
        			               IFramesFeatures.gameFrameLeftTopX, 
        			               IFramesFeatures.gameFrameLeftTopY, 
        			               IFramesFeatures.gameFrameLength, 
        			               IFramesFeatures.titleFrameWidth);
        
        // The frame for the next figure (for the game)
        // Background painted
        g.setColor(IFramesFeatures.nextFigFrameBackGroundColor);
        // Same sequence for the next-figure frame.
        g.fillRect(IFramesFeatures.nextFigFrameLeftTopX, 
                   IFramesFeatures.nextFigFrameLeftTopY, 
                   IFramesFeatures.nextFigFrameLength, 
                   IFramesFeatures.nextFigFrameWidth);
        // bordures
        g.setColor(IFramesFeatures.mainFrameBorderColor);
        g.drawRect(IFramesFeatures.nextFigFrameLeftTopX, 
                   IFramesFeatures.nextFigFrameLeftTopY, 
                   IFramesFeatures.nextFigFrameLength, 
                   IFramesFeatures.nextFigFrameWidth);
        // title area
        g.setColor(IFramesFeatures.nextFigFrameTitleBackGroundColor);
        g.fillRect(IFramesFeatures.nextFigFrameLeftTopX, 
                  IFramesFeatures.nextFigFrameLeftTopY, 
                  IFramesFeatures.nextFigFrameLength, 
                  IFramesFeatures.titleFrameWidth);
        g.setColor(IFramesFeatures.mainFrameBorderColor);
        g.drawRect(IFramesFeatures.nextFigFrameLeftTopX, 
        		 IFramesFeatures.nextFigFrameLeftTopY, 
                 IFramesFeatures.nextFigFrameLength, 
                 IFramesFeatures.titleFrameWidth);
        // the title
        drawTitleInRectCenter(mainApplet,
        								"Next", 
        					       IFramesFeatures.titleFrameFont, 
        					       IFramesFeatures.titleFrameTextColor, 
        					       IFramesFeatures.nextFigFrameLeftTopX, 
        					       IFramesFeatures.nextFigFrameLeftTopY, 
        					       IFramesFeatures.nextFigFrameLength, 
        					       IFramesFeatures.titleFrameWidth);
        
        // The frame for score
        // background painted
        g.setColor(IFramesFeatures.scoreFrameBackGroundColor);
        // The score text is drawn before the title band is filled, so any text that falls inside
        // the band area is painted over by the band.
        g.fillRect(IFramesFeatures.scoreFrameLeftTopX, 
                   IFramesFeatures.scoreFrameLeftTopY, 
                   IFramesFeatures.scoreFrameLength, 
                   IFramesFeatures.scoreFrameWidth);
        // bordures
        g.setColor(IFramesFeatures.mainFrameBorderColor);
        g.drawRect(IFramesFeatures.scoreFrameLeftTopX, 
                   IFramesFeatures.scoreFrameLeftTopY, 
                   IFramesFeatures.scoreFrameLength, 
                   IFramesFeatures.scoreFrameWidth);
        // text
		drawScore(IFramesCoordSys.scoreCoordSys,
						g,
						IFramesFeatures.titleFrameFont,
						IFramesCoordSys.scoreXposition,
						IFramesCoordSys.scoreYposition,
						IConst.SCORE_TEXT_COLOR,
						0);
		
        // score title area
        g.setColor(IFramesFeatures.scoreFrameTitleBackGroundColor);
        // The band goes on last among the fills so it sits above the score text, then gets its own
        // outline and title.
        g.fillRect(IFramesFeatures.scoreFrameLeftTopX, 
        		  IFramesFeatures.scoreFrameLeftTopY, 
                  IFramesFeatures.scoreFrameLength, 
                  IFramesFeatures.titleFrameWidth);
        g.setColor(IFramesFeatures.mainFrameBorderColor);
        g.drawRect(IFramesFeatures.scoreFrameLeftTopX, 
        		 IFramesFeatures.scoreFrameLeftTopY,
                 IFramesFeatures.scoreFrameLength, 
                 IFramesFeatures.titleFrameWidth);
        // the title
        drawTitleInRectCenter(mainApplet,
        						   "Score", 
        					       IFramesFeatures.titleFrameFont, 
        					       IFramesFeatures.titleFrameTextColor, 
        					       IFramesFeatures.scoreFrameLeftTopX, 
        					       IFramesFeatures.scoreFrameLeftTopY, 
        					       IFramesFeatures.scoreFrameLength, 
        					       IFramesFeatures.titleFrameWidth);
	}
	
	/**
	 * Draw all static elements of the stats area.
	 * Here are painted geometric figures and their number of occurences.
	 * 
	 * @param statsCoordSys Coordinates of the area where to draw.
	 * @param g The java graphical device.
	 * @param font The font for statistic data.
	 * @param statsFiguresTotalsMap A map containing as keys the Figure numbers and as values, the number of this occurence type.
	 */
	public static void drawStatFigures(CoordinateSystem statsCoordSys, 
									   Graphics g, 
									   Font font, 
									   Map statsFiguresTotalsMap) {
		
		
		// Grid positions in stats coordinate units, not pixels. The seven figures are placed at
		// rows firstFigureY+0, +2, +6, +8, +12, +14 and +18, all in column 3, so with firstFigureY
		// 2 the pyramid starts at row 2 and the bar at row 20.
		int firstFigureX = 3;
		int firstFigureY = 2;
		
		// The pyramide FIGURE
		PyramideFigure pyramideFigure = new PyramideFigure(statsCoordSys,
									                       statsCoordSys.getUnitPix(),
									                       IConst.PROPORTION_MAIN_INSIDE_SQUARE,
									                       firstFigureX,
									                       firstFigureY,
									                       IConst.PYRAMIDE_FIGURE_COLOR);
		// Figure shapes are drawn with their own colour, so the font set just after does not
		// affect them.
		pyramideFigure.draw(g);
		
		// Sets the font on g for later text; drawStatTotals sets it again itself.
		g.setFont(font);
		
		// The RIGHT ELBOW FIGURE
		RightElbowFigure rightElbow = new RightElbowFigure(statsCoordSys,
										                   statsCoordSys.getUnitPix(),
										                   IConst.PROPORTION_MAIN_INSIDE_SQUARE,
										                   firstFigureX,
										                   firstFigureY + 2,
										                   IConst.RIGHT_ELBOW_FIGURE_COLOR);
		rightElbow.draw(g);
		
		// The RIGHT SCALE FIGURE
		RightScaleFigure rightScale = new RightScaleFigure(statsCoordSys,
										                   statsCoordSys.getUnitPix(),
										                   IConst.PROPORTION_MAIN_INSIDE_SQUARE,
										                   firstFigureX,
										                   firstFigureY + 6,
										                   IConst.RIGHT_SCALE_FIGURE_COLOR);
		rightScale.draw(g);
		
		// The CUBE FIGURE
		CubeFigure cube = new CubeFigure(statsCoordSys,
						                   statsCoordSys.getUnitPix(),
						                   IConst.PROPORTION_MAIN_INSIDE_SQUARE,
						                   firstFigureX,
						                   firstFigureY + 8,
						                   IConst.CUBE_FIGURE_COLOR);
		cube.draw(g);
		
		// The LEFT SCALE FIGURE
		LeftScaleFigure leftScale = new LeftScaleFigure(statsCoordSys,
									                    statsCoordSys.getUnitPix(),
									                    IConst.PROPORTION_MAIN_INSIDE_SQUARE,
									                    firstFigureX,
									                    firstFigureY + 12,
									                    IConst.LEFT_SCALE_FIGURE_COLOR);
		leftScale.draw(g);
		
		// The LEFT ELBOW FIGURE
		LeftElbowFigure leftElbow = new LeftElbowFigure(statsCoordSys,
									                    statsCoordSys.getUnitPix(),
									                    IConst.PROPORTION_MAIN_INSIDE_SQUARE,
									                    firstFigureX,
									                    firstFigureY + 14,
									                    IConst.LEFT_ELBOW_FIGURE_COLOR);
		leftElbow.draw(g);
		
		// The BAR FIGURE
		BarFigure barFigure = new BarFigure(statsCoordSys,
							                   statsCoordSys.getUnitPix(),
							                   IConst.PROPORTION_MAIN_INSIDE_SQUARE,
							                   firstFigureX,
							                   firstFigureY + 18,
							                   IConst.BAR_FIGURE_COLOR);
		// Last figure; its count is drawn at row firstFigureY+19, one below its top row.
		barFigure.draw(g);
		
		// Now draw the stats totals
		drawStatTotals(statsCoordSys,
				       g, 
				       font,
				       firstFigureX,
				       firstFigureY,
				       IConst.STATS_TOTALS_COLOR,
				       statsFiguresTotalsMap);
	}
	
	/**
	 * Draw all the score areas.
	 * That is :
	 *  - Total score up to the screen, in high
	 *  - Command instruction below
	 * 
	 * @param scoreCoordSys
	 * @param g
	 * @param font
	 * @param Xstart
	 * @param Ystart
	 * @param scoreTextColor
	 * @param score
	 */
	public static void drawScore(CoordinateSystem scoreCoordSys, 
							           Graphics g, 
							           Font font,
							           int Xstart,
							           int Ystart,
							           Color scoreTextColor,
							           int score) {
		
			// Colour and font stay set on g after this method returns, so callers that draw
			// afterwards must set their own.
			g.setColor(scoreTextColor);
			g.setFont(font);
			// The number starts three columns right of Xstart and "pts" at eleven columns beyond
			// it, so a score wide enough to pass eleven columns would overlap "pts".
			Helper.drawStringToCoordSys(scoreCoordSys, g, Xstart + 3, Ystart, score + "");
			Helper.drawStringToCoordSys(scoreCoordSys, g, Xstart + 14, Ystart, "pts");
			
			
			// The key help uses half the given font size, rounded down by integer division, so a
			// size of 15 gives 7.
			g.setFont(new Font("Courier New",
								Font.BOLD,
								font.getSize() / 2));
			// Key labels are drawn in column Xstart, at rows Ystart+12, +17 and +22.
			Helper.drawStringToCoordSys(scoreCoordSys, g, Xstart, Ystart + 12, "'e':");
			Helper.drawStringToCoordSys(scoreCoordSys, g, Xstart, Ystart + 17, "'d':");
			Helper.drawStringToCoordSys(scoreCoordSys, g, Xstart, Ystart + 22, "'ENTER':");

			// Descriptions start four columns right of the labels; the two rotate entries each
			// take two rows (+12/+14 and +17/+19), which is why the labels are five rows apart.
			Helper.drawStringToCoordSys(scoreCoordSys, g, Xstart + 4, Ystart + 12, "rotate");
			Helper.drawStringToCoordSys(scoreCoordSys, g, Xstart + 4, Ystart + 14, "clockwise");
			Helper.drawStringToCoordSys(scoreCoordSys, g, Xstart + 4, Ystart + 17, "rotate");
			Helper.drawStringToCoordSys(scoreCoordSys, g, Xstart + 4, Ystart + 19, "anti clockwise");
			// "Pause" starts at Xstart+7, further right than the other descriptions, because the
			// "'ENTER':" label beside it is longer.
			Helper.drawStringToCoordSys(scoreCoordSys, g, Xstart + 7, Ystart + 22, "Pause");

	}
	
	/**
	 * Writes one count per figure ID in a column four units right of the figures. The rows are
	 * firstFigureY+1, +4, +7, +10, +13, +16 and +19, so each count sits one row below the top row
	 * of its figure as placed by drawStatFigures. Only toString is called on the map values, and
	 * keys are looked up as Integer objects, so the map must be keyed by Integer.
	 */
	public static void drawStatTotals(CoordinateSystem statsCoordSys, 
									  Graphics g, 
									  Font font,
									  int firstFigureX,
	    							  int firstFigureY,
	    							  Color colorStats,
	    							  Map statsFiguresTotalsMap) {
		// Font and colour are set here so the totals do not depend on what g held before the call.
		g.setFont(font);
		g.setColor(colorStats);
		
		// Number of occurences of each figure ID, one per row
		Helper.drawStringToCoordSys(statsCoordSys, 
				   g, 
				   firstFigureX + 4,
				   firstFigureY + 1, 
				   statsFiguresTotalsMap.get(new Integer(IConst.PYRAMIDE_FIGURE_ID)).toString());
		// Each lookup builds a new Integer key; HashMap compares keys with equals, so it finds the
		// entry put with the same int value.
		Helper.drawStringToCoordSys(statsCoordSys, 
								   g, 
								   firstFigureX + 4,
								   firstFigureY + 4, 
								   statsFiguresTotalsMap.get(new Integer(IConst.RIGHT_ELBOW_FIGURE_ID)).toString());
		Helper.drawStringToCoordSys(statsCoordSys, 
								   g, 
								   firstFigureX + 4,
								   firstFigureY + 7, 
								   statsFiguresTotalsMap.get(new Integer(IConst.RIGHT_SCALE_FIGURE_ID)).toString());
		Helper.drawStringToCoordSys(statsCoordSys, 
								   g, 
								   firstFigureX + 4,
								   firstFigureY + 10, 
								   statsFiguresTotalsMap.get(new Integer(IConst.CUBE_FIGURE_ID)).toString());
		Helper.drawStringToCoordSys(statsCoordSys, 
								   g, 
								   firstFigureX + 4,
								   firstFigureY + 13, 
								   statsFiguresTotalsMap.get(new Integer(IConst.LEFT_SCALE_FIGURE_ID)).toString());
		Helper.drawStringToCoordSys(statsCoordSys, 
								   g, 
								   firstFigureX + 4,
								   firstFigureY + 16, 
								   statsFiguresTotalsMap.get(new Integer(IConst.LEFT_ELBOW_FIGURE_ID)).toString());
		Helper.drawStringToCoordSys(statsCoordSys, 
								   g, 
								   firstFigureX + 4,
								   firstFigureY + 19, 
								   statsFiguresTotalsMap.get(new Integer(IConst.BAR_FIGURE_ID)).toString());
	}
	
	/**
	 * Centres a string in a rectangle given by its top-left corner, its length (horizontal size)
	 * and its width (vertical size). For a rectangle at x 10 of length 200 and a 60-pixel-wide
	 * title, the text starts at 10 + 100 - 30 = 80. The baseline sits at the vertical middle plus
	 * the font descent, so for a top of 5, a width of 30 and a descent of 4 it is 5 + 15 + 4 = 24.
	 */
	public static void drawTitleInRectCenter(MainApplet mainApplet,
			                                 String title,
										     Font font,
										     Color titleColor,
										     int rectLeftTopX,
										     int rectLeftTopY,
										     int rectLength,
										     int rectWidth) {
		
		// Draws on a new Graphics from the main paint image, not on a Graphics passed in, so the
		// title always goes to that image.
		Graphics g = mainApplet.getMainPaintImage().getGraphics();
		// Metrics come from the applet component for the given font; they must match the font set
		// on g below, or the centring is off.
		FontMetrics fontMetrics = mainApplet.getFontMetrics(font);
		int titleDescent = fontMetrics.getDescent();
		// Integer division of both halves drops remainders, so an odd length or title width can
		// shift the text left by up to one pixel.
		int titleLength = fontMetrics.stringWidth(title);
		int startTitleX = rectLeftTopX + rectLength/2 - titleLength/2;
	    int startTitleY = rectLeftTopY + rectWidth/2 + titleDescent;					       
        
		// The font is set on a Graphics used only by this call, so it does not carry over to other
		// callers.
		g.setFont(font);
        // The previous colour is saved and restored around the title; only the colour is restored,
        // not the font.
        Color originalColor = g.getColor();
        g.setColor(titleColor);
        g.drawString(title, startTitleX, startTitleY);
        g.setColor(originalColor);
	}

}
