package fr.ralvavia.tetris;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AudioClip;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class implements the singleton pattern and
 * the double locking in order to load and store in memory
 * only one instance of each music
 */
public class Sound {
	
	// The applet that will play music
	private Applet mainApplet;
	
	// The singleton of Sound 
	private static Sound instance;
	
	// the intro music
	private AudioClip introMusic = null;
	
	// the full line music
	private AudioClip fullLineMusic = null;
	
	// the tetris music
	private AudioClip tetrisMusic = null;
	
	// the game over music
	private AudioClip gameOverMusic = null;
	
	
	/**
	 * Monitor for the first creation in getInstance.
	 */
	private static Object Lock = new Object();
	
	// ---------------------
	private Sound(Applet mainApplet) {
		
		this.mainApplet = mainApplet;
	
		/*
		 * We take the reference of the applet context to be able to read the
		 * musics
		 */
		AppletContext appletContext = this.mainApplet.getAppletContext();
		
		// Clips resolve against the page's document base; these file names must match the ones
		// SoundHelper writes. If a URL is malformed, that clip and the ones after it stay null.
		try {
			
			introMusic = appletContext.getAudioClip(
										new URL(
											mainApplet.getDocumentBase(),
											"../v1.2/musics/intro_music.wav"));
			
			fullLineMusic = appletContext.getAudioClip(
										new URL(
											mainApplet.getDocumentBase(),
											"../v1.2/musics/full_line_music.wav"));
			
			tetrisMusic = appletContext.getAudioClip(
										new URL(
											mainApplet.getDocumentBase(),
											"../v1.2/musics/tetris_music.wav"));
			
			gameOverMusic = appletContext.getAudioClip(
										new URL(
											mainApplet.getDocumentBase(),
											"../v1.2/musics/game_over_music.wav"));
		}
		catch (MalformedURLException e) {
			
			e.printStackTrace();
		}
		
	}
	
	// ---------------------
	
	/**
	 * Because this is a singleton pattern
	 */
	public static Sound getInstance(Applet mainApplet) {
		
		// Double-checked creation: only the first caller's applet is kept, and later arguments are
		// ignored.
		if (instance == null) {
			
			synchronized (Lock) {
				
				if (instance == null) {
							
					instance = new Sound(mainApplet); 		
				}
				
				return instance;
			}
		}	
		
		return instance;		
	}

	// ---------------------
	
	public void playTetrisMusicInLoop() {
		
		tetrisMusic.loop();
	}
	
	// ---------------------
	
	public void playIntroMusicInLoop() {
		
		// loop repeats until stop is called, as MainApplet does on the first click.
		introMusic.loop();	
	}
	
	// ---------------------
	
	public void playFullLineMusic() {
		
		fullLineMusic.play();
	}
	
	// ---------------------
	
	public void playGameOverMusic() {
		
		gameOverMusic.play();
	}
	
	// ---------------------

	
	public AudioClip getFullLineMusic() {
		return fullLineMusic;
	}

	public void setFullLineMusic(AudioClip fullLinesMusic) {
		fullLineMusic = fullLinesMusic;
	}

	public AudioClip getIntroMusic() {
		return introMusic;
	}


	public void setIntroMusic(AudioClip introMusic) {
		this.introMusic = introMusic;
	}


	public AudioClip getTetrisMusic() {
		return tetrisMusic;
	}


	public void setTetrisMusic(AudioClip tetrisMusic) {
		this.tetrisMusic = tetrisMusic;
	}


	public AudioClip getGameOverMusic() {
		return gameOverMusic;
	}


	public void setGameOverMusic(AudioClip gameOverMusic) {
		this.gameOverMusic = gameOverMusic;
	}
	
	// ------------------------



}
