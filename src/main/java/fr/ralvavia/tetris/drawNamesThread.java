/*
 * Runs one intro name drawing on its own thread, so the caller is not blocked. run matches the
 * given text exactly against two fixed strings and calls the matching IntroHelper routine at pixel
 * (203, 347). Any other text, including null, draws nothing.
 */
package fr.ralvavia.tetris;

import fr.ralvavia.tetris.constants.IConst;

import java.awt.Color;

public class drawNamesThread extends Thread {
	private MainApplet mainApplet;
	String textToDraw;
	Color bgColor, cursorColor;
	{
		bgColor = IConst.INTRO_ANIM_FRGD_COLOR;
		cursorColor = Color.WHITE;
	}
	Color drawingColor = IConst.INTRO_ANIM_BKGD_COLOR;
	
	public drawNamesThread(MainApplet mainApplet, String textToDraw) {
		this.mainApplet = mainApplet;
		this.textToDraw = textToDraw;
	}
	
	public void run() {
		if ("ALAIN".equals(textToDraw))
			IntroHelper.drawVLADIMIR(mainApplet, 203, 347, bgColor, cursorColor,
					drawingColor);
		if ("DURAND".equals(textToDraw))
			IntroHelper.drawCHIKHAOUI(mainApplet, 203, 347, bgColor,
					cursorColor, drawingColor);
	}
}
