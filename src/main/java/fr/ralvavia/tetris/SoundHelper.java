/*
 * Builds the game's tunes as JFugue Pattern strings and either plays them through one shared
 * Player or saves them as MIDI files. Each get...Music method wraps a private partition builder.
 * Each builder joins a voice token (V…), an instrument token (I[n]) and notes written as
 * [n]/duration by note number, with R/duration for rests. The Tetris tune layers a rhythm on voice
 * 9 and a melody on voice 0 after a leading rest. main runs generateAllMusic, which writes the
 * Tetris, game over and full line patterns under SOUNDS_FILE_ROOT_PATH. The move-figure tune has
 * only a play method.
 */
package fr.ralvavia.tetris;

import java.io.File;
import java.io.IOException;

import org.jfugue.Pattern;
import org.jfugue.Player;

/**
 * An helper class using the jfugue toolkit
 *
 */
public class SoundHelper {

	public static final String INTRO_MUSIC_NAME_FILE = "intro_music.wav";

	public static final String TETRIS_MUSIC_NAME_FILE = "tetris_music.wav";

	public static final String GAME_OVER_MUSIC_NAME_FILE = "game_over_music.wav";

	public static final String FULL_LINE_MUSIC_NAME_FILE = "full_line_music.wav";

	/**
	 * A relative path, so java.io.File resolves the generated files against the working directory
	 * of the JVM that runs main.
	 */
	public static final String SOUNDS_FILE_ROOT_PATH = "../v1.2/musics/";

	/**
	 * One Player is shared by every play and save call in this class.
	 */
	private static Player player = new Player();

	// --------------------------
	// -----------main------------
	// --------------------------

	public static void main(String[] args) throws IOException {

		generateAllMusic();

	}

	// -----------------------------
	// ---------musics patterns---------
	// -----------------------------

	public static Pattern getTetrisMusic() {

		Pattern tetrisMusic = new Pattern();

		// The rest is added before any V token, so it sits in the default voice 0. It therefore
		// delays the melody by 0.84 of a whole note, while the rhythm on voice 9 starts at once.
		tetrisMusic.add("R/0.84");

		tetrisMusic.add(getTetrisRythmPartition());

		tetrisMusic.add(getTetrisMelodyPartition());

		return tetrisMusic;
	}

	// ---------------------

	public static Pattern getGameOverMusic() {

		Pattern gameOverMusic = new Pattern();

		gameOverMusic.add(getGameOverMusicPartition());

		return gameOverMusic;
	}

	// ---------------------

	public static Pattern getGameOverMusic(int instrument) {

		// Same notes as the no-argument version, played with the given instrument number instead
		// of 40.
		Pattern gameOverMusic = new Pattern();

		gameOverMusic.add(getGameOverMusicPartition(instrument));

		return gameOverMusic;
	}

	// ---------------------

	public static Pattern getFullLineMusic() {

		Pattern fullLineMusic = new Pattern();

		fullLineMusic.add(getFullLineMusicPartition());

		return fullLineMusic;
	}

	// ---------------------

	public static Pattern getMoveFigureMusic() {

		Pattern moveFigureMusic = new Pattern();

		moveFigureMusic.add(getMoveFigureMusicPartition());

		return moveFigureMusic;
	}

	// ---------------------

	public static void generateAllMusic() throws IOException {

		generateTetrisMusic();

		generateGameOverMusic();

		generateFullLineMusic();
	}

	// ----------------------
	// ---------------------

	public static void generateTetrisMusic() throws IOException {

		// saveMidi writes the pattern to the file built from the root path plus the file name; a
		// write failure surfaces as the declared IOException.
		player.saveMidi(getTetrisMusic(), new File(SOUNDS_FILE_ROOT_PATH
				+ TETRIS_MUSIC_NAME_FILE));
	}

	// ---------------------

	public static void generateGameOverMusic() throws IOException {

		player.saveMidi(getGameOverMusic(), new File(SOUNDS_FILE_ROOT_PATH
				+ GAME_OVER_MUSIC_NAME_FILE));
	}

	// ---------------------

	public static void generateFullLineMusic() throws IOException {

		player.saveMidi(getFullLineMusic(), new File(SOUNDS_FILE_ROOT_PATH
				+ FULL_LINE_MUSIC_NAME_FILE));
	}

	// ----------------------
	// ---------------------

	public static void playTetrisMusic() {

		player.play(getTetrisMusic());
	}

