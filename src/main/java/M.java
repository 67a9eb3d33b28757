/*
 * Runs a small side-scrolling game on a MIDP GameCanvas. start() loads the 26 numbered PNG images,
 * sets the starting positions and plays an intro, then menu() lets the player pick an entry. Entry
 * 0 enters the main() frame loop, which moves the player, the shot and the scenery, and calls
 * world() to draw the scenery and the objects. All methods share static fields and draw through
 * the static graphics object. Input comes in through keyPressed and keyReleased into pressedKey,
 * which every loop polls and maps through canvas.getGameAction. Each frame ends with repaint,
 * serviceRepaints and a 50 ms sleep.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class M extends GameCanvas implements Runnable {
    public static Image[] images;
    public static int playerX, playerY, facing, cursorX, cursorY;
    public static int groundX1, groundX2, screenHeight, scrollX1, scrollX2;
    public static int cloudX, shotX, shotY, shotState, jumpState, wipeProgress;
    public static int menuIndex, slideX1, slideX2;
    /**
     * World x and y positions of the scenery objects. There are 20 slots, but only the first 11
     * are set and drawn; scrolling shifts all 20.
     */
    public static int[] objX, objY;
    public static int inWorld, imageWidth, imageHeight;
    /**
     * Only counters[0] is used here, as the slot counter of the placeholder loop in start().
     */
    public static int[] counters;
    public static Graphics graphics;
    public static M canvas;
    public static Image background;
    /**
     * pressedKey is 0 while no key is held; the loops treat 0 as no action.
     */
    public static int lastKeyCode, pressedKey;
    public static Random RNG;
    public static int index;

    public M() {
        // Passing false keeps key events flowing to keyPressed and keyReleased, which all input
        // here depends on.
        super(false);
        setFullScreenMode(true);
    }

    public void paint(Graphics g) {
        // 0x14 is Graphics.TOP | Graphics.LEFT, so the given point is the image's top-left corner;
        // every drawImage in this class uses this anchor.
        g.drawImage(background, 0, 0, 0x14);
    }

    public void run() {
        try {
            // Any exception from start() ends the game thread quietly, including a missing image
            // resource.
            start();
        } catch (Exception exception) {
        }
    }

    public void keyPressed(int keyCode) {
        lastKeyCode = keyCode;
        pressedKey = keyCode;
    }

    public void keyReleased(int keyCode) {
        // Only pressedKey is cleared on release; lastKeyCode keeps the last key pressed.
        pressedKey = 0;
    }

    // Waits until the up key is no longer held, then moves the menu cursor up.
    public static void menuUp() throws Exception {
        // The loop polls pressedKey without sleeping or repainting until keyReleased clears it, so
        // one press moves the cursor exactly one entry however long the key is held.
        while (true) {
            int key = pressedKey;
            // Zero means no key, so it maps to action 0 and getGameAction is only called with a
            // real key code; the same guard appears in every input check below.
            int action = key != 0 ? canvas.getGameAction(key) : 0;
            if (action != Canvas.UP) {
                --menuIndex;
                return;
            }
        }
    }

    // Waits until the down key is no longer held, then moves the menu cursor down.
    public static void menuDown() throws Exception {
        // Busy-waits on pressedKey the same way menuUp does, so a held DOWN moves the cursor only
        // once.
        while (true) {
            int key = pressedKey;
            int action = key != 0 ? canvas.getGameAction(key) : 0;
            if (action != Canvas.DOWN) {
                ++menuIndex;
                return;
            }
        }
    }

    public static void menu() throws Exception {
        int key;
        while (true) {
            // The cursor is drawn before this frame's input is read, so a new menuIndex shows on
            // the next frame.
            graphics.drawImage(images[(9 - 1)], 0, 0, 0x14);
            graphics.drawImage(images[(10 - 1)], cursorX, cursorY, 0x14);
            // The cursor wraps, so menuIndex stays in 0..3 with one cursor position per menu entry.
            if (menuIndex > 3)
                menuIndex = 0;
            if (menuIndex < 0)
                menuIndex = 3;
            // Cursor rows for entries 0 to 3 sit at y 56, 72, 88 and 106, all at x 45.
            if (menuIndex == 0) {
                cursorX = 45;
                cursorY = 56;
            }
            if (menuIndex == 1) {
                cursorX = 45;
                cursorY = 72;
            }
            if (menuIndex == 2) {
                cursorX = 45;
                cursorY = 88;
            }
            if (menuIndex == 3) {
                cursorX = 45;
                cursorY = 106;
            }
            key = pressedKey;
            if ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.UP)
                menuUp();
            key = pressedKey;
            if ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.DOWN)
                menuDown();
            key = pressedKey;
            // Entry 0 with FIRE enters main(), which has no return or break, so the menu is not
            // redrawn after it.
            if ((menuIndex == 0) & ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.FIRE))
                main();
            key = pressedKey;
            // Entry 1 shows a 175x50 prompt box at the top until DOWN is pressed. If DOWN is still
            // held when the next menu frame reads it, menuDown also runs and the cursor moves to
            // entry 2.
            if ((menuIndex == 1) & ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.FIRE)) {
                while (true) {
                    graphics.setColor(0, 0, 0);
                    graphics.fillRect(0, 0, 175, 50);
                    graphics.setColor(255, 255, 255);
                    graphics.drawRect(0, 0, 175, 50);
                    graphics.drawString("(((PRESS DOWN)))", 0, 0, 0x14);
                    key = pressedKey;
                    int action = key != 0 ? canvas.getGameAction(key) : 0;
                    if (action == Canvas.DOWN)
                        break;
                    canvas.repaint();
                    canvas.serviceRepaints();
                    Thread.sleep(50L);
                }
            }
            key = pressedKey;
            // Entry 2 shows image 26 over the whole screen until LEFT is pressed. Entry 3 has no
            // action.
            if ((menuIndex == 2) & ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.FIRE)) {
                int action;
                do {
                    graphics.drawImage(images[(26 - 1)], 0, 0, 0x14);
                    canvas.repaint();
                    canvas.serviceRepaints();
                    Thread.sleep(50L);
                    key = pressedKey;
                    action = key != 0 ? canvas.getGameAction(key) : 0;
                } while (action != Canvas.LEFT);
            }
            canvas.repaint();
            canvas.serviceRepaints();
            Thread.sleep(50L);
        }
    }

    /**
     * Draws the scenery from back to front: sky, two parallax copies, cloud, two ground tiles and
     * objects 1 to 11. main() calls this after its repaint, so the next frame's player and shot
     * are drawn on top of this scenery before they reach the screen.
     */
    public static void world() throws Exception {
        graphics.drawImage(images[(2 - 1)], 0, 0, 0x14);
        graphics.drawImage(images[(24 - 1)], scrollX1, 0, 0x14);
        graphics.drawImage(images[(24 - 1)], scrollX2, 0, 0x14);
        graphics.drawImage(images[(25 - 1)], cloudX, 10, 0x14);
        graphics.drawImage(images[(1 - 1)], groundX1, screenHeight - 32, 0x14);
        graphics.drawImage(images[(1 - 1)], groundX2, screenHeight - 32, 0x14);
        graphics.drawImage(images[(3 - 1)], objX[(1 - 1)], objY[(1 - 1)], 0x14);
        graphics.drawImage(images[(8 - 1)], objX[(2 - 1)], objY[(2 - 1)], 0x14);
        graphics.drawImage(images[(17 - 1)], objX[(3 - 1)], objY[(3 - 1)], 0x14);
        graphics.drawImage(images[(19 - 1)], objX[(4 - 1)], objY[(4 - 1)], 0x14);
        graphics.drawImage(images[(20 - 1)], objX[(5 - 1)], objY[(5 - 1)], 0x14);
        graphics.drawImage(images[(20 - 1)], objX[(7 - 1)], objY[(7 - 1)], 0x14);
        graphics.drawImage(images[(21 - 1)], objX[(6 - 1)], objY[(6 - 1)], 0x14);
        graphics.drawImage(images[(21 - 1)], objX[(8 - 1)], objY[(8 - 1)], 0x14);
        graphics.drawImage(images[(21 - 1)], objX[(9 - 1)], objY[(9 - 1)], 0x14);
        graphics.drawImage(images[(3 - 1)], objX[(10 - 1)], objY[(10 - 1)], 0x14);
        graphics.drawImage(images[(8 - 1)], objX[(11 - 1)], objY[(11 - 1)], 0x14);

        // If the player overlaps object 2's box, the frame waits an extra 100 ms. The box spans x
        // from objX-27 to objX+23 and y from objY-55 to objY+26, exclusive. With the object at y
        // 194, a standing player at y 165 passes the y test, since 139 < 165 < 220.
        if (((playerX > objX[(2 - 1)] - 27) & (playerX < objX[(2 - 1)] + 23) & (playerY > objY[(2 - 1)] - 55) & (playerY < objY[(2 - 1)] + 26)))
            Thread.sleep(100L);

        // A shot inside object 4's box sends the object back to x 400, so it re-enters from the
        // right.
        if (((shotX > objX[(4 - 1)] - 80) & (shotX < objX[(4 - 1)] + 33) & (shotY > objY[(4 - 1)] - 44) & (shotY < objY[(4 - 1)] + 14)))
            objX[(4 - 1)] = 400;

        // Below x 150, object 4 also walks left by 3 px per frame on its own, on top of any 5 px
        // scroll. Below 0 it wraps to 400.
        if (objX[(4 - 1)] < 150)
            objX[(4 - 1)] -= 3;
        if (objX[(4 - 1)] < 0)
            objX[(4 - 1)] = 400;
    }

    public static void main() throws Exception {
        int key;
        // Each frame runs jump, shot, player sprite, movement, scroll, clamping, black borders,
        // repaint, sleep, then world().
        while (true) {
            key = pressedKey;
            // A jump can only start from the ground (jumpState == 0).
            if (((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.UP) & (jumpState == 0))
                jumpState = 1;
            // jumpState is the jump phase: 1 rises 5 px per frame until playerY < 100, 2 falls back to the
            // ground at screenHeight - 55. From 165 the climb takes 14 frames, ending at 95.
            if (jumpState == 1) {
                playerY -= 5;
                if (playerY < 100)
                    jumpState = 2;
            }
            if (jumpState == 2) {
                playerY += 5;
                // The fall takes 15 frames from 95: after 14 frames y is 165, which is not greater
                // than 165. The next frame gives 170, which is clamped back to 165.
                if (playerY > screenHeight - 55) {
                    playerY = screenHeight - 55;
                    jumpState = 0;
                }
            }
            key = pressedKey;
            // Only one shot exists at a time; shotState takes the direction from facing (1 right, 2 left)
            // and stays nonzero until the shot leaves the screen.
            if ((shotState == 0) & ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.FIRE)) {
                // The shot starts at the player's x and 10 px lower. Because shotState copies
                // facing, the shot keeps its direction even if the player turns.
                shotX = playerX;
                shotY = playerY + 10;
                shotState = facing;
            }
            // The player sprite is image 6 or 4 for right or left, and image 7 or 5 while a shot
            // is in flight.
            if ((facing == 1) & (shotState == 0))
                graphics.drawImage(images[(6 - 1)], playerX, playerY, 0x14);
            if ((facing == 2) & (shotState == 0))
                graphics.drawImage(images[(4 - 1)], playerX, playerY, 0x14);
            if (shotState > 0) {
                if (facing == 1)
                    graphics.drawImage(images[(7 - 1)], playerX, playerY, 0x14);
                if (facing == 2)
                    graphics.drawImage(images[(5 - 1)], playerX, playerY, 0x14);
            }
            if (shotState == 1) {
                graphics.drawImage(images[(15 - 1)], shotX, shotY, 0x14);
                // A right shot moves 7 px per frame. Fired from x 50, it passes 176 after 19
                // frames (50 + 133 = 183) and is cleared.
                shotX += 7;
                if (shotX > 176) {
                    shotState = 0;
                    shotX = 0;
                    shotY = 0;
                }
            }
            if (shotState == 2) {
                graphics.drawImage(images[(16 - 1)], shotX, shotY, 0x14);
                // A left shot travels until x < -100, well past the left edge, before the slot
                // frees.
                shotX -= 7;
                if (shotX < -100) {
                    shotState = 0;
                    shotX = 0;
                    shotY = 0;
                }
            }
            key = pressedKey;
            // pressedKey holds one key, so only one of RIGHT or LEFT applies in a frame. Each
            // moves the player 5 px and sets facing.
            if ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.RIGHT) {
                facing = 1;
                playerX += 5;
            }
            key = pressedKey;
            if ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.LEFT) {
                facing = 2;
                playerX -= 5;
            }
            key = pressedKey;
            // Past x 50 with RIGHT held, the player is pinned at 50 and the world scrolls instead.
            // Ground and objects move 5 px, matching the player's step, while the far layer and
            // the cloud move 1 px for parallax. For example, 50 + 5 = 55 triggers the scroll and
            // resets the player to 50.
            if ((playerX > 50) & ((key != 0 ? canvas.getGameAction(key) : 0) == Canvas.RIGHT)) {
                --scrollX1;
                --scrollX2;
                --cloudX;
                // The two far-layer copies are 176 px apart. Each jumps from -176 to 176, so the
                // pair keeps covering the view.
                if (scrollX1 <= -176)
                    scrollX1 = 176;
                if (scrollX2 <= -176)
                    scrollX2 = 176;
                groundX1 -= 5;
                groundX2 -= 5;
                playerX = 50;
                index = 1;
                // Shifts all 20 object slots, including the unset ones.
                while (20 >= index) {
                    objX[(index - 1)] -= 5;
                    ++index;
                }
            }
            // Only the left edge needs clamping, because the scroll pin keeps the player from
            // passing x 50 to the right.
            if (playerX < 0)
                playerX = 0;
            // Ground tiles sit 200 px apart and wrap from -200 to 200, the same way the far layer
            // does.
            if (groundX1 <= -200)
                groundX1 = 200;
            if (groundX2 <= -200)
                groundX2 = 200;
            // Blacks out everything right of x 176 and below y 220, so the visible play area is
            // 176x220.
            graphics.setColor(0, 0, 0);
            graphics.fillRect(176, 0, 400, 400);
            graphics.fillRect(0, 220, 400, 400);
            canvas.repaint();
            canvas.serviceRepaints();
            Thread.sleep(50L);
            // inWorld is set to 1 once setup finishes, so each frame then continues through world().
            if (inWorld == 1)
                world();
        }
    }

    public static void start() throws Exception {
        // Runs once on the game thread: it sets up state and images, plays the intro screens, then
        // enters the menu.
        RNG = new Random();
        counters = new int[25];
        lastKeyCode = 0;
        pressedKey = 0;
        // Holds 26 images, one per resource "/1.png" to "/26.png".
        images = new Image[26];
        counters[0] = 0;
        // Every slot first gets a 1x1 image so none is null; counters[0] runs 0..25, covering all 26
        // entries.
        do {
            images[counters[0]] = Image.createImage(1, 1);
            counters[0]++;
        } while (counters[0] <= 25);
        // Zeroes the shared state first; the real starting values are set after the images load.
        playerX = 0;
        playerY = 0;
        facing = 0;
        index = 0;
        groundX1 = 0;
        groundX2 = 0;
        screenHeight = 0;
        menuIndex = 0;
        cursorX = 0;
        cursorY = 0;
        slideX1 = 0;
        slideX2 = 0;
        wipeProgress = 0;
        shotX = 0;
        shotState = 0;
        jumpState = 0;
        imageWidth = 0;
        imageHeight = 0;
        inWorld = 0;
        shotY = 0;
        scrollX1 = 0;
        scrollX2 = 0;
        cloudX = 0;
        objX = new int[20];
        objY = new int[20];
        // Images are loaded from the resources "/1.png" to "/26.png".
        index = 1;
        while (26 >= index) {
            // Each resource name is built from the loop index, so slot i-1 holds "/i.png" and the
            // images[(n - 1)] indexes elsewhere refer to the file "/n.png".
            images[(index - 1)] = Image.createImage("/" + index + ".png");
            ++index;
        }
        inWorld = 1;
        imageWidth = background.getWidth();
        imageHeight = background.getHeight();
        // The ground line is at screenHeight = 220; the player stands at screenHeight - 55 and
        // ground tiles at screenHeight - 32.
        screenHeight = 220;
        playerX = 50;
        playerY = screenHeight - 55;
        facing = 1;
        groundX1 = 0;
        groundX2 = 200;
        // Objects are placed ahead of the player at rising x up to 1100, so scrolling brings them
        // into view in order. Their y values sit relative to the ground line, at -26, -65 and
        // -146, except objects 1 and 10 at a fixed y of 28.
        objX[(1 - 1)] = 200;
        objX[(2 - 1)] = 380;
        objY[(1 - 1)] = 28;
        objY[(2 - 1)] = screenHeight - 26;
        objX[(3 - 1)] = 100;
        objY[(3 - 1)] = screenHeight - 65;
        objX[(4 - 1)] = 480;
        objY[(4 - 1)] = screenHeight - 50;
        objX[(5 - 1)] = 600;
        objY[(5 - 1)] = screenHeight - 146;
        objX[(6 - 1)] = 680;
        objY[(6 - 1)] = screenHeight - 65;
        objX[(7 - 1)] = 750;
        objY[(7 - 1)] = screenHeight - 146;
        objX[(8 - 1)] = 800;
        objY[(8 - 1)] = screenHeight - 65;
        objX[(9 - 1)] = 870;
        objY[(9 - 1)] = screenHeight - 65;
        objX[(10 - 1)] = 950;
        objY[(10 - 1)] = 28;
        objX[(11 - 1)] = 1100;
        objY[(11 - 1)] = screenHeight - 26;
        cloudX = 200;
        scrollX1 = 0;
        // The far-layer copies start side by side at 0 and 176.
        scrollX2 = 176;
        menuIndex = 0;
        slideX2 = 176;
        slideX1 = (-83);
        cursorX = 45;
        // The cursor starts on entry 0, matching menuIndex.
        cursorY = 56;
        index = 1;
        // Two intro sprites slide toward each other over 88 frames of 50 ms: slideX1 goes from -83 to 5
        // and slideX2 from 176 to 88.
        while (88 >= index) {
            graphics.setColor(0, 0, 0);
            // Clears a 240x320 area each frame so the sliding sprites leave no trail.
            graphics.fillRect(0, 0, 240, 320);
            graphics.drawImage(images[(12 - 1)], slideX1, 100, 0x14);
            graphics.drawImage(images[(11 - 1)], slideX2, 100, 0x14);
            slideX1++;
            slideX2--;
            canvas.repaint();
            canvas.serviceRepaints();
            Thread.sleep(50L);
            ++index;
        }
        // After the slide, image 13 is shown for 2 seconds.
        graphics.drawImage(images[(13 - 1)], 3, 45, 0x14);
        canvas.repaint();
        canvas.serviceRepaints();
        Thread.sleep(2000L);
        // The black bar starts at wipeProgress and moves right 10 px per frame, uncovering the image; after
        // 0, 10, ..., 170 the next step is 180, which ends the wipe.
        while (true) {
            // Image 14 is redrawn each frame under the shrinking black bar, so it is uncovered
            // from left to right.
            graphics.drawImage(images[(14 - 1)], 30, 170, 0x14);
            graphics.setColor(0, 0, 0);
            graphics.fillRect(wipeProgress, 170, 200, 100);
            wipeProgress = wipeProgress + 10;
            if (wipeProgress > 176)
                break;
            canvas.repaint();
            canvas.serviceRepaints();
            Thread.sleep(50L);
        }
        Thread.sleep(2000L);
        // Image 18 fills the screen for 2 seconds before the menu takes over.
        graphics.drawImage(images[(18 - 1)], 0, 0, 0x14);
        canvas.repaint();
        canvas.serviceRepaints();
        Thread.sleep(2000L);
        menu();
        main();
        GameMidlet.fw.destroyApp(true);
    }
}
