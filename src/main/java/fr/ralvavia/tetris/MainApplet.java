/*
 * Runs the Tetris applet. init creates an off-screen image the size of the applet, loads the
 * shared Sound and starts the intro thread. paint only copies that image, which the other threads
 * draw into. The first mouse click after the intro animation stops the intro music, signals the
 * intro to end, waits for it, then starts the game thread. Key presses are forwarded to that
 * thread and followed by a repaint.
 */
package fr.ralvavia.tetris;

import java.applet.Applet;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

public class MainApplet extends Applet {

	/**
	 * Generated serialVersionUID
	 */
	private static final long serialVersionUID = 2570245013175515647L;

	Sound sound = null;

	/**
	 * Public and volatile so that other threads reading it see the value set on the event thread
	 * in mouseDownEvent.
	 */
	public volatile boolean enterTheGame = false;

	private volatile boolean gameStarted = false;

	private IntroManagerThread introManagerThread = null;

	// Thread that runs the game
	private GameManagerThread gameManagerThread = null;

	private Image mainPaintImage = null;

	/**
	 * Set once the first accepted click has started the game, so later clicks are ignored.
	 */
	private boolean mouseDownEventCompleted;

	public void init() {

		mainPaintImage = createImage(this.getSize().width, this.getSize().height);

		sound = Sound.getInstance(this);

		introManagerThread = IntroManagerThread.getInstance(this);

		introManagerThread.start();
	}

	public void paint(Graphics g) {
		g.drawImage(mainPaintImage, 0, 0, this);
	}

	public boolean mouseDown(Event evt, int x, int y) {

		// Clicks that come before the intro animation ends, or after the game thread was started,
		// are consumed and do nothing.
		if (!IntroThread.animeIntroOver || mouseDownEventCompleted)
			return true;

		mouseDownEvent(evt, x, y);

		return true;
	}

	public boolean keyDown(Event evt, int key) {

		// Keys are ignored until a click has created the game thread.
		if (gameManagerThread == null)
			return true;

		switch (key) {
		case Event.RIGHT:
			gameManagerThread.keyRIGHTevent();
			break;
		case Event.DOWN:
			gameManagerThread.keyDOWNevent();
			break;
		case Event.LEFT:
			gameManagerThread.keyLEFTevent();
			break;
		case 'd':
			gameManagerThread.keyDletterEvent();
			break;
		case 'e':
			gameManagerThread.keyEletterEvent();
			break;
		case Event.ENTER:
			gameManagerThread.keyENTERevent();
			break;
		}

		repaint();

		return true;
	}

	/**
	 * Calling paint directly skips the default update's background clear; the copied image covers
	 * the whole area anyway.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public boolean isGameStarted() {
		return gameStarted;
	}

	/*
	 * Mouse listener events
	 */

	// ---------------------

	public void mouseDownEvent(Event evt, int x, int y) {

		sound = Sound.getInstance(this);
		// we stop the intro music
		sound.getIntroMusic().stop();

		/*
		 * We signal that the game can be entered
		 */
		enterTheGame = true;

		/*
		 * We wait until the intro thread is over
		 */
		while (!IntroThread.threadOver) {
			// Polls until the intro thread reports it has finished. This runs on the thread that
			// delivered the click, which stays busy meanwhile.
			Helper.pause(1);
		}

		// we call the gameManagerThread that will start the game
		gameManagerThread = new GameManagerThread(this);
		gameManagerThread.start();

		// the mouse event is handled only once
		mouseDownEventCompleted = true;
	}

	// ----------------------

	public void setGameStarted(boolean appletStarted) {
		this.gameStarted = appletStarted;
	}

	public Sound getSound() {
		return sound;
	}

	public void setSound(Sound sound) {
		this.sound = sound;
	}

	public Image getMainPaintImage() {
		return mainPaintImage;
	}

	public void setMainPaintImage(Image mainPaintImage) {
		this.mainPaintImage = mainPaintImage;
	}

	public GameManagerThread getGameManagerThread() {
		return gameManagerThread;
	}

	public void setGameManagerThread(GameManagerThread gameManagerThread) {
		this.gameManagerThread = gameManagerThread;
	}

}
