import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * All state is static. paint only copies titleImage to the screen; the game loops draw through the
 * static graphics and then repaint.
 */
public class GameScreen extends GameCanvas implements Runnable {
    public static Random RNG; public static Image titleImage; public static GameScreen canvas; public static Graphics graphics;
    public static int keyCode, pressedKey, i;
    public static int[] counters; public static Image[] img;
    public static int px, py, st, d1, d2, h, m, mx, my;
    public static int og, og2, sd, ogw, ogs, pz, wd, hd;
    public static int[] dx, dy;

    public GameScreen() {
        super(false);
        setFullScreenMode(true);
    }

    public void paint(Graphics g) {
        g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public void run() {
        // Any exception from the game, such as a missing PNG, ends this thread without a message.
        try { startGame(); } catch (Exception e) {}
    }

    /**
     * keyCode keeps the last key pressed. pressedKey is 0 whenever no key is held, and every loop
     * polls it.
     */
    public void keyPressed(int i) { keyCode = i; pressedKey = i; }
    public void keyReleased(int i) { pressedKey = 0; }

    // Waits until UP is no longer held, then moves the cursor up and returns to the menu
    public static void menu1() throws Exception {
        while (true) {
            int key = pressedKey;
            // Key 0 is never passed to getGameAction, which rejects codes that map to no key.
            if ((key != 0 ? canvas.getGameAction(key) : 0) != 1) { m--; return; }
        }
    }

    // Waits until DOWN is no longer held, then moves the cursor down and returns to the menu
    public static void menu2() throws Exception {
        while (true) {
            int key = pressedKey;
            if ((key != 0 ? canvas.getGameAction(key) : 0) != 6) { m++; return; }
        }
    }

    public static void menu() throws Exception {
        while (true) {
            graphics.drawImage(img[9 - 1], 0, 0, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(img[10 - 1], mx, my, Graphics.TOP | Graphics.LEFT);
            // The cursor m wraps within 0..3, so UP on the first entry selects the last.
            if (m > 3) m = 0;
            if (m < 0) m = 3;
            if (m == 0) { mx = 45; my = 56; }
            if (m == 1) { mx = 45; my = 72; }
            if (m == 2) { mx = 45; my = 88; }
            if (m == 3) { mx = 45; my = 106; }
            int key = pressedKey;
            // Game actions used here and in main: 1 UP, 2 LEFT, 5 RIGHT, 6 DOWN, 8 FIRE.
            if ((key != 0 ? canvas.getGameAction(key) : 0) == 1) menu1();
            key = pressedKey;
            if ((key != 0 ? canvas.getGameAction(key) : 0) == 6) menu2();
            key = pressedKey;
            // Only the first menu entry reacts to FIRE.
            if ((m == 0) & ((key != 0 ? canvas.getGameAction(key) : 0) == 8)) main();
            canvas.repaint(); canvas.serviceRepaints(); Thread.sleep(50);
        }
    }

    public static void world() throws Exception {
        graphics.drawImage(img[2 - 1], 0, 0, Graphics.TOP | Graphics.LEFT);
        // The two ground tiles start 200 pixels apart. main moves each one that reaches -200 back to
        // 200, so they take turns.
        graphics.drawImage(img[1 - 1], d1, h - 32, Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(img[1 - 1], d2, h - 32, Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(img[3 - 1], dx[1 - 1], dy[1 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(img[8 - 1], dx[2 - 1], dy[2 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(img[17 - 1], dx[3 - 1], dy[3 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(img[19 - 1], dx[4 - 1], dy[4 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(img[20 - 1], dx[5 - 1], dy[5 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(img[20 - 1], dx[7 - 1], dy[7 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(img[21 - 1], dx[6 - 1], dy[6 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(img[21 - 1], dx[8 - 1], dy[8 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(img[21 - 1], dx[9 - 1], dy[9 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(img[3 - 1], dx[10 - 1], dy[10 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(img[8 - 1], dx[11 - 1], dy[11 - 1], Graphics.TOP | Graphics.LEFT);
        // Player overlaps the second object: slow down
        if ((px > dx[2 - 1] - 27) & (px < dx[2 - 1] + 23) & (py > dy[2 - 1] - 55) & (py < dy[2 - 1] + 26)) Thread.sleep(100);
        // Once the shot offset ogw plus 60 passes the enemy's x, the enemy is sent back to x =
        // 400.
        if (ogw + 60 > dx[4 - 1]) dx[4 - 1] = 400;
        // Player touches the enemy: stays on this screen for good
        if ((px > dx[4 - 1] - 27) & (px < dx[4 - 1] + 33) & (py > dy[4 - 1] - 55) & (py < dy[4 - 1] + 44)) { while (true) {
        graphics.setColor(0, 0, 0); graphics.fillRect(0, 0, 176, 220);
        graphics.drawImage(img[6 - 1], px, py, Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(img[19 - 1], dx[4 - 1], dy[4 - 1], Graphics.TOP | Graphics.LEFT);
        canvas.repaint(); canvas.serviceRepaints(); Thread.sleep(50); }}
        // The enemy walks left 3 pixels per frame only after it is left of x = 150. Before that,
        // only scrolling moves it.
        if (dx[4 - 1] < 150) dx[4 - 1] -= 3;
    }

    public static void main() throws Exception {
        while (true) {
            int key = pressedKey;
            if (((key != 0 ? canvas.getGameAction(key) : 0) == 1) & (pz == 0)) pz = 1;
            // Jump states: pz 0 on ground, 1 rising, 2 falling, at 5 pixels per frame. From the
            // ground at py = 165, the rise lasts 14 frames, to py = 95.
            if (pz == 1) { py -= 5; if (py < 100) pz = 2; }
            // Landing clamps py back to the ground line h - 55.
            if (pz == 2) { py += 5; if (py > h - 55) { py = h - 55; pz = 0; }}
            key = pressedKey;
            // FIRE takes its direction from the facing: st 1 shoots right, st 2 shoots left.
            if ((key != 0 ? canvas.getGameAction(key) : 0) == 8) ogs = st;
            if ((st == 1) & (ogs == 0)) graphics.drawImage(img[6 - 1], px, py, Graphics.TOP | Graphics.LEFT);
            if ((st == 2) & (ogs == 0)) graphics.drawImage(img[4 - 1], px, py, Graphics.TOP | Graphics.LEFT);
            if (ogs > 0) {
                if (st == 1) graphics.drawImage(img[7 - 1], px, py, Graphics.TOP | Graphics.LEFT);
                if (st == 2) graphics.drawImage(img[5 - 1], px, py, Graphics.TOP | Graphics.LEFT);
            }
            if (ogs == 1) { graphics.drawImage(img[15 - 1], px + ogw, py + 10, Graphics.TOP | Graphics.LEFT);
                // A right shot moves 7 pixels per frame and ends after 26 frames, once ogw passes
                // 176. A left shot ends once ogw is below -100.
                ogw += 7; if (ogw > 176) { ogs = 0; ogw = 0; }}
            if (ogs == 2) { graphics.drawImage(img[16 - 1], px + ogw, py + 10, Graphics.TOP | Graphics.LEFT);
                ogw -= 7; if (ogw < -100) { ogs = 0; ogw = 0; }}
            key = pressedKey;
            if ((key != 0 ? canvas.getGameAction(key) : 0) == 5) { st = 1; px += 5; }
            key = pressedKey;
            if ((key != 0 ? canvas.getGameAction(key) : 0) == 2) { st = 2; px -= 5; }
            key = pressedKey;
            // Scroll the world instead of moving the player past x = 50
            if ((px > 50) & ((key != 0 ? canvas.getGameAction(key) : 0) == 5)) {
                d1 -= 5; d2 -= 5; px = 50;
                // All 20 object positions shift with the ground, so they scroll while the player
                // holds x = 50.
                for (i = 1; 20 >= i; i++) dx[i - 1] -= 5;
            }
            if (px < 0) px = 0;
            if (d1 <= -200) d1 = 200;
            if (d2 <= -200) d2 = 200;
            // Blacks out everything right of x = 176 and below y = 220, outside the 176x220 play
            // area.
            graphics.setColor(0, 0, 0); graphics.fillRect(176, 0, 400, 400); graphics.fillRect(0, 220, 400, 400);
            canvas.repaint(); canvas.serviceRepaints(); Thread.sleep(50);
            world();
        }
    }

    static void startGame() throws Exception {
        RNG = new Random(); counters = new int[25]; keyCode = 0; pressedKey = 0;
        img = new Image[23]; counters[0] = 0;
        do { img[counters[0]] = Image.createImage(1, 1); counters[0]++; } while (23 > counters[0]);
        px = 0; py = 0; st = 0; i = 0; d1 = 0; d2 = 0; h = 0;
        m = 0; mx = 0; my = 0; og = 0; og2 = 0; sd = 0; ogw = 0;
        ogs = 0; pz = 0; wd = 0; hd = 0; dx = new int[20]; dy = new int[20];
        // img[k-1] is loaded from "/k.png", for k = 1..23.
        for (i = 1; 23 >= i; i++) img[i - 1] = Image.createImage("/" + i + ".png");
        // titleImage must be set before this thread starts.
        wd = titleImage.getWidth(); hd = titleImage.getHeight();
        h = 220; px = 50; py = h - 55; st = 1; d1 = 0; d2 = 200;
        // Object k sits at dx[k-1], dy[k-1]. Only the first 11 are placed and drawn.
        dx[1 - 1] = 200; dx[2 - 1] = 380; dy[1 - 1] = 28; dy[2 - 1] = h - 26;
        dx[3 - 1] = 100; dy[3 - 1] = h - 65; dx[4 - 1] = 480; dy[4 - 1] = h - 50;
        dx[5 - 1] = 600; dy[5 - 1] = h - 146; dx[6 - 1] = 680; dy[6 - 1] = h - 65;
        dx[7 - 1] = 750; dy[7 - 1] = h - 146; dx[8 - 1] = 800; dy[8 - 1] = h - 65;
        dx[9 - 1] = 870; dy[9 - 1] = h - 65; dx[10 - 1] = 950; dy[10 - 1] = 28;
        // og and og2 slide toward each other one pixel per frame for 88 frames, ending at 5 and
        // 88.
        dx[11 - 1] = 1100; dy[11 - 1] = h - 26; m = 0; og2 = 176; og = -83;
        for (i = 1; 88 >= i; i++) { graphics.setColor(0, 0, 0); graphics.fillRect(0, 0, 240, 320);
            graphics.drawImage(img[12 - 1], og, 100, Graphics.TOP | Graphics.LEFT); graphics.drawImage(img[11 - 1], og2, 100, Graphics.TOP | Graphics.LEFT);
            og++; og2--; canvas.repaint(); canvas.serviceRepaints(); Thread.sleep(50); }
        graphics.drawImage(img[13 - 1], 3, 45, Graphics.TOP | Graphics.LEFT); canvas.repaint(); canvas.serviceRepaints(); Thread.sleep(2000);
        while (true) { graphics.drawImage(img[14 - 1], 30, 170, Graphics.TOP | Graphics.LEFT); graphics.setColor(0, 0, 0);
            // The black rectangle covers the prompt in 10-pixel steps until sd passes 176.
            graphics.fillRect(sd, 170, 200, 100); sd += 10;
            if (sd > 176) break; canvas.repaint(); canvas.serviceRepaints(); Thread.sleep(50); }
        Thread.sleep(2000); graphics.drawImage(img[18 - 1], 0, 0, Graphics.TOP | Graphics.LEFT);
        canvas.repaint(); canvas.serviceRepaints(); Thread.sleep(2000); menu(); main();
        GameMidlet.fw.destroyApp(true);
    }
}
