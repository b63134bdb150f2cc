package fr.ralvavia.tetris;

import fr.ralvavia.tetris.constants.IConst;
import fr.ralvavia.tetris.constants.IFramesFeatures;
import fr.ralvavia.tetris.figures.AbstractFigure;

import java.awt.Graphics;

/**
 * <b>GameManagerThread</b> is a Thread class responsible for <b>initializing</b>
 *  the game contexts (all frames features). It also hold key events like (
 *  "ENTER", "DOWN", "LEFT", "RIGHT") and launch the actual game by running the
 *   FallFigureThread
 * 
 */
public class GameManagerThread extends Thread {

	// Main Applet or Main Class
	public static MainApplet mainApplet;

	// Thread blinking the press enter / pause text
	PressEnterThread pressEnterThread = null;
	// Thread making the figures fall
	FallFigureThread fallFigureThread = null;

	/**
	 * The applet is kept in a static field, so every instance shares it and the last one
	 * constructed replaces it.
	 */
	public GameManagerThread(MainApplet mainApplet) {
		GameManagerThread.mainApplet = mainApplet;
	}

	/**
	 * Draws the static frames, then starts the blinking text only while the game has not started.
	 * The null check makes repeated calls reuse one blinking thread.
	 */
	public void run() {

		// Draw the static frames : main frame, title frame, score frame, next
		// figure frame, instructions frame
		Draw.drawStaticFrame(mainApplet);
		// Draw Painting Image on Graphics Context
		mainApplet.repaint();

		// Launches the PressEnter Thread to blink the PRESS ENTER TO START
		// message
		if (!mainApplet.isGameStarted()) {
			if (pressEnterThread == null) {
				pressEnterThread = new PressEnterThread(mainApplet,
						IFramesFeatures.titleFrameFont,
						IConst.PRESS_ENTER_TEXT_COLOR,
						IFramesFeatures.gameFrameBackGroundColor);
			}
			if (!pressEnterThread.isAlive())
				pressEnterThread.start();
		}

	}

	/**
	 * Method called when KeyENTER is fired to pause and resume the Game. Also
	 * launches the FallFigureThread to start a new game.
	 * 
	 */
	public void keyENTERevent() {
		// Prepares the drawing to clear the PressEnter button and launch the
		// FallFigureThread and the TetrisMusicInLoop
		if (!mainApplet.isGameStarted()) {
			// The started flag is set before the wait below. The call then polls every millisecond
			// and blocks the caller until PressEnterThread.threadOver turns true.
			mainApplet.setGameStarted(true);
			while (!PressEnterThread.threadOver) {
				// Sleep for a while to force PressEnterThread to finish its job
				Helper.pause(1);
			}
			// Reset value for another game
			PressEnterThread.threadOver = false;

			// Draw Again all static Frames (after pressEnter text is cleared)
			Draw.drawStaticFrame(mainApplet);
			// Draw Painting Image on Graphics Context
			mainApplet.repaint();
			// Stop the intro music
			mainApplet.sound.getIntroMusic().stop();
			// playTetrisMusicInLoop
			mainApplet.sound.playTetrisMusicInLoop();

			// This will prepare the drawing in the constructor and launch the
			// drawing with Start
			fallFigureThread = new FallFigureThread(mainApplet, this);
			// This will launch the game and put a figure to fall
			fallFigureThread.start();

		} else {
			// Works as a toggle to switch to pause
			if (PressEnterThread.pauseState) {
				// A second ENTER during a pause only clears the flag. The move handlers below test
				// pauseState, so moves work again at once.
				PressEnterThread.pauseState = false;
			} else if (!FallFigureThread.checkFullLineProcessing) {
				PressEnterThread.firstPauseDone = true;
				// A new thread is built for every pause because a Thread object can be started
				// only once.
				pressEnterThread = new PressEnterThread(mainApplet,
						IFramesFeatures.titleFrameFont,
						IConst.PAUSE_TEXT_COLOR,
						IFramesFeatures.gameFrameBackGroundColor);
				// pauseState is raised before the blinking thread starts, so moves are already
				// blocked when it runs.
				PressEnterThread.pauseState = true;
				if (!pressEnterThread.isAlive()) {
					pressEnterThread.start();
				}
			}
		}
	}

