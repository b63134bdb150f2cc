package fr.ralvavia.tetris;

import fr.ralvavia.tetris.constants.IConst;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.List;

/**
 * 
 * IntroThread class to play Tetris intro animations in sequence and then run
 * the rainbow T animation until the game is entered
 * 
 */
public class IntroThread extends Thread {

	private static IntroThread instance;
	MainApplet mainApplet;

	/**
	 * These flags are volatile because other threads poll them.
	 */
	public static volatile boolean threadOver = false;
	public static volatile boolean animeIntroOver = false;

	Color firstColor = IConst.INTRO_ANIM_BKGD_COLOR;
	Color secondColor = IConst.INTRO_ANIM_FRGD_COLOR;

	/**
	 * These are set by animateTetris and read by run, so animeIntro must finish before start.
	 */
	int finalTx = 0;
	int finalTy = 0;

	private static Object Lock = new Object();

	private IntroThread(MainApplet mainApplet) {
		this.mainApplet = mainApplet;
	}

	public static IntroThread getInstance(MainApplet mainApplet) {
		if (instance == null)
			synchronized (Lock) {
				if (instance == null)
					instance = new IntroThread(mainApplet);
			}
		return instance;
	}

	@Override
	public void run() {
		Sound.getInstance(mainApplet).playIntroMusicInLoop();
		runRainbowT(finalTx, finalTy, secondColor);
	}

	public void animeIntro() {
		animateSphere(firstColor, secondColor);
		Helper.pause(300);
		animateTetris(firstColor, secondColor);
		animateVladimirChikhaoui();
		animeIntroOver = true;
	}

	/**
	 * Animates a sphere growing, shrinking and then expanding over the main
	 * frame
	 * 
	 * @param firstColor
	 * @param secondColor
	 */
	private void animateSphere(Color firstColor, Color secondColor) {

		Graphics offScreenGraphics = mainApplet.getMainPaintImage()
				.getGraphics();

		// Point of (X,Y) coordinates of the left top outside Frame
		int mainFrameWithoutBorderLeftTopX = 10;
		int mainFrameWithoutBorderLeftTopY = 10;

		int mainFrameWithoutBorderLength = 598;
		int mainFrameWithoutBorderWidth = 468;

		// Point of (X,Y) coordinates of the left top outside Oval
		int origXOval = mainFrameWithoutBorderLeftTopX
				+ mainFrameWithoutBorderLength / 7;
		int origYOval = mainFrameWithoutBorderLeftTopY
				+ mainFrameWithoutBorderWidth / 7;

		// Change Delta increment for faster-better aminations
		int circleSpeed = 1;

		// filling mainFrame area with rounded coordinates
		offScreenGraphics.setColor(firstColor);
		offScreenGraphics.fillRoundRect(mainFrameWithoutBorderLeftTopX,
				mainFrameWithoutBorderLeftTopY, mainFrameWithoutBorderLength,
				mainFrameWithoutBorderWidth, 15, 15);
		// Draw Painting Image on Graphics Context
		mainApplet.repaint();

		// Each frame repaints the background first, so only the current oval shows. It grows from
		// 40 to 199 pixels.
		for (int i = 40; i < 200; i += circleSpeed) {
			offScreenGraphics.setColor(firstColor);
			offScreenGraphics.fillRoundRect(mainFrameWithoutBorderLeftTopX,
					mainFrameWithoutBorderLeftTopY,
					mainFrameWithoutBorderLength, mainFrameWithoutBorderWidth,
					15, 15);
			offScreenGraphics.setColor(secondColor);
			offScreenGraphics.fillOval(origXOval, origYOval, i, i);
			mainApplet.repaint();
			if (i % 2 == 0) {
				Helper.pause(0);
			}
		}

		// There are 160 shrinking steps, each moving the origin one pixel down-right, so it ends
		// at (255, 236).
		for (int i = 200; i > 40; i -= circleSpeed) {
			offScreenGraphics.setColor(firstColor);
			offScreenGraphics.fillRoundRect(mainFrameWithoutBorderLeftTopX,
					mainFrameWithoutBorderLeftTopY,
					mainFrameWithoutBorderLength, mainFrameWithoutBorderWidth,
					15, 15);
			offScreenGraphics.setColor(secondColor);
			origXOval += circleSpeed;
			origYOval += circleSpeed;
			offScreenGraphics.fillOval(origXOval, origYOval, i, i);
			mainApplet.repaint();
			if (i % 2 == 0) {
				Helper.pause(0);
			}
		}

		// Drawing is clipped to the frame inset by 9 pixels: (19, 19, 580 x 450). Repeating
		// clipRect with the same rectangle leaves the clip unchanged.
		for (int i = 40; i < 850; i += circleSpeed) {
			offScreenGraphics.setColor(firstColor);
			offScreenGraphics.fillRoundRect(mainFrameWithoutBorderLeftTopX,
					mainFrameWithoutBorderLeftTopY,
					mainFrameWithoutBorderLength, mainFrameWithoutBorderWidth,
					15, 15);
			offScreenGraphics.clipRect(mainFrameWithoutBorderLeftTopX + 9,
					mainFrameWithoutBorderLeftTopY + 9,
					mainFrameWithoutBorderLength - 18,
					mainFrameWithoutBorderWidth - 18);
			offScreenGraphics.setColor(secondColor);
			// From i = 421 the origin moves back one pixel per step, 429 steps. The last oval sits
			// at (-174, -193) with diameter 849 and covers the whole clipped area.
			if (i > 420) {
				origXOval -= circleSpeed;
				origYOval -= circleSpeed;
			}
			offScreenGraphics.fillOval(origXOval, origYOval, i, i);
			mainApplet.repaint();
			if (i % 2 == 0) {
				Helper.pause(0);
			}
		}
	}

