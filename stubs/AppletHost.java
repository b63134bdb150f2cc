/*
 * Stand-in for the applet host (a browser's applet plug-in or an applet viewer), which Java 17
 * no longer ships. It reads code, width and height from the page's <applet> tag, gives the applet
 * a stub whose document base is the page's URL, shows it in a Frame, calls init() then start(),
 * and stop() and destroy() when the window closes. Its audio clips play through a Java Sound
 * Clip: the JDK's Applet.newAudioClip drops sounds over 1 MB on Java 17 (JDK-8279673), and is
 * used only where no Clip can be opened, so the game still starts silent.
 * Usage: java -cp target/classes stubs/AppletHost.java v1.2/index.html
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

@SuppressWarnings("removal")
public class AppletHost {

	public static void main(String[] args) throws Exception {
		File page = new File(args[0]);
		String tag = find("<applet[^>]*>", new String(Files.readAllBytes(page.toPath())));
		String code = find("code\\s*=\\s*\"?([\\w.$]+?)(\\.class)?[\"\\s>]", tag);
		int width = Integer.parseInt(find("width\\s*=\\s*\"?(\\d+)", tag));
		int height = Integer.parseInt(find("height\\s*=\\s*\"?(\\d+)", tag));

		final Applet applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
		final URL documentBase = page.getAbsoluteFile().toURI().toURL();
		final AppletContext context = new AppletContext() {
			public AudioClip getAudioClip(URL url) { return audioClip(url); }
			public Image getImage(URL url) { return null; }
			public Applet getApplet(String name) { return null; }
			public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
			public void showDocument(URL url) { }
			public void showDocument(URL url, String target) { }
			public void showStatus(String status) { }
			public void setStream(String key, InputStream stream) { }
			public InputStream getStream(String key) { return null; }
			public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
		};
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return documentBase; }
			public URL getCodeBase() { return documentBase; }
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return context; }
			public void appletResize(int w, int h) { }
		});

		Frame frame = new Frame(code);
		applet.setPreferredSize(new Dimension(width, height));
		frame.add(applet);
		frame.pack();
		frame.setResizable(false);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		frame.setVisible(true);
		applet.init();
		applet.start();
		applet.requestFocus();
	}

	/** A clip that plays or loops the sound at url from its start, or the JDK's where none opens. */
	private static AudioClip audioClip(URL url) {
		final Clip clip;
		try {
			clip = AudioSystem.getClip();
			clip.open(AudioSystem.getAudioInputStream(url));
		} catch (Exception e) {
			return Applet.newAudioClip(url);
		}
		return new AudioClip() {
			public void play() { stop(); clip.setFramePosition(0); clip.start(); }
			public void loop() { stop(); clip.setFramePosition(0); clip.loop(Clip.LOOP_CONTINUOUSLY); }
			public void stop() { clip.stop(); }
		};
	}

	/** The first group of the pattern's first match in text, or the whole match without groups. */
	private static String find(String regex, String text) {
		Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(text);
		if (!m.find())
			throw new IllegalArgumentException("no " + regex + " in " + text);
		return m.groupCount() == 0 ? m.group() : m.group(1);
	}
}