	/**
	 * Method called when KeyDOWN is fired. Move one step DOWN the falling
	 * AbstractFigure
	 * 
	 */
	public void keyDOWNevent() {
		// Nothing happens before the first ENTER, when there is no FallFigureThread yet, or while
		// no figure is falling.
		if (fallFigureThread != null && fallFigureThread.getFigure() != null) {
			AbstractFigure temp = fallFigureThread.getFigure();
			Graphics g = mainApplet.getMainPaintImage().getGraphics();
			// The started, pause and isMovable checks run inside the figure's lock, so they still
			// hold when erase, move and draw run. Other code locking the same figure cannot
			// interleave.
			synchronized (temp) {
				if (mainApplet.isGameStarted() && !PressEnterThread.pauseState
						&& temp.isMovable("DOWN")) {
					// The old cells are erased with the background color before moving, then
					// redrawn, so only the new position stays visible.
					temp.erase(g,
							IFramesFeatures.gameFrameBackGroundColor);
					temp.move("DOWN");
					temp.draw(g);
				}
			}
		}
	}

	/**
	 * Method called when KeyLEFT is fired. Move one step LEFT the falling
	 * AbstractFigure
	 * 
	 */
	public void keyLEFTevent() {
		// Same pattern as keyDOWNevent, one step to the left.
		if (fallFigureThread != null && fallFigureThread.getFigure() != null) {
			AbstractFigure temp = fallFigureThread.getFigure();
			Graphics g = mainApplet.getMainPaintImage().getGraphics();
			synchronized (temp) {
				if (mainApplet.isGameStarted() && !PressEnterThread.pauseState
						&& temp.isMovable("LEFT")) {
					temp.erase(g,
							IFramesFeatures.gameFrameBackGroundColor);
					temp.move("LEFT");
					temp.draw(g);
				}
			}
		}
	}

	/**
	 * Method called when KeyRIGHT is fired. Move one step RIGHT the falling
	 * AbstractFigure
	 * 
	 */
	public void keyRIGHTevent() {
		// Same pattern as keyDOWNevent, one step to the right.
		if (fallFigureThread != null && fallFigureThread.getFigure() != null) {
			AbstractFigure temp = fallFigureThread.getFigure();
			Graphics g = mainApplet.getMainPaintImage().getGraphics();
			synchronized (temp) {
				if (mainApplet.isGameStarted() && !PressEnterThread.pauseState
						&& temp.isMovable("RIGHT")) {
					temp.erase(g,
							IFramesFeatures.gameFrameBackGroundColor);
					temp.move("RIGHT");
					temp.draw(g);
				}
			}
		}
	}

	/**
	 * Method called when KeyE is fired. Rotate CLOCKWISE the falling
	 * AbstractFigure
	 * 
	 */
	public void keyEletterEvent() {
		// Same pattern as keyDOWNevent, rotating with true as the argument.
		if (fallFigureThread != null && fallFigureThread.getFigure() != null) {
			AbstractFigure temp = fallFigureThread.getFigure();
			Graphics g = mainApplet.getMainPaintImage().getGraphics();
			synchronized (temp) {
				if (mainApplet.isGameStarted() && !PressEnterThread.pauseState
						&& temp.isRotatable(true)) {
					temp.erase(g,
							IFramesFeatures.gameFrameBackGroundColor);
					temp.rotate(true);
					temp.draw(g);
				}
			}
		}
	}

	/**
	 * Method called when KeyD is fired. Rotate ANTI-CLOCKWISE the falling
	 * AbstractFigure
	 * 
	 */
	public void keyDletterEvent() {
		// Same pattern as keyDOWNevent, rotating with false as the argument.
		if (fallFigureThread != null && fallFigureThread.getFigure() != null) {
			AbstractFigure temp = fallFigureThread.getFigure();
			Graphics g = mainApplet.getMainPaintImage().getGraphics();
			synchronized (temp) {
				if (mainApplet.isGameStarted() && !PressEnterThread.pauseState
						&& temp.isRotatable(false)) {
					temp.erase(g,
							IFramesFeatures.gameFrameBackGroundColor);
					temp.rotate(false);
					temp.draw(g);
				}
			}
		}
	}
}