	/**
	 * Draws the three parts of the T one after the other, then the "ETRIS"
	 * text
	 * 
	 * @param firstColor
	 * @param secondColor
	 */
	private void animateTetris(Color firstColor, Color secondColor) {

		Graphics offScreenGraphics = mainApplet.getMainPaintImage()
				.getGraphics();

		// TSquare Sizes
		Color TSquareBorderColor = Color.BLACK;
		Color TSquareFillColor1 = Color.GREEN;
		Color TSquareFillColor2 = Color.CYAN;
		Color TSquareFillColor3 = Color.YELLOW;
		int TSquareLength = 40;

		// Decomposition of T
		int beginX1 = 70;
		int beginY1 = 50;
		// Parts 2 and 3 share the origin (110, 130) and differ only by the part index. runRainbowT
		// animates at that point.
		int beginX2 = beginX1 + TSquareLength;
		int beginY2 = beginY1 + 2 * TSquareLength;
		int beginX3 = beginX1 + TSquareLength;
		int beginY3 = beginY1 + 2 * TSquareLength;
		// Creates the last T part coordinates to call the runRainbowT Thread on
		// it
		finalTx = beginX3;
		finalTy = beginY3;

		// 1st part of T
		IntroHelper.drawBackGround(offScreenGraphics, firstColor, secondColor);
		IntroHelper.drawTSquare(offScreenGraphics, beginX1, beginY1,
				TSquareLength, TSquareBorderColor, TSquareFillColor1, 1);
		mainApplet.repaint();
		Helper.pause(400);

		// 2nd part of T
		IntroHelper.drawBackGround(offScreenGraphics, firstColor, secondColor);
		IntroHelper.drawTSquare(offScreenGraphics, beginX2, beginY2,
				TSquareLength, TSquareBorderColor, TSquareFillColor2, 2);
		mainApplet.repaint();
		Helper.pause(400);

		// 3rd part of T
		IntroHelper.drawBackGround(offScreenGraphics, firstColor, secondColor);
		IntroHelper.drawTSquare(offScreenGraphics, beginX3, beginY3,
				TSquareLength, TSquareBorderColor, TSquareFillColor3, 3);
		mainApplet.repaint();

		// Adding the text "ETRIS" next to the T
		offScreenGraphics.setFont(new Font("Courier New", Font.BOLD, 100));
		// With the values above, the text baseline is at (230, 250).
		offScreenGraphics.drawString("ETRIS", beginX1 + 4 * TSquareLength,
				beginY1 + 5 * TSquareLength);
		mainApplet.repaint();

	}

