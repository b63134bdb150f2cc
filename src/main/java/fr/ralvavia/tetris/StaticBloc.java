/*
 * Keeps the settled squares of the board in one shared map, keyed by strings built as x_y and
 * holding UnitSquare objects, and clears completed rows. deleteFullLines scans every row and
 * collects the full ones in ascending order. It blinks them, sets their cells to null and shifts
 * every square above each cleared row one row down. It then erases the game area and redraws the
 * map unless the game is paused. Cells are emptied by storing null rather than removing the key,
 * so lookups here test for a null value, not for key presence.
 */
package fr.ralvavia.tetris;

import fr.ralvavia.tetris.constants.IFramesFeatures;

import java.awt.Graphics;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class StaticBloc {

	/**
	 * Created when the class loads, so getInstance normally returns it without entering the locked
	 * block.
	 */
	private static StaticBloc instance = new StaticBloc();

	/**
	 * A raw map whose values are UnitSquare objects or null, under keys such as "3_17" for x 3, y
	 * 17.
	 */
	private Map staticUnitSquaresMap = new HashMap();

	private static Object Lock = new Object();

	// ---------------------

	public static StaticBloc getInstance() {

		if (instance == null) {

			synchronized (Lock) {

				if (instance == null) {

					instance = new StaticBloc();
				}
			}
		}

		return instance;
	}

	// ---------------------

	private StaticBloc() {
	}

	// ---------------------

	public int deleteFullLines(CoordinateSystem coordSys, Graphics g) {

		int unitSquaresOfOneLineCounter = 0;

		// TreeMap keeps the full row numbers sorted ascending, which the downward shift below
		// depends on.
		Map lineNumbersToDeleteMap = new TreeMap();

		int numberOfFullLines = 0;

		for (int y = 0; y < coordSys.getOy_Max(); y++) {

			unitSquaresOfOneLineCounter = 0;

			// We count the number of Unit Squares of the line y
			for (int x = 0; x < coordSys.getOx_Max(); x++) {

				UnitSquare temp = (UnitSquare) this.getStaticUnitSquaresMap()
						.get(new StringBuffer().append(x).append("_").append(y)
								.toString());

				if (temp != null) {
					unitSquaresOfOneLineCounter++;
				}
			}

			// A row counts as full only when all Ox_Max of its cells hold a non-null square.
			if (unitSquaresOfOneLineCounter == coordSys.getOx_Max()) {

				lineNumbersToDeleteMap.put(new Integer(y), new Integer(y));
			}
		}

		// Return if there is no lines to delete
		numberOfFullLines = lineNumbersToDeleteMap.size();

		if (lineNumbersToDeleteMap.isEmpty()) {
			return numberOfFullLines;		
		}	
		
		// Blinking runs before the map changes, so the full rows are still there to draw.
		blinkLinesToDelete(coordSys, g, lineNumbersToDeleteMap);

		// Here we remove all the full lines
		Set lineNumbersToDeleteSet = lineNumbersToDeleteMap.keySet();

		Iterator it = lineNumbersToDeleteSet.iterator();

		while (it.hasNext()) {

			// Keys and values are the same row number, so this get just returns the key.
			Integer yInteger = (Integer) lineNumbersToDeleteMap.get(it.next());

			int y = yInteger.intValue();

			// we remove one full line
			for (int x = 0; x < coordSys.getOx_Max(); x++) {

				if (getStaticUnitSquaresMap().get(
						new StringBuffer().append(x).append("_").append(y)
								.toString()) != null) {

					getStaticUnitSquaresMap().put(
							new StringBuffer().append(x).append("_")
									.append(y).toString(), null);
				}
			}
		}

		// ----------------------------------
		// -------part to increase the value of y of each unitSquare in each collumn
		// above a full line in the staticBloc----------

		Set lineNumbersToDeleteMapSet2 = lineNumbersToDeleteMap.keySet();

		Iterator it2 = lineNumbersToDeleteMapSet2.iterator();

		while (it2.hasNext()) {

			Integer fullLineNumber = (Integer) it2.next();

			if (fullLineNumber != null) {

				// For each cleared row L, every row above moves down one, walking upward from L-1
				// so each square lands in a cell already emptied. With rows 5 and 10 full:
				// clearing 5 moves rows 0-4 to 1-5; clearing 10 then moves rows 0-9 down again.
				// Squares from the original rows 0-4 drop two rows and those from rows 6-9 drop
				// one. Handling rows in ascending order keeps the next row index pointing at the
				// emptied row.
				for (int y = fullLineNumber.intValue() - 1; y >= 0; y--) {

					for (int x = 0; x < coordSys.getOx_Max(); x++) {

						UnitSquare temp = (UnitSquare) getStaticUnitSquaresMap()
								.get(new StringBuffer().append(x).append("_")
										.append(y).toString());

						if (temp != null) {

							// The old key is set to null before re-keying, and the UnitSquare's y
							// is changed in place, so the same object moves to its new cell.
							getStaticUnitSquaresMap().put(
									new StringBuffer().append(x).append("_")
											.append(y).toString(), null);

							temp.setY(temp.getY() + 1);

							getStaticUnitSquaresMap().put(
									new StringBuffer().append(temp.getX())
											.append("_").append(temp.getY())
											.toString(), temp);
						}
					}
				}
			}
		}


		/*
		 * Erasing the coordinate system before redrawing the blocks
		 */
		Helper.eraseCoordSys(coordSys, g,
				IFramesFeatures.gameFrameBackGroundColor);

		GameManagerThread.mainApplet.repaint();

		/*
		 * Redraw all the blocks if it is not in pause mode
		 */
		if (PressEnterThread.pauseState == false) {
			// While paused the blocks are not redrawn; PressEnterThread redraws this map itself
			// when the pause ends.
			Helper.draw(coordSys, g, staticUnitSquaresMap);
		}

		GameManagerThread.mainApplet.repaint();

		return numberOfFullLines;
	}

	// ---------------------

	private void blinkLinesToDelete(CoordinateSystem coordSys, Graphics g,
			Map lineNumbersToBlinkMap) {

		Map unitSquaresToBlinkMap = new HashMap();

		Set lineNumbersToBlinkSet = lineNumbersToBlinkMap.keySet();

		Iterator it = lineNumbersToBlinkSet.iterator();

		while (it.hasNext()) {

			Integer lineToBlink = (Integer) lineNumbersToBlinkMap.get(it
					.next());

			for (int x = 0; x < coordSys.getOx_Max(); x++) {

				// Copies the squares of every full row into a separate map so Helper can draw and
				// erase only those cells.
				unitSquaresToBlinkMap
						.put(new StringBuffer().append(x).append("_").append(
								lineToBlink.intValue()).toString(),
								getStaticUnitSquaresMap().get(
										new StringBuffer().append(x).append(
												"_").append(
												lineToBlink.intValue())
												.toString()));
			}
		}

		// Blink some times the lines to be deleted

		Helper.erase(coordSys, g, unitSquaresToBlinkMap,
				IFramesFeatures.gameFrameBackGroundColor);

		GameManagerThread.mainApplet.repaint();

		// Five draw/erase cycles with pause(50) on each side; the loop ends with the rows erased,
		// ready for their removal.
		for (int i = 0; i < 5; i++) {

			Helper.draw(coordSys, g, unitSquaresToBlinkMap);

			GameManagerThread.mainApplet.repaint();

			Helper.pause(50);

			Helper.erase(coordSys, g, unitSquaresToBlinkMap,
					IFramesFeatures.gameFrameBackGroundColor);

			GameManagerThread.mainApplet.repaint();

			Helper.pause(50);
		}
	}

	// -----------------------------------

	public void addToStaticBloc(Map unitSquareToAddMap) {

		Set unitSquaresToAddSet = unitSquareToAddMap.keySet();

		Iterator it = unitSquaresToAddSet.iterator();

		while (it.hasNext()) {

			UnitSquare squareToAdd = (UnitSquare) unitSquareToAddMap.get(it
					.next());

			// Each square is re-keyed from its own x and y, so the input map's keys are ignored
			// and any square already at that cell is replaced.
			getStaticUnitSquaresMap().put(
					new StringBuffer().append(squareToAdd.getX()).append("_")
							.append(squareToAdd.getY()).toString(),
					squareToAdd);
		}
	}

	// ---------------------

	public boolean isFromStaticBloc(UnitSquare unitSquare) {

		// True when any non-null square occupies the given square's cell, whether or not it is the
		// same object.
		if (getStaticUnitSquaresMap().get(
				new StringBuffer().append(unitSquare.getX()).append("_")
						.append(unitSquare.getY()).toString()) != null) {

			return true;
		}

		return false;
	}

	// ---------------------

	public Map getStaticUnitSquaresMap() {
		return staticUnitSquaresMap;
	}

	// ---------------------

	public void setStaticUnitSquaresMap(Map staticUnitSquaresMap) {
		// Replaces the whole map; deleteFullLines and the other methods then work on the new one.
		this.staticUnitSquaresMap = staticUnitSquaresMap;
	}

	// ---------------------

}
