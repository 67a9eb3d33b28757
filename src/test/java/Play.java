import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/** Starts GameMidlet in MicroEmulator's headless host and plays it through MainCanvas's keys. */
public class Play {
	static void start() throws Exception {
		Thread host = new Thread(() -> Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "GameMidlet"}));
		host.setDaemon(true);
		host.start();
		// the pictures are loaded once the last one is
		waitFor(20000, () -> MainCanvas.images != null && MainCanvas.images[28 - 1] != null && MainCanvas.images[28 - 1].getWidth() > 1);
	}

	interface Condition { boolean holds(); }

	/** Polls the condition every 2 ms until it holds; fails after the given time. */
	static void waitFor(long millis, Condition condition) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(2);
		}
	}

	static void press(int action) {
		MainCanvas.canvas.keyPressed(MainCanvas.canvas.getKeyCode(action));
	}

	static void release(int action) {
		MainCanvas.canvas.keyReleased(MainCanvas.canvas.getKeyCode(action));
	}

	/** Holds a key for 300 ms, several frames, and lets go of it for 200 ms, as a user does. */
	static void tap(int action) throws Exception {
		press(action);
		Thread.sleep(300);
		release(action);
		Thread.sleep(200);
	}

	static int[] pixels(Image image, int x, int y, int width, int height) {
		int[] rgb = new int[width * height];
		image.getRGB(rgb, 0, width, x, y, width, height);
		for (int i = 0; i < rgb.length; i++) rgb[i] &= 0xffffff;
		return rgb;
	}

	/** The screen's pixel at x, y. */
	static int pixel(int x, int y) {
		return pixels(MainCanvas.background, x, y, 1, 1)[0];
	}

	/** The flat colour of the placeholder picture n. */
	static int colour(int n) {
		return pixels(MainCanvas.images[n - 1], 0, 0, 1, 1)[0];
	}

	/** Whether the screen shows picture n at x, y. */
	static boolean shows(int n, int x, int y) {
		return x >= 0 && y >= 0 && x < 176 && y < 220 && pixel(x, y) == colour(n);
	}
}
