import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs 1 to 5 of shared/jobs.md, in the order one run shows them: the intro, the menu and its entries. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {
	static final int WHITE = 0xffffff, BLACK = 0;

	@BeforeClass
	public static void startGame() throws Exception {
		Play.start();
	}

	static void cursorAt(int y) throws Exception {
		// the cursor's top left corner is at x 45, y; no other row shows it
		Play.waitFor(2000, () -> Play.shows(10, 45, y) && Play.shows(9, 44, y) && Play.shows(9, 45, y - 1));
		for (int row : new int[] {56, 72, 88, 106}) {
			assertEquals(row == y ? Play.colour(10) : Play.colour(9), Play.pixel(46, row + 1));
		}
	}

	@Test
	public void a_intro() throws Exception {
		// what the screen shows first at each place: the pictures 12 and 11 sliding in, the white flash,
		// the logo 13, picture 14 uncovered by the wipe, the splash 18, the menu 9
		long[] seen = new long[7];
		long start = System.currentTimeMillis();
		boolean black = false;
		while (seen[6] == 0 && System.currentTimeMillis() - start < 20000) {
			long now = System.currentTimeMillis();
			int middle = Play.pixel(100, 60);
			black |= middle == BLACK;
			boolean[] found = {Play.shows(12, 40, 120), Play.shows(11, 120, 120), black && middle == WHITE,
					middle == Play.colour(13), Play.shows(14, 100, 180), middle == Play.colour(18), middle == Play.colour(9)};
			for (int i = 0; i < 7; i++) if (found[i] && seen[i] == 0) seen[i] = now;
			Thread.sleep(1);
		}
		for (int i = 0; i < 7; i++) assertTrue("step " + i + " shown", seen[i] > 0);
		assertTrue(seen[0] < seen[2] && seen[1] < seen[2]);
		for (int i = 2; i < 6; i++) assertTrue("step " + i + " before the next", seen[i] < seen[i + 1]);
		cursorAt(56);
	}

	@Test
	public void b_menuCursor() throws Exception {
		Play.tap(Canvas.UP); // from the first entry to the last
		cursorAt(106);
		Play.tap(Canvas.DOWN); // from the last entry back to the first
		cursorAt(56);
		Play.tap(Canvas.DOWN);
		cursorAt(72);
	}

	@Test
	public void c_pressDownBox() throws Exception {
		Play.tap(Canvas.FIRE);
		Play.waitFor(2000, () -> Play.pixel(150, 40) == BLACK && Play.pixel(0, 25) == WHITE);
		Play.tap(Canvas.UP); // only DOWN leaves the box
		Thread.sleep(300);
		assertEquals(BLACK, Play.pixel(150, 40));
		Play.tap(Canvas.DOWN);
		Play.waitFor(2000, () -> Play.shows(9, 150, 40));
		cursorAt(88); // the DOWN that left the box moved the cursor too
	}

	@Test
	public void d_picture26() throws Exception {
		Play.tap(Canvas.FIRE);
		Play.waitFor(2000, () -> Play.shows(26, 100, 150));
		Play.tap(Canvas.RIGHT); // only LEFT returns to the menu
		Thread.sleep(300);
		assertEquals(Play.colour(26), Play.pixel(100, 150));
		Play.tap(Canvas.LEFT);
		Play.waitFor(2000, () -> Play.shows(9, 100, 150));
	}

	@Test
	public void e_gameStarts() throws Exception {
		Play.tap(Canvas.UP);
		Play.tap(Canvas.UP);
		cursorAt(56);
		Play.tap(Canvas.FIRE);
		// the sky 24 and the ground 1 of the world
		Play.waitFor(2000, () -> Play.shows(24, 100, 50) && Play.shows(1, 150, 200));
	}
}
