/*
 * Plays one game run through Play's key presses and checks the run by reading MainCanvas's static
 * fields and the screen's pixels. startPlay starts the game once, and the name order of the tests
 * makes each one begin where the one before it left off. For example, a_walk leaves the player at
 * x 50, and the later tests rely on that. Some tests write MainCanvas's object positions directly
 * so that an enemy, a banner or the boss comes at once.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 6 to 12 of shared/jobs.md, in the order one run of play shows them; the boss comes last, it never ends. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlayTest {
	@BeforeClass
	public static void startPlay() throws Exception {
		Play.start();
		Play.waitFor(20000, () -> MainCanvas.cursorY == 56 && Play.shows(9, 100, 150));
		Play.tap(Canvas.FIRE); // the first entry starts the game; the held FIRE shoots once
		// shotState 0 means the shot fired by the FIRE that started the game has ended, so c_shoot
		// begins with no shot in flight.
		Play.waitFor(3000, () -> Play.shows(24, 100, 50) && MainCanvas.shotState == 0);
	}

	@Test
	public void a_walk() throws Exception {
		Play.press(Canvas.LEFT);
		Play.waitFor(2000, () -> MainCanvas.playerX == 0);
		// After x reaches 0, LEFT stays held for 200 ms more to check that x stays at 0.
		Thread.sleep(200); // x never goes below 0
		assertEquals(0, MainCanvas.playerX);
		Play.waitFor(1000, () -> Play.shows(4, 13, 190));
		Play.release(Canvas.LEFT);
		Play.press(Canvas.RIGHT);
		Play.waitFor(2000, () -> MainCanvas.playerX == 50);
		Play.release(Canvas.RIGHT);
		Thread.sleep(150);
		// From here RIGHT keeps the player at x 50 while the world scrolls instead.
		int object = MainCanvas.objX[3 - 1], ground = MainCanvas.groundX1, sky = MainCanvas.scrollX1, cloud = MainCanvas.cloudX;
		Play.press(Canvas.RIGHT);
		Play.waitFor(1000, () -> Play.shows(6, 63, 190));
		Thread.sleep(300);
		Play.release(Canvas.RIGHT);
		Thread.sleep(150);
		// The cloud moves 1 per frame, so its distance counts the frames. For example, 10 frames
		// should move the sky 10 and the ground and object 3 by 50 each.
		int frames = cloud - MainCanvas.cloudX;
		assertTrue(frames > 0);
		assertEquals(50, MainCanvas.playerX);
		assertEquals(frames, sky - MainCanvas.scrollX1);
		assertEquals(5 * frames, ground - MainCanvas.groundX1);
		assertEquals(5 * frames, object - MainCanvas.objX[3 - 1]);
	}

	@Test
	public void b_jump() throws Exception {
		Play.press(Canvas.UP); // held all the way: no second jump starts in the air
		int highest = 165, lowestFalling = 0;
		boolean falling = false;
		// lowestFalling is the last y seen while falling. Since y grows downward, a smaller y
		// would mean the player rose again.
		while (!(falling && MainCanvas.jumpState == 0)) {
			int y = MainCanvas.playerY;
			highest = Math.min(highest, y);
			falling |= MainCanvas.jumpState == 2;
			assertTrue("rises again while falling", !falling || y >= lowestFalling);
			if (falling) lowestFalling = y;
			Thread.sleep(1);
		}
		Play.release(Canvas.UP);
		// The player starts at y 165, so the jump rises 65.
		assertEquals(100, highest); // the frame that passes y 100 turns to falling at once
		Play.waitFor(2000, () -> MainCanvas.jumpState == 0 && MainCanvas.playerY == 165);
	}

	@Test
	public void c_shoot() throws Exception {
		Play.press(Canvas.FIRE);
		Play.waitFor(1000, () -> MainCanvas.shotState == 1
				&& Play.shows(15, MainCanvas.shotX - 2, MainCanvas.shotY + 2));
		int x = MainCanvas.shotX;
		Thread.sleep(300); // FIRE still held: no second shot while one flies
		assertTrue(MainCanvas.shotX > x);
		Play.release(Canvas.FIRE);
		int[] far = {0};
		// The assignment inside the condition keeps the farthest x the shot reached before
		// shotState returned to 0.
		Play.waitFor(3000, () -> (far[0] = Math.max(far[0], MainCanvas.shotX)) > 0 && MainCanvas.shotState == 0);
		assertTrue("ends past x 176", far[0] > 162 && far[0] <= 176);

		// Tapping LEFT turns the player, so the next shot has state 2 and flies left.
		Play.tap(Canvas.LEFT);
		Play.press(Canvas.FIRE);
		Play.waitFor(1000, () -> MainCanvas.shotState == 2
				&& Play.shows(16, MainCanvas.shotX + 9, MainCanvas.shotY + 2));
		Play.release(Canvas.FIRE);
		int[] near = {0};
		// near starts at 0, so it only records how far the left-flying shot went below 0.
		Play.waitFor(3000, () -> (near[0] = Math.min(near[0], MainCanvas.shotX)) < 0 && MainCanvas.shotState == 0);
		assertTrue("ends past x -100", near[0] < -86 && near[0] >= -100);
	}

	@Test
	public void d_enemy() throws Exception {
		Play.tap(Canvas.RIGHT);
		// Object 4 is put just inside x 150, where it starts walking 3 per frame.
		MainCanvas.objX[4 - 1] = 149;
		Thread.sleep(200);
		int walked = 149 - MainCanvas.objX[4 - 1];
		assertTrue(walked > 0 && walked % 3 == 0);
		Play.tap(Canvas.FIRE);
		// The shot hits the enemy, which moves it to 400.
		Play.waitFor(2000, () -> MainCanvas.objX[4 - 1] == 400 && MainCanvas.shotState == 0);
		Thread.sleep(200); // outside x 150 it stays
		assertEquals(400, MainCanvas.objX[4 - 1]);
		MainCanvas.objX[4 - 1] = 2; // past the left edge it comes back at 400
		Play.waitFor(1000, () -> MainCanvas.objX[4 - 1] == 400);
	}

	@Test
	public void e_banner() throws Exception {
		// Putting each object at the player's x should show banner 27 and push both that object
		// and object 13 on by 200.
		for (int object : new int[] {4, 2, 11}) {
			int last = MainCanvas.objX[13 - 1];
			MainCanvas.objX[object - 1] = MainCanvas.playerX;
			Play.waitFor(1000, () -> Play.shows(27, 100, 80));
			assertEquals(last + 200, MainCanvas.objX[13 - 1]);
			assertEquals(MainCanvas.playerX + 200, MainCanvas.objX[object - 1]);
			Play.waitFor(4000, () -> !Play.shows(27, 100, 80));
		}
	}

	@Test
	public void f_playLasts() throws Exception {
		Thread game = null;
		// The game thread is the one with MainCanvas.run on its stack.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement frame : thread.getStackTrace()) {
				if (frame.getClassName().equals("MainCanvas") && frame.getMethodName().equals("run")) game = thread;
			}
		}
		// The stack is checked twice, a second apart, to show that the loop does not pile up
		// frames of main.
		for (int i = 0; i < 2; i++) {
			int loops = 0;
			for (StackTraceElement frame : game.getStackTrace()) {
				if (frame.getClassName().equals("MainCanvas") && frame.getMethodName().equals("main")) loops++;
			}
			assertEquals("the game loop runs once on the game thread's stack", 1, loops);
			Thread.sleep(1000);
		}
		assertTrue(game.isAlive());
	}

	/**
	 * Draws each caption the way the boss scene is expected to, so the screen can be compared
	 * pixel for pixel.
	 */
	static Image caption(String text) {
		Image image = Image.createImage(176, 50);
		Graphics g = image.getGraphics();
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 176, 50);
		g.setColor(250, 250, 250);
		g.drawString(text, 6, 6, Graphics.TOP | Graphics.LEFT);
		return image;
	}

	@Test
	public void g_boss() throws Exception {
		// Moving object 13 behind the player starts the boss scene: picture 28, then 22, then the
		// boss walks in below x 50.
		MainCanvas.objX[13 - 1] = MainCanvas.playerX - 10; // the player is past the last object
		Play.waitFor(1000, () -> Play.shows(28, 100, 100));
		Play.waitFor(3000, () -> Play.shows(22, 120, 200));
		Play.waitFor(3000, () -> MainCanvas.bossX < 50 && Play.shows(6, MainCanvas.bossX + 5, 170));
		for (String text : new String[] {"text1", "text2", "text3"}) {
			int[] expected = Play.pixels(caption(text), 0, 0, 176, 50);
			Play.waitFor(5000, () -> Arrays.equals(expected, Play.pixels(MainCanvas.background, 0, 0, 176, 50)));
		}
	}
}
