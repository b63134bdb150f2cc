/*
 * Blinks a centred message over the game area. Each cycle fills a 200×400 off-screen image with
 * the game background, draws the text, copies it to the applet's shared image at the game origin,
 * waits, then redraws the text in the erasing colour and copies again. Before the game starts, it
 * shows PRESS ENTER / TO START until the start. Once the game has started and firstPauseDone is
 * set, it shows PAUSE while pauseState stays true. The static volatile flags are shared with other
 * threads. threadOver reports the end of run, and after a pause run also redraws the settled
 * blocks and notifies threads waiting on this object.
 */
package fr.ralvavia.tetris;

import fr.ralvavia.tetris.constants.IFramesCoordSys;
import fr.ralvavia.tetris.constants.IFramesFeatures;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class PressEnterThread extends Thread {

	private final static String PRESS_ENTER = "PRESS ENTER";

	private final static String TO_START = "TO START";

	private final static String PAUSE = "PAUSE";

	private MainApplet mainApplet;

	public static volatile boolean threadOver;

	static volatile boolean pauseState;

	static volatile boolean firstPauseDone;

	private Font font;

	private Color drawingColor;

	private Color erasingColor;

	// ------------------------

	public PressEnterThread(MainApplet mainApplet, Font font,
			Color drawingColor, Color erasingColor) {

		this.mainApplet = mainApplet;

		this.font = font;

		this.drawingColor = drawingColor;

		this.erasingColor = erasingColor;
	}

	// ------------------------

	public void run() {

		if (mainApplet.isGameStarted()) {

			// Pause mode: keeps blinking while pauseState is true; runCore returns early once it
			// turns false.
			while (pauseState == true) {
				runCore();
			}

			threadOver = true;

			/*
			 * We redraw all the Bloc to avoid loss of Bloc present in the last
			 * draw of the title
			 */
			Helper.draw(IFramesCoordSys.gameCoordSys, mainApplet
					.getMainPaintImage().getGraphics(), StaticBloc
					.getInstance().getStaticUnitSquaresMap());

			// notify requires holding this object's monitor; it wakes a thread waiting on this
			// PressEnterThread.
			synchronized (this) {
				this.notify();
			}

			return;
		}

		// Intro mode: blinks until the applet reports that the game started.
		while (!mainApplet.isGameStarted()) {
			runCore();
		}

		threadOver = true;

		return;
	}

	// ------------------

	private void runCore() {

		Image offScreenImage = mainApplet.createImage(200, 400);

		Graphics offScreenGraphics = offScreenImage.getGraphics();

		Graphics mainPaintGraphics = mainApplet.getMainPaintImage()
				.getGraphics();

		// Lengths passed to Helper.pause: one cycle spends 1300 with the text shown and 500 with
		// it erased.
		int drawingTime = 1300;

		int erasingTime = 500;

		/*------------------------------
		 * First we draw the title on the
		 * offscreen image and then on the
		 * main image
		------------------------------*/

		offScreenGraphics.setColor(IFramesFeatures.gameFrameBackGroundColor);

		offScreenGraphics.fillRect(0, 0, 200, 450);

		// Shows PRESS ENTER / TO START before the game starts, and also after the start until
		// firstPauseDone is set; otherwise it shows PAUSE.
		if (!mainApplet.isGameStarted() || !firstPauseDone) {

			drawTitleInRect(mainApplet, offScreenGraphics, PRESS_ENTER, font,
					drawingColor, 0, 0, 200, 450);

			drawTitleInRect(mainApplet, offScreenGraphics, TO_START, font,
					drawingColor, 0, 50, 200, 450);

		} else {

			drawTitleInRect(mainApplet, offScreenGraphics, PAUSE, font,
					drawingColor, 0, 0, 200, 450);

		}

		mainPaintGraphics.drawImage(offScreenImage, IFramesCoordSys.gameCoordSys_originXPix, IFramesCoordSys.gameCoordSys_originYPix, mainApplet);

		mainApplet.repaint();

		// Once the game runs unpaused, the cycle stops here instead of waiting, so the loop in run
		// can exit at once.
		if (mainApplet.isGameStarted() && pauseState == false) {
			return;
		}

		Helper.pause(drawingTime);

		/*-----------------------
		 * Then we erase the title from
		 * the offscreen image and then
		 * from the main image
		------------------------*/

		if (!mainApplet.isGameStarted() || !firstPauseDone) {

			// Erasing redraws the same strings in erasingColor over the filled image rather than
			// refilling it.
			drawTitleInRect(mainApplet, offScreenGraphics, PRESS_ENTER, font,
					erasingColor, 0, 0, 200, 450);

			drawTitleInRect(mainApplet, offScreenGraphics, TO_START, font,
					erasingColor, 0, 50, 200, 450);

		} else {

			drawTitleInRect(mainApplet, offScreenGraphics, PAUSE, font,
					erasingColor, 0, 0, 200, 450);

		}

		mainPaintGraphics.drawImage(offScreenImage, IFramesCoordSys.gameCoordSys_originXPix, IFramesCoordSys.gameCoordSys_originYPix, mainApplet);

		mainApplet.repaint();

		// Same check after the erase, so a resume noticed mid-cycle skips the final wait.
		if (mainApplet.isGameStarted() && pauseState == false) {
			return;
		}

		Helper.pause(erasingTime);

		/*
		 * We restart the runCore
		 */

		return;
	}

	// ---------------------

	public static void drawTitleInRect(MainApplet mainApplet, Graphics g,
			String title, Font font, Color titleColor, int rectLeftTopX,
			int rectLeftTopY, int rectLength, int rectWidth) {

		FontMetrics fontMetrics = mainApplet.getFontMetrics(font);

		int titleDescent = fontMetrics.getDescent();

		int titleLength = fontMetrics.stringWidth(title);

		g.setFont(font);

		g.setColor(titleColor);

		// Centres the text horizontally using integer division: rectLength 200 and a text 90 wide
		// give 0 + 100 - 45 = 55.
		int startTitleX = rectLeftTopX + rectLength / 2 - titleLength / 2;

		// y = top + rectWidth / 3 + descent: with top 0 and 450, 150 + descent; TO_START with top
		// 50 lands 50 px lower.
		int startTitleY = rectLeftTopY + rectWidth / 3 + titleDescent;

		g.drawString(title, startTitleX, startTitleY);

	}

}