	// ---------------------

	public static void playGameOverMusic() {

		player.play(getGameOverMusic());
	}

	// ---------------------

	public static void playFullLineMusic() {

		player.play(getFullLineMusic());
	}

	// ---------------------

	public static void playMoveFigureMusic() {

		player.play(getMoveFigureMusic());
	}

	// ---------------------------
	// ---------music Partitions---------
	// ---------------------------

	private static String getTetrisRythmPartition() {

		// Both hold 38, so every sample repeats one note number; changing bass2 alone would alter
		// only the positions written with it.
		int bass1 = 38;

		int bass2 = 38;

		String voice = "V9";

		String beginningRythm = " [" + 48 + "]/0.21 " + "[" + 50 + "]/0.22_"
				+ "[" + 48 + "]/0.09_" + "[" + 48 + "]/0.11 " + "[" + 50
				+ "]/0.2";

		// A long rest of 6.3 on the rhythm voice between the opening figure and the bass samples.
		String pause = " R/6.3";

		String bassSample1 = " R/0.05" + " [" + bass1 + "]/0.05" + " [" + bass1
				+ "]/0.05" + " [" + bass1 + "]/0.05" + " R/0.15" + " [" + bass2
				+ "]/0.10" + " [" + bass1 + "]/0.05" + " [" + bass1 + "]/0.05"
				+ " [" + bass1 + "]/0.05" + " R/0.25";

		String bassSample2 = " [" + bass1 + "]/0.05" + " [" + bass1 + "]/0.05"
				+ " [" + bass1 + "]/0.05" + " R/0.15" + " [" + bass2 + "]/0.1"
				+ " [" + bass2 + "]/0.1" + " [" + bass2 + "]/0.35";

		// A rest of 1.0, then two notes of 0.2, all space-separated so they follow one another:
		// 1.4 whole notes in total.
		String bassSample3 = " R/1.0" + " [" + bass1 + "]/0.2" + " [" + bass1
				+ "]/0.2";

		String twoBassSample1 = bassSample1 + bassSample1;

		String threeBassSample1 = bassSample1 + bassSample1 + bassSample1;

		// The rhythm plays bassSample1 six times in all: three, then bassSample2, then two more,
		// then bassSample3 to close.
		String tetrisRythmPartition = voice + beginningRythm + pause
				+ threeBassSample1 + bassSample2 + twoBassSample1 + bassSample3;

		return tetrisRythmPartition;
	}

	// ----------------------

	private static String getTetrisMelodyPartition() {

		int melodyInstrument = 18;

		String voice = "V0";

		// I[n] selects the instrument by number for the current voice; it follows V0 so that it
		// applies to the melody voice.
		String instrument = " I[" + melodyInstrument + "]";

		String sample1 = " [" + 75 + "]/0.2_" + "[" + 70 + "]/0.1_" + "[" + 71
				+ "]/0.1_" + "[" + 73 + "]/0.2";

		// The strings are concatenated as they are, so these separators keep tokens apart. Samples
		// after the first begin with an underscore that joins their first note to the previous
		// sample's last note, the same way notes inside a sample are joined.
		String sample2 = "_" + "[" + 71 + "]/0.1_" + "[" + 70 + "]/0.1_"
				+ "[" + 68 + "]/0.2";

		String sample3 = "_" + "[" + 68 + "]/0.1_" + "[" + 71 + "]/0.1_"
				+ "[" + 75 + "]/0.2";

		String sample4 = "_" + "[" + 73 + "]/0.1_" + "[" + 71 + "]/0.1_"
				+ "[" + 70 + "]/0.2";

		String sample5 = "_" + "[" + 70 + "]/0.1_" + "[" + 71 + "]/0.1_"
				+ "[" + 73 + "]/0.2";

		String sample6 = "_" + "[" + 75 + "]/0.2_" + "[" + 71 + "]/0.2_"
				+ "[" + 68 + "]/0.2_" + "[" + 68 + "]/0.4 ";

		// sample7 has no leading separator; it relies on sample6 ending in a space.
		String sample7 = "[" + 73 + "]/0.2_" + "[" + 76 + "]/0.1_" + "[" + 82
				+ "]/0.1_" + "[" + 82 + "]/0.1_" + "[" + 80 + "]/0.1";

		String sample8 = "_" + "[" + 76 + "]/0.1_" + "[" + 75 + "]/0.25";

		String sample9 = "_" + "[" + 71 + "]/0.115_" + "[" + 75 + "]/0.1_"
				+ "[" + 75 + "]/0.1_" + "[" + 73 + "]/0.1_" + "[" + 71
				+ "]/0.1_" + "[" + 70 + "]/0.2";

		String sample10 = "_" + "[" + 70 + "]/0.1_" + "[" + 71 + "]/0.1_"
				+ "[" + 73 + "]/0.2_" + "[" + 75 + "]/0.2_" + "[" + 71
				+ "]/0.2_" + "[" + 68 + "]/0.2_" + "[" + 68 + "]/0.5";

		String sample11 = "_" + "[" + 75 + "]/0.45_" + "[" + 71 + "]/0.4_"
				+ "[" + 73 + "]/0.45_" + "[" + 70 + "]/0.4";

		String sample12 = "_" + "[" + 71 + "]/0.45_" + "[" + 68 + "]/0.4_"
				+ "[" + 67 + "]/0.8";

		String sample13 = "_" + "[" + 75 + "]/0.45_" + "[" + 71 + "]/0.4_"
				+ "[" + 73 + "]/0.45_" + "[" + 70 + "]/0.4";

		String sample14 = "_" + "[" + 68 + "]/0.2_" + "[" + 74 + "]/0.2_"
				+ "[" + 80 + "]/0.4_" + "[" + 79 + "]/0.6";

		// Order here is playing order; a sample added without a leading '_' or space would fuse
		// with the previous token.
		String tetrisMelodyPartition = voice + instrument + sample1 + sample2
				+ sample3 + sample4 + sample5 + sample6 + sample7 + sample8
				+ sample9 + sample10 + sample11 + sample12 + sample13 + sample14;

		return tetrisMelodyPartition;
	}

