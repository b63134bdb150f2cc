/*
 * Checks that generateAllMusic writes the three music files as MIDI: each is deleted first, then
 * regenerated and read back, and must begin with the four ASCII bytes MThd, the header chunk id of
 * a Standard MIDI File.
 */
package fr.ralvavia.tetris;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Runs with target/v1.2 as working directory (see the pom), so the files land in target/v1.2/musics.
 */
public class SoundHelperTest {

	@Test
	public void generateAllMusicWritesTheThreeMidiFiles() throws Exception {
		String[] names = { SoundHelper.TETRIS_MUSIC_NAME_FILE, SoundHelper.GAME_OVER_MUSIC_NAME_FILE,
				SoundHelper.FULL_LINE_MUSIC_NAME_FILE };
		new File(SoundHelper.SOUNDS_FILE_ROOT_PATH).mkdirs();
		// Deleting first means a file left by an earlier run cannot pass.
		for (int i = 0; i < names.length; i++)
			new File(SoundHelper.SOUNDS_FILE_ROOT_PATH + names[i]).delete();

		SoundHelper.generateAllMusic();

		for (int i = 0; i < names.length; i++) {
			byte[] data = Files.readAllBytes(new File(SoundHelper.SOUNDS_FILE_ROOT_PATH + names[i]).toPath());
			assertEquals(names[i], "MThd", new String(data, 0, 4, "US-ASCII"));
		}
	}
}