	private void animateVladimirChikhaoui() {
		Graphics offScreenGraphics = mainApplet.getMainPaintImage()
				.getGraphics();
		// Adding the text "by"
		offScreenGraphics.setFont(new Font("Courier New", Font.BOLD, 50));
		offScreenGraphics.drawString("by", 106, 347);
		mainApplet.repaint();
		// Starts the drawing of the names and waits for both to finish

		drawNamesThread drawVLADIMIRThread = new drawNamesThread(mainApplet,
				"ALAIN");
		drawNamesThread drawCHIKHAOUIThread = new drawNamesThread(mainApplet,
				"DURAND");
		drawVLADIMIRThread.start();
		drawCHIKHAOUIThread.start();

		// Both drawing threads run at the same time. The joins make animeIntroOver turn true only
		// after both have finished.
		try {
			drawVLADIMIRThread.join();
			drawCHIKHAOUIThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * runs with a synchronized(this) the "RainbowT" animation until the game
	 * is entered
	 * 
	 * @param beginX
	 * @param beginY
	 * @param backGroundColor
	 */
	public void runRainbowT(int beginX, int beginY, Color backGroundColor) {

		Graphics g = mainApplet.getMainPaintImage().getGraphics();

		int speedColorsRun = 3;

		// The list must hold at least 200 colors. The index below subtracts the size only once,
		// and i reaches j + 200. For example, size 300 and j 250 give a largest index of 150.
		List rainbowColorsList = IntroHelper.getRainbowColors();

		int colorIndex = 1;

		Color drawStringColor = IConst.CLICK_ANYWHERE_COLOR;
		Font drawStringFont = new Font("Courier New", Font.BOLD, 20);

		// Length of one side
		int TSquareLength = 40;

		// Runs until mainApplet.enterTheGame becomes true. Each j shifts the color band by one per
		// frame.
		while (true) {
			for (int j = 0; j <= rainbowColorsList.size() - 1; j++) {
				// The check and the whole frame are done under this thread object's monitor.
				synchronized (this) {
					// Keeps animating until the player enters the game
					if (!mainApplet.enterTheGame) {
						// Every 200 frames the text switches between its own color and the
						// background color, which makes it blink.
						if (j % 200 == 0) {
							if (drawStringColor.equals(backGroundColor)) {
								drawStringColor = IConst.CLICK_ANYWHERE_COLOR;
							} else {
								drawStringColor = backGroundColor;
							}
							Helper
									.drawStringColorFont(g, "CLICK ANYWHERE", beginX
											+ 5 * TSquareLength, beginY - 2
											* TSquareLength + 20, drawStringColor,
											drawStringFont);
							Helper
									.drawStringColorFont(g, "TO ENTER THE GAME",
											beginX + (int) (4.5 * TSquareLength),
											beginY - TSquareLength + 10,
											drawStringColor, drawStringFont);
						}
						Helper.pause(speedColorsRun);
						for (int i = j; i <= 5 * TSquareLength + j; i++) {
							if (i >= rainbowColorsList.size()) {
								colorIndex = i - rainbowColorsList.size();
							} else {
								colorIndex = i;
							}
							g
									.setColor((Color) rainbowColorsList
											.get(colorIndex));

							// The offset i - j runs from 0 to 200 and is split into five bands of
							// 40. Each band strokes diagonals over one region of the T, so the
							// colors flow across it.
							if (i >= j && i <= TSquareLength + j) {
								g.drawLine(beginX + i - j, beginY, beginX, beginY
										+ i - j);
							}
							if (i >= TSquareLength + 1 + j
									&& i <= 2 * TSquareLength + j) {
								g.drawLine(beginX + i - j, beginY, beginX + i - j
										- TSquareLength, beginY + TSquareLength);
							}
							if (i >= 2 * TSquareLength + 1 + j
									&& i <= 3 * TSquareLength + j) {
								g.drawLine(beginX + i - j, beginY, beginX
										+ TSquareLength, beginY + i - j
										- TSquareLength);
							}
							if (i >= 3 * TSquareLength + 1 + j
									&& i <= 4 * TSquareLength + j) {
								// left
								g.drawLine(beginX + 3 * TSquareLength, beginY + i
										- j - 3 * TSquareLength, beginX + i - j
										- TSquareLength, beginY + TSquareLength);
								// right
								g.drawLine(beginX + 2 * TSquareLength, beginY + i
										- j - 2 * TSquareLength, beginX
										+ TSquareLength, beginY + i - j
										- TSquareLength);
							}
							if (i >= 4 * TSquareLength + 1 + j
									&& i <= 5 * TSquareLength + j) {
								g.drawLine(beginX + 2 * TSquareLength, beginY + i
										- j - 2 * TSquareLength, beginX + i - j - 3
										* TSquareLength, beginY + 3 * TSquareLength);
							}
						}
						// Render this in the Main Applet instance
						mainApplet.repaint();
					} else {
						// The flag is raised just before the thread ends, so pollers can treat it
						// as the end of the animation.
						threadOver = true;
						return;
					}
				}
			}
		}
	}
}
