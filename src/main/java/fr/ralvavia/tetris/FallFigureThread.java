package fr.ralvavia.tetris;

import fr.ralvavia.tetris.constants.IConst;
import fr.ralvavia.tetris.constants.IFramesCoordSys;
import fr.ralvavia.tetris.constants.IFramesFeatures;
import fr.ralvavia.tetris.figures.AbstractFigure;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the whole game: spawn a figure, let it fall one step per fallingSpeed milliseconds, land
 * it, clear lines, and end with gameOver when a new figure cannot move.
 */
public class FallFigureThread extends Thread {
	private MainApplet mainApplet;
    AbstractFigure figure;          // the figure played
    AbstractFigure nextFigure;		// next figure after 'figure'
    AbstractFigure nextFigureToDraw;// we must have two figures for the next (one in the "figures area" (10 squares, 20 squares) and
    								// one in the "next figure area" (4 squares, 3 squares).
    
    int totalFullLines;
    int score;                         // Attention on est bloque a Integer.Max_Val !!!
    Map statsFiguresTotalsMap;
    private int fallingSpeed = 500;	// The higher it is, the slower it goes
    public static volatile boolean checkFullLineProcessing = false;		// true while full lines are being checked and deleted
    
    GameManagerThread gameManagerThread = null;

	public FallFigureThread(MainApplet mainApplet, GameManagerThread gameManagerThread) {
		this.gameManagerThread = gameManagerThread;
		this.mainApplet = mainApplet;
		statsFiguresTotalsMap = new HashMap();
		for (int i=1; i<=IConst.NUMBER_OF_FIGURES; i++) {
			statsFiguresTotalsMap.put(new Integer(i), new Integer(0));
		}
	}
	
