package fr.ralvavia.tetris;

import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Plays the intro as IntroManagerThread does, into an off-screen image. Needs a display (Xvfb).
 */
public class IntroTest {

	static int blackPixels(BufferedImage image, int top, int bottom) {
		int count = 0;
		for (int x = 200; x < 590; x++)
			for (int y = top; y < bottom; y++)
				if (image.getRGB(x, y) == Color.BLACK.getRGB())
					count++;
		return count;
	}

	@Test
	public void theIntroDrawsBothWordsOfTheNameAfterBy() {
		MainApplet applet = new MainApplet();
		BufferedImage image = new BufferedImage(620, 490, BufferedImage.TYPE_INT_RGB);
		applet.setMainPaintImage(image);

		IntroThread.getInstance(applet).animeIntro();

		assertTrue(IntroThread.animeIntroOver);
		// the first word on the line of "by", the second one line lower
		assertTrue(blackPixels(image, 345, 365) > 100);
		assertTrue(blackPixels(image, 375, 395) > 100);
	}
}
