import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * All state is static. paint only copies background to the screen; the game loops draw through the
 * static graphics and then repaint.
 */
public class GameScreen extends GameCanvas implements Runnable {
    public static Random RNG; public static Image background; public static GameScreen canvas; public static Graphics graphics;
    public static int lastKeyCode, pressedKey, index;
    public static int[] counters; public static Image[] images;
    public static int playerX, playerY, facing, groundX1, groundX2, screenHeight, menuIndex, cursorX, cursorY;
    public static int slideX1, slideX2, wipeProgress, shotOffset, shotState, jumpState, imageWidth, imageHeight;
    public static int[] objX, objY;

    public GameScreen() {
        super(false);
        setFullScreenMode(true);
    }

    public void paint(Graphics g) {
        g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public void run() {
        // Any exception from the game, such as a missing PNG, ends this thread without a message.
        try { startGame(); } catch (Exception e) {}
    }

    /**
     * lastKeyCode keeps the last key pressed. pressedKey is 0 whenever no key is held, and every loop
     * polls it.
     */
    public void keyPressed(int keyCode) { lastKeyCode = keyCode; pressedKey = keyCode; }
    public void keyReleased(int keyCode) { pressedKey = 0; }

    // Waits until UP is no longer held, then moves the cursor up and returns to the menu
    public static void menuUp() throws Exception {
        while (true) {
            int key = pressedKey;
            // Key 0 is never passed to getGameAction, which rejects codes that map to no key.
            if ((key != 0 ? canvas.getGameAction(key) : 0) != Canvas.UP) { menuIndex--; return; }
        }
    }

    // Waits until DOWN is no longer held, then moves the cursor down and returns to the menu
    public static void menuDown() throws Exception {
        while (true) {
            int key = pressedKey;
            if ((key != 0 ? canvas.getGameAction(key) : 0) != Canvas.DOWN) { menuIndex++; return; }
        }
    }

    public static void menu() throws Exception {
        while (true) {
            graphics.drawImage(images[9 - 1], 0, 0, Graphics.TOP | Graphics.LEFT);
            graphics.drawImage(images[10 - 1], cursorX, cursorY, Graphics.TOP | Graphics.LEFT);
            // The cursor menuIndex wraps within 0..3, so UP on the first entry selects the last.
            if (menuIndex > 3) menuIndex = 0;
            if (menuIndex < 0) menuIndex = 3;
            if (menuIndex == 0) { cursorX = 45; cursorY = 56; }
            if (menuIndex == 1) { cursorX = 45; cursorY = 72; }
            if (menuIndex == 2) { cursorX = 45; cursorY = 88; }
            if (menuIndex == 3) { cursorX = 45; cursorY = 106; }
            int key = pressedKey;
            if ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.UP) menuUp();
            key = pressedKey;
            if ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.DOWN) menuDown();
            key = pressedKey;
            // Only the first menu entry reacts to FIRE.
            if ((menuIndex == 0) & ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.FIRE)) main();
            canvas.repaint(); canvas.serviceRepaints(); Thread.sleep(50);
        }
    }

    public static void world() throws Exception {
        graphics.drawImage(images[2 - 1], 0, 0, Graphics.TOP | Graphics.LEFT);
        // The two ground tiles start 200 pixels apart. main moves each one that reaches -200 back to
        // 200, so they take turns.
        graphics.drawImage(images[1 - 1], groundX1, screenHeight - 32, Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[1 - 1], groundX2, screenHeight - 32, Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[3 - 1], objX[1 - 1], objY[1 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[8 - 1], objX[2 - 1], objY[2 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[17 - 1], objX[3 - 1], objY[3 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[19 - 1], objX[4 - 1], objY[4 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[20 - 1], objX[5 - 1], objY[5 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[20 - 1], objX[7 - 1], objY[7 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[21 - 1], objX[6 - 1], objY[6 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[21 - 1], objX[8 - 1], objY[8 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[21 - 1], objX[9 - 1], objY[9 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[3 - 1], objX[10 - 1], objY[10 - 1], Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[8 - 1], objX[11 - 1], objY[11 - 1], Graphics.TOP | Graphics.LEFT);
        // Player overlaps the second object: slow down
        if ((playerX > objX[2 - 1] - 27) & (playerX < objX[2 - 1] + 23) & (playerY > objY[2 - 1] - 55) & (playerY < objY[2 - 1] + 26)) Thread.sleep(100);
        // Once shotOffset plus 60 passes the enemy's x, the enemy is sent back to x =
        // 400.
        if (shotOffset + 60 > objX[4 - 1]) objX[4 - 1] = 400;
        // Player touches the enemy: stays on this screen for good
        if ((playerX > objX[4 - 1] - 27) & (playerX < objX[4 - 1] + 33) & (playerY > objY[4 - 1] - 55) & (playerY < objY[4 - 1] + 44)) { while (true) {
        graphics.setColor(0, 0, 0); graphics.fillRect(0, 0, 176, 220);
        graphics.drawImage(images[6 - 1], playerX, playerY, Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[19 - 1], objX[4 - 1], objY[4 - 1], Graphics.TOP | Graphics.LEFT);
        canvas.repaint(); canvas.serviceRepaints(); Thread.sleep(50); }}
        // The enemy walks left 3 pixels per frame only after it is left of x = 150. Before that,
        // only scrolling moves it.
        if (objX[4 - 1] < 150) objX[4 - 1] -= 3;
    }

    public static void main() throws Exception {
        while (true) {
            int key = pressedKey;
            if (((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.UP) & (jumpState == 0)) jumpState = 1;
            // Jump states: jumpState 0 on ground, 1 rising, 2 falling, at 5 pixels per frame. From the
            // ground at playerY = 165, the rise lasts 14 frames, to playerY = 95.
            if (jumpState == 1) { playerY -= 5; if (playerY < 100) jumpState = 2; }
            // Landing clamps playerY back to the ground line screenHeight - 55.
            if (jumpState == 2) { playerY += 5; if (playerY > screenHeight - 55) { playerY = screenHeight - 55; jumpState = 0; }}
            key = pressedKey;
            // FIRE takes its direction from the facing: facing 1 shoots right, facing 2 shoots left.
            if ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.FIRE) shotState = facing;
            if ((facing == 1) & (shotState == 0)) graphics.drawImage(images[6 - 1], playerX, playerY, Graphics.TOP | Graphics.LEFT);
            if ((facing == 2) & (shotState == 0)) graphics.drawImage(images[4 - 1], playerX, playerY, Graphics.TOP | Graphics.LEFT);
            if (shotState > 0) {
                if (facing == 1) graphics.drawImage(images[7 - 1], playerX, playerY, Graphics.TOP | Graphics.LEFT);
                if (facing == 2) graphics.drawImage(images[5 - 1], playerX, playerY, Graphics.TOP | Graphics.LEFT);
            }
            if (shotState == 1) { graphics.drawImage(images[15 - 1], playerX + shotOffset, playerY + 10, Graphics.TOP | Graphics.LEFT);
                // A right shot moves 7 pixels per frame and ends after 26 frames, once shotOffset passes
                // 176. A left shot ends once shotOffset is below -100.
                shotOffset += 7; if (shotOffset > 176) { shotState = 0; shotOffset = 0; }}
            if (shotState == 2) { graphics.drawImage(images[16 - 1], playerX + shotOffset, playerY + 10, Graphics.TOP | Graphics.LEFT);
                shotOffset -= 7; if (shotOffset < -100) { shotState = 0; shotOffset = 0; }}
            key = pressedKey;
            if ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.RIGHT) { facing = 1; playerX += 5; }
            key = pressedKey;
            if ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.LEFT) { facing = 2; playerX -= 5; }
            key = pressedKey;
            // Scroll the world instead of moving the player past x = 50
            if ((playerX > 50) & ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.RIGHT)) {
                groundX1 -= 5; groundX2 -= 5; playerX = 50;
                // All 20 object positions shift with the ground, so they scroll while the player
                // holds x = 50.
                for (index = 1; 20 >= index; index++) objX[index - 1] -= 5;
            }
            if (playerX < 0) playerX = 0;
            if (groundX1 <= -200) groundX1 = 200;
            if (groundX2 <= -200) groundX2 = 200;
            // Blacks out everything right of x = 176 and below y = 220, outside the 176x220 play
            // area.
            graphics.setColor(0, 0, 0); graphics.fillRect(176, 0, 400, 400); graphics.fillRect(0, 220, 400, 400);
            canvas.repaint(); canvas.serviceRepaints(); Thread.sleep(50);
            world();
        }
    }

    static void startGame() throws Exception {
        RNG = new Random(); counters = new int[25]; lastKeyCode = 0; pressedKey = 0;
        images = new Image[23]; counters[0] = 0;
        do { images[counters[0]] = Image.createImage(1, 1); counters[0]++; } while (23 > counters[0]);
        playerX = 0; playerY = 0; facing = 0; index = 0; groundX1 = 0; groundX2 = 0; screenHeight = 0;
        menuIndex = 0; cursorX = 0; cursorY = 0; slideX1 = 0; slideX2 = 0; wipeProgress = 0; shotOffset = 0;
        shotState = 0; jumpState = 0; imageWidth = 0; imageHeight = 0; objX = new int[20]; objY = new int[20];
        // images[k-1] is loaded from "/k.png", for k = 1..23.
        for (index = 1; 23 >= index; index++) images[index - 1] = Image.createImage("/" + index + ".png");
        // background must be set before this thread starts.
        imageWidth = background.getWidth(); imageHeight = background.getHeight();
        screenHeight = 220; playerX = 50; playerY = screenHeight - 55; facing = 1; groundX1 = 0; groundX2 = 200;
        // Object k sits at objX[k-1], objY[k-1]. Only the first 11 are placed and drawn.
        objX[1 - 1] = 200; objX[2 - 1] = 380; objY[1 - 1] = 28; objY[2 - 1] = screenHeight - 26;
        objX[3 - 1] = 100; objY[3 - 1] = screenHeight - 65; objX[4 - 1] = 480; objY[4 - 1] = screenHeight - 50;
        objX[5 - 1] = 600; objY[5 - 1] = screenHeight - 146; objX[6 - 1] = 680; objY[6 - 1] = screenHeight - 65;
        objX[7 - 1] = 750; objY[7 - 1] = screenHeight - 146; objX[8 - 1] = 800; objY[8 - 1] = screenHeight - 65;
        objX[9 - 1] = 870; objY[9 - 1] = screenHeight - 65; objX[10 - 1] = 950; objY[10 - 1] = 28;
        // slideX1 and slideX2 slide toward each other one pixel per frame for 88 frames, ending at 5 and
        // 88.
        objX[11 - 1] = 1100; objY[11 - 1] = screenHeight - 26; menuIndex = 0; slideX2 = 176; slideX1 = -83;
        for (index = 1; 88 >= index; index++) { graphics.setColor(0, 0, 0); graphics.fillRect(0, 0, 240, 320);
            graphics.drawImage(images[12 - 1], slideX1, 100, Graphics.TOP | Graphics.LEFT); graphics.drawImage(images[11 - 1], slideX2, 100, Graphics.TOP | Graphics.LEFT);
            slideX1++; slideX2--; canvas.repaint(); canvas.serviceRepaints(); Thread.sleep(50); }
        graphics.drawImage(images[13 - 1], 3, 45, Graphics.TOP | Graphics.LEFT); canvas.repaint(); canvas.serviceRepaints(); Thread.sleep(2000);
        while (true) { graphics.drawImage(images[14 - 1], 30, 170, Graphics.TOP | Graphics.LEFT); graphics.setColor(0, 0, 0);
            // The black rectangle covers the prompt in 10-pixel steps until wipeProgress passes 176.
            graphics.fillRect(wipeProgress, 170, 200, 100); wipeProgress += 10;
            if (wipeProgress > 176) break; canvas.repaint(); canvas.serviceRepaints(); Thread.sleep(50); }
        Thread.sleep(2000); graphics.drawImage(images[18 - 1], 0, 0, Graphics.TOP | Graphics.LEFT);
        canvas.repaint(); canvas.serviceRepaints(); Thread.sleep(2000); menu(); main();
        GameMidlet.fw.destroyApp(true);
    }
}