	public void run() {
		Graphics g = mainApplet.getMainPaintImage().getGraphics();
		
		// The same random ID builds the game-area figure and the preview figure, so the preview
		// shows the shape that comes next.
		int randomFigureID = Helper.getRandomIntBetween(1, IConst.NUMBER_OF_FIGURES);
		
		figure = Helper.getFigure(IFramesCoordSys.gameCoordSys, randomFigureID);
		
		int randomNextFigureID = Helper.getRandomIntBetween(1, IConst.NUMBER_OF_FIGURES);
		nextFigure = Helper.getFigure(IFramesCoordSys.gameCoordSys, randomNextFigureID);
		nextFigureToDraw = Helper.getNextFigure(IFramesCoordSys.nextFigCoordSys, randomNextFigureID);
		nextFigureToDraw.draw(g);
		
		boolean firstOccurenceDone = false;
		while (true) {
			if (firstOccurenceDone) {
			  // Set again the current figure to the "next figure"
				figure = nextFigure;
			
			  // Change the "next figure", and the nextFigureToDraw
				randomNextFigureID = Helper.getRandomIntBetween(1, IConst.NUMBER_OF_FIGURES);
			    nextFigure = Helper.getFigure(IFramesCoordSys.gameCoordSys, randomNextFigureID);
			    nextFigureToDraw = Helper.getNextFigure(IFramesCoordSys.nextFigCoordSys, randomNextFigureID);
			    Helper.eraseCoordSys(IFramesCoordSys.nextFigCoordSys, g, IFramesFeatures.nextFigFrameBackGroundColor);
			    // Redraw the game frame borders
				g.setColor(IFramesFeatures.mainFrameBorderColor);
				g.drawRect(218, 
		                   IFramesFeatures.gameFrameLeftTopY, 
		                   201, 
		                   IFramesFeatures.gameFrameWidth);
			    nextFigureToDraw.draw(g);
			}
			// Update the statistics for the new figure
			incrementStat(figure.getFigureID(), statsFiguresTotalsMap);
			
		    refreshStats(g);
			
			// Tester si game over
			if (!figure.isMovable("DOWN")) {
				gameOver(g);
				return;
			}
			
			while(figure.isMovable("DOWN")) {
				Helper.pause(fallingSpeed);
				
				if (!PressEnterThread.pauseState) {
					// Keep the figure state unchanged while it is checked and moved down.
					synchronized(figure) {
						// Checked again under the lock because the figure may have changed while
						// this thread slept.
						if (figure.isMovable("DOWN")) {
							figure.erase(g, IFramesFeatures.gameFrameBackGroundColor);
							figure.move("DOWN");
							figure.draw(g);
						}
					}
				}
				else {
				/*
				 * If the game is paused, this thread waits on the pressEnterThread
				 * for as long as the pause lasts.
				 */
					synchronized(gameManagerThread.pressEnterThread) {
						try {
							while (PressEnterThread.pauseState) gameManagerThread.pressEnterThread.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					
				}
				// Redraw the border of the game frame title area
				g.setColor(IFramesFeatures.mainFrameBorderColor);
				g.drawRect(218, 
						   IFramesFeatures.gameFrameLeftTopY, 
		                   201,
		                   IFramesFeatures.titleFrameWidth);
				mainApplet.repaint();
				
			}//END while collision checked
			
			// Add the landed figure to the static bloc
			StaticBloc.getInstance().addToStaticBloc(((ConfigurationFigure)figure.getConfMap().get(new Integer(figure.getCurrentConf()))).getUnitSquaresMap());
			
			// Now check for full lines !!
			checkFullLineProcess(g);
			
		   ///////////////////////////////////////////////
		  //////////// prepare the figure for next loop
		 ///////////////////////////////////////////////
			firstOccurenceDone = true;
			mainApplet.repaint();
		}
			
	}
	
	private void checkFullLineProcess(Graphics g) {
		// Flag raised while full lines are checked in the game frame
		checkFullLineProcessing = true;
		// Each deleted line adds 1000 points. For example, 2 lines add 2000 to the score and 2 to
		// totalFullLines.
		int numberOfLinesDone = StaticBloc.getInstance().deleteFullLines(IFramesCoordSys.gameCoordSys, g);
		
		// Play the music if there are full lines
		if (numberOfLinesDone > 0) {
			mainApplet.getSound().playFullLineMusic();
		}
		totalFullLines += numberOfLinesDone;

		refreshLinesNumber(g, totalFullLines);
		
		score += numberOfLinesDone * 1000;
		refreshScore(g, score);
		
		
		checkFullLineProcessing = false;
	}

	private void incrementStat(int figureID, Map statsFiguresTotalsMap) {
		int givenFigureStat = 0;

		// Only figure IDs already present in the map are counted
		if (statsFiguresTotalsMap.get(new Integer(figureID)) != null) {
			givenFigureStat = ((Integer)(statsFiguresTotalsMap.get(new Integer(figureID)))).intValue();
			givenFigureStat++;
			statsFiguresTotalsMap.put(new Integer(figureID), new Integer(givenFigureStat));
		}
		
	}
	
	public void gameOver(Graphics g) {
		// The image is 200 x 400, matching cs below (10 x 20 squares of 20 pixels). It is pasted
		// at (219, 69), just under the game title band.
		Image offScreenImage = mainApplet.createImage(200, 400);
		Graphics offScreenGraphics = offScreenImage.getGraphics();
		Sound.getInstance(mainApplet).getTetrisMusic().stop();

	    // Now effacer entierement la zone des figures en affichant des carres colores aleatoirement.
		offScreenGraphics.setColor(IFramesFeatures.gameFrameBackGroundColor);
		offScreenGraphics.fillRect(0, 0, 200, 450);
		CoordinateSystem cs = new CoordinateSystem(0, 0, IFramesCoordSys.gameCoordSys_OX_MAX, IFramesCoordSys.gameCoordSys_OY_MAX, IFramesCoordSys.gameCoordSys_unitPix);
		Color randomColor = null;
		
		Map unitSquaresToDraw = new HashMap();
		Helper.pause(300);
        // Fills from the bottom row upward, one square at a time. Each step redraws every square
        // added so far plus the title, then pauses 2 ms, for 200 steps in all.
        for(int j = cs.getOy_Max() - 1; j >= 0; j--) {
            for (int i = 0; i < cs.getOx_Max(); i++) {
            	randomColor = getRandomColor();
            	unitSquaresToDraw.put(new StringBuffer(i + "").append("_").append( j).toString(), 
            			new UnitSquare("0", i, j, cs.getUnitPix(), IConst.PROPORTION_MAIN_INSIDE_SQUARE, randomColor));
            	Helper.draw(cs, offScreenGraphics, unitSquaresToDraw);
            	   PressEnterThread.drawTitleInRect(mainApplet,
            			   							offScreenGraphics, 
                	        	   "GAME OVER", 
                         		   IFramesFeatures.titleFrameFont, 
                		           IConst.GAME_OVER_COLOR, 
                			       0, 
                			       0, 
                			       200, 
                			       450);
            	g.drawImage(offScreenImage,
 				   IFramesCoordSys.gameCoordSys_originXPix, 
 				   IFramesCoordSys.gameCoordSys_originYPix,
 				   mainApplet);
            	mainApplet.repaint();
            	Helper.pause(2);
            }
        }
        // On lance la MUSIQUE GAME OVER
		Sound.getInstance(mainApplet).playGameOverMusic();

		// just wait 5 seconds, after we restart a new game
		mainApplet.setGameStarted(false);
		PressEnterThread.firstPauseDone = false;
		PressEnterThread.threadOver = false;
		StaticBloc.getInstance().setStaticUnitSquaresMap(new HashMap());
		
		mainApplet.setGameManagerThread(null);
		Helper.pause(5000);
		mainApplet.setGameManagerThread(new GameManagerThread(mainApplet));
		mainApplet.getGameManagerThread().start();
		
	}

	private Color getRandomColor() {
		Color result = null;
		int randomNumber = Helper.getRandomIntBetween(1, 4);
		
		switch (randomNumber) {
			case 1:
				result = Color.RED;
				break;
			case 2:
				result = Color.YELLOW;
				break;
			case 3:
				result = IConst.TETRIS_BLUE_COLOR;
				break;
			case 4:
				result = IConst.TETRIS_GREEN_COLOR;
				break;
			default:
				break;
		}

		return result;
	}
	
	public void refreshLinesNumber(Graphics g, int numberOfLineTotal) {
		// Effacer le rectangle de titre en le remplissant du background color
		g.setColor(IFramesFeatures.gameFrameTitleBackGroundColor);
	    // Clears the game title band, x 219 to 419 and y 19 to 69, before writing the new line
	    // count.
	    g.fillRect(IFramesFeatures.gameFrameLeftTopX, 
	               IFramesFeatures.gameFrameLeftTopY, 
	               IFramesFeatures.gameFrameLength, 
	               IFramesFeatures.titleFrameWidth);
		g.setColor(IFramesFeatures.mainFrameBorderColor);
	    g.drawRect(218, 
	    		   IFramesFeatures.gameFrameLeftTopY, 
                   201, 
                   IFramesFeatures.titleFrameWidth);
		// Re-ecrire le titre !
		Draw.drawTitleInRectCenter(mainApplet,
									  "Lines " + numberOfLineTotal,
	                                  IFramesFeatures.titleFrameFont,
                                      IFramesFeatures.titleFrameTextColor,
                                      IFramesFeatures.gameFrameLeftTopX,
                                      IFramesFeatures.gameFrameLeftTopY,
                                      IFramesFeatures.gameFrameLength,
                                      IFramesFeatures.titleFrameWidth);
	}
	
	public void refreshStats(Graphics g) {
		// The image is pasted at (19, 69), just below the stats title band. Its coordinate system
		// starts at (0, 0) of the image.
		Image offScreenImage = mainApplet.createImage(200, 400);
		Graphics offScreenGraphics = offScreenImage.getGraphics();
	    // Now effacer entierement la zone des stats en affichant le background color.
		offScreenGraphics.setColor(IFramesFeatures.statsFrameBackGroundColor);
		offScreenGraphics.fillRect(0, 0, 200, 450);
		// La bordure est repeinte
        offScreenGraphics.setColor(IFramesFeatures.mainFrameBorderColor);
        offScreenGraphics.drawRect(0, 0, 199, 450);
        CoordinateSystem statsRedrawnCoordSys = new CoordinateSystem(0, 0, IFramesCoordSys.statsCoordSys_OX_MAX, IFramesCoordSys.statsCoordSys_OY_MAX, IFramesCoordSys.statsCoordSys_unitPix);
        Draw.drawStatFigures(statsRedrawnCoordSys, 
        				offScreenGraphics, 
        				IFramesCoordSys.titleFrameFont, 
        				statsFiguresTotalsMap); 
        Draw.drawStatTotals(statsRedrawnCoordSys,
        				offScreenGraphics,
        				IFramesCoordSys.titleFrameFont,
        				IFramesCoordSys.firstFigureX,
        				IFramesCoordSys.firstFigureY,
        				IConst.STATS_TOTALS_COLOR,
        				statsFiguresTotalsMap);
        
        g.drawImage(offScreenImage,
        		    IFramesCoordSys.statsCoordSys_originXPix, 
        		    IFramesCoordSys.statsCoordSys_originYPix,
                    mainApplet);
	}
	
	public void refreshScore(Graphics g, int score) {
		// The 180 x 250 image is pasted at (419, 219), under the score title band. It reaches y
		// 469, the bottom of the score frame.
		Image offScreenImage = mainApplet.createImage(180, 250);
		Graphics offScreenGraphics = offScreenImage.getGraphics();
		CoordinateSystem scoreRedrawnCoordSys = new CoordinateSystem(0, 0, IFramesCoordSys.scoreCoordSys_OX_MAX, 9, IFramesCoordSys.scoreCoordSys_unitPix);
		// Repeindre le fond
		offScreenGraphics.setColor(IFramesFeatures.scoreFrameBackGroundColor);
		offScreenGraphics.fillRect(0, 0, 180, 300);
		offScreenGraphics.setColor(IFramesFeatures.mainFrameBorderColor);
        offScreenGraphics.drawRect(0, 0, 180, 300);
        // Dessiner le nouveau score
		Draw.drawScore(scoreRedrawnCoordSys, 
			      offScreenGraphics,
			      IFramesFeatures.titleFrameFont,
			      IFramesCoordSys.scoreXposition,
			      IFramesCoordSys.scoreYposition,
			      IConst.SCORE_TEXT_COLOR,
			      score);
		
        g.drawImage(offScreenImage,
        		    IFramesCoordSys.scoreCoordSys_originXPix, 
        		    IFramesCoordSys.scoreCoordSys_originYPix,
                    mainApplet);
	}
	
	public AbstractFigure getFigure() {
		return figure;
	}
	public void setFigure(AbstractFigure figure) {
		this.figure = figure;
	}
}