	// ----------------------

	private static String getGameOverMusicPartition() {

		// Instrument 40 for the game over tune; the overload below takes it as a parameter
		// instead.
		int melodyInstrument = 40;

		String voice = "V0";

		String instrument = " I[" + melodyInstrument + "]";

		String sample1 = " [" + 77 + "]/0.1_" + "[" + 74 + "]/0.1_" + "[" + 77
				+ "]/0.1_" + "[" + 81 + "]/0.2";

		String sample2 = "_" + "[" + 79 + "]/0.1_" + "[" + 77 + "]/0.2_"
				+ "[" + 74 + "]/0.1_" + "[" + 77 + "]/0.3_" + "[" + 82
				+ "]/0.2";

		String gameOverMusicPartition = voice + instrument + sample1 + sample2;

		return gameOverMusicPartition;
	}

	// ----------------------

	private static String getGameOverMusicPartition(int melodyInstrument) {

		// The notes duplicate the no-argument builder; a change to one must be mirrored in the
		// other to keep both the same tune.
		String voice = "V0";

		String instrument = " I[" + melodyInstrument + "]";

		String sample1 = " [" + 77 + "]/0.1_" + "[" + 74 + "]/0.1_" + "[" + 77
				+ "]/0.1_" + "[" + 81 + "]/0.2";

		String sample2 = "_" + "[" + 79 + "]/0.1_" + "[" + 77 + "]/0.2_"
				+ "[" + 74 + "]/0.1_" + "[" + 77 + "]/0.3_" + "[" + 82
				+ "]/0.2";

		String gameOverMusicPartition = voice + instrument + sample1 + sample2;

		return gameOverMusicPartition;
	}

	// --------------------------

	private static String getFullLineMusicPartition() {

		int melodyInstrument = 124;

		String voice = "V0";

		String instrument = " I[" + melodyInstrument + "]";

		// Four joined notes, the first much shorter (0.04) than the others (0.1).
		String sample1 = " [" + 53 + "]/0.04_" + "[" + 55 + "]/0.1_" + "[" + 56
				+ "]/0.1_" + "[" + 58 + "]/0.1";

		String fullLineMusicPartition = voice + instrument + sample1;

		return fullLineMusicPartition;
	}

	// --------------------------

	private static String getMoveFigureMusicPartition() {

		int melodyInstrument = 10;

		String voice = "V0";

		String instrument = " I[" + melodyInstrument + "]";

		// A single note of 0.06, the shortest tune in this class.
		String sample1 = " [" + 59 + "]/0.06";

		String moveFigureMusicPartition = voice + instrument + sample1;

		return moveFigureMusicPartition;
	}

	// --------------------------

}
