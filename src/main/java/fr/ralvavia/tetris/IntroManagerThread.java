/*
 * Runs the intro off the caller's thread: one lazily created instance plays the intro animation to
 * its end, then starts the shared IntroThread, which loops the rainbow T.
 */
package fr.ralvavia.tetris;

/**
 * 
 * IntroManagerThread plays the intro animation and then starts the
 * IntroThread
 * 
 */
public class IntroManagerThread extends Thread {

	private static IntroManagerThread instance;
	private static Object lock = new Object();
	private MainApplet mainApplet;

	public static IntroManagerThread getInstance(MainApplet mainApplet) {
		if (instance == null)
			synchronized (lock) {
				// Rechecked under the lock so two racing callers cannot both create an instance;
				// later calls ignore their mainApplet argument.
				if (instance == null)
					instance = new IntroManagerThread(mainApplet);
			}
		return instance;
	}

	private IntroManagerThread(MainApplet mainApplet) {
		this.mainApplet = mainApplet;
	}

	public void run() {
		IntroThread intro = IntroThread.getInstance(mainApplet);
		intro.animeIntro();
		if (!intro.isAlive())
			intro.start();
	}

}
