package fr.ralvavia.tetris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.ralvavia.tetris.figures.AbstractFigure;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Iterator;
import java.util.function.BooleanSupplier;

import org.junit.Test;

/**
 * A whole game, as an applet host runs it: the applet shown in a Frame with a stub, its AWT 1.0
 * events posted to it. Needs a display (Xvfb); the pom runs each test class in its own JVM, since
 * the intro, sound and board are singletons.
 */
public class GameTest {

	MainApplet applet = new MainApplet();

	/** A stub and context whose document base is v1.2/index.html and whose clips are the JDK's. */
	Object host(final URL documentBase) {
		return Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { AppletStub.class, AppletContext.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "isActive":
						return Boolean.TRUE;
					case "getDocumentBase":
					case "getCodeBase":
						return documentBase;
					case "getAppletContext":
						return proxy;
					case "getAudioClip":
						return Applet.newAudioClip((URL) args[0]);
					}
					return null;
				});
	}

	void post(int id, int key) {
		applet.postEvent(new Event(applet, System.currentTimeMillis(), id, 100, 100, key, 0));
	}

	static void waitFor(String what, BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			assertTrue("waited for " + what, System.currentTimeMillis() < end);
			Helper.pause(20);
		}
	}

	/** The top row of the falling figure. */
	static int row(AbstractFigure figure) {
		int top = 99;
		for (Iterator it = BoardTest.current(figure).values().iterator(); it.hasNext();)
			top = Math.min(top, ((UnitSquare) it.next()).getY());
		return top;
	}

	FallFigureThread startGame() {
		final GameManagerThread manager = applet.getGameManagerThread();
		waitFor("the blinking start prompt", () -> manager.pressEnterThread != null && manager.pressEnterThread.isAlive(), 5000);
		post(Event.KEY_PRESS, 10);
		assertTrue(applet.isGameStarted());
		waitFor("a falling figure", () -> manager.fallFigureThread.getFigure() != null, 2000);
		return manager.fallFigureThread;
	}

	@Test
	public void clickEnterPauseResumeGameOverAndANewGame() throws Exception {
		Frame frame = new Frame();
		applet.setStub((AppletStub) host(new File(System.getProperty("basedir"), "v1.2/index.html").toURI().toURL()));
		applet.setPreferredSize(new Dimension(620, 490));
		frame.add(applet);
		frame.pack();
		frame.setVisible(true);
		applet.init();

		// a click during the intro animation does nothing
		post(Event.MOUSE_DOWN, 0);
		assertFalse(applet.enterTheGame);
		assertNull(applet.getGameManagerThread());

		// a click after it shows the board and starts the game manager; a second click does nothing
		waitFor("the end of the intro animation", () -> IntroThread.animeIntroOver, 60000);
		post(Event.MOUSE_DOWN, 0);
		GameManagerThread manager = applet.getGameManagerThread();
		assertNotNull(manager);
		post(Event.MOUSE_DOWN, 0);
		assertSame(manager, applet.getGameManagerThread());

		// ENTER starts the game: a figure falls one row every 500 ms
		FallFigureThread fall = startGame();
		AbstractFigure figure = fall.getFigure();
		int row = row(figure);
		Helper.pause(1100);
		assertSame(figure, fall.getFigure());
		assertEquals(row + 2, row(figure), 1);

		// ENTER pauses: the figure neither falls nor moves; ENTER again resumes the fall
		post(Event.KEY_PRESS, 10);
		assertTrue(PressEnterThread.pauseState);
		Helper.pause(100);
		String cells = BoardTest.cells(figure);
		post(Event.KEY_PRESS, Event.LEFT);
		Helper.pause(1100);
		assertEquals(cells, BoardTest.cells(figure));
		post(Event.KEY_PRESS, 10);
		assertFalse(PressEnterThread.pauseState);
		final int pausedRow = row(figure);
		final AbstractFigure resumed = figure;
		waitFor("the fall to resume", () -> row(resumed) > pausedRow, 5000);

		// the figure is sent to the floor and the next one spawns over settled squares: game over
		for (int i = 0; i < 20; i++)
			post(Event.KEY_PRESS, Event.DOWN);
		for (int x = 0; x < 9; x++) {
			BoardTest.settle(x, 2);
			BoardTest.settle(x, 3);
		}
		waitFor("the game over", () -> !applet.isGameStarted(), 20000);
		assertTrue(StaticBloc.getInstance().getStaticUnitSquaresMap().isEmpty());

		// about 5 s later a new game manager waits for ENTER, which starts a game on an empty board
		waitFor("a new game manager", () -> applet.getGameManagerThread() != null && applet.getGameManagerThread() != manager, 10000);
		fall = startGame();
		figure = fall.getFigure();
		row = row(figure);
		Helper.pause(1100);
		assertTrue(applet.isGameStarted());
		assertTrue(row(figure) > row);
		frame.dispose();
	}
}
