package fr.ralvavia.tetris.figures;

/**
 * What every falling figure answers before it is rotated.
 */
public interface IFigure {

	/**
	 * @param clockWise the direction of the rotation.
	 * @return true if the cells the rotation moves into are inside the board and free of the
	 *         static bloc.
	 */
	public boolean isRotatable(boolean clockWise);

}
