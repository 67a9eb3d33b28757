import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class M extends GameCanvas implements Runnable {
    public static Image[] img;
    public static int px, py, st, mx, my;
    public static int d1, d2, h, zx, zx2;
    public static int l, ogw, ogh, ogs, pz, sd;
    public static int m, og, og2;
    public static int[] dx, dy;
    public static int wr, wd, hd;
    public static int[] IC;
    public static Graphics G;
    public static M T;
    public static Image I;
    public static int KC, KP;
    public static Random RNG;
    public static int i;

    public M() {
        super(false);
        setFullScreenMode(true);
    }

    public void paint(Graphics graphics) {
        // 0x14 is Graphics.TOP | Graphics.LEFT, so x and y give the image's top-left corner; every
        // drawImage here uses it.
        graphics.drawImage(I, 0, 0, 0x14);
    }

    public void run() {
        try {
            // Any exception ends the game thread silently, because it is caught and dropped here.
            R();
        } catch (Exception exception) {
        }
    }

    public void keyPressed(int keyCode) {
        KC = keyCode;
        KP = keyCode;
    }

    public void keyReleased(int keyCode) {
        // Only KP is cleared on release; KC keeps the last key pressed.
        KP = 0;
    }

    // Waits until the up key is no longer held, then moves the menu cursor up.
    public static void menu1() throws Exception {
        while (true) {
            int key = KP;
            int keyPressed = key != 0 ? T.getGameAction(key) : 0;
            if (keyPressed != 1) {
                --m;
                return;
            }
        }
    }

    // Waits until the down key is no longer held, then moves the menu cursor down.
    public static void menu2() throws Exception {
        while (true) {
            int key = KP;
            int keyPressed = key != 0 ? T.getGameAction(key) : 0;
            if (keyPressed != 6) {
                ++m;
                return;
            }
        }
    }

    public static void menu() throws Exception {
        int key;
        while (true) {
            G.drawImage(img[(9 - 1)], 0, 0, 0x14);
            G.drawImage(img[(10 - 1)], mx, my, 0x14);
            // The cursor wraps, so m stays in 0..3 with one cursor position per menu entry.
            if (m > 3)
                m = 0;
            if (m < 0)
                m = 3;
            if (m == 0) {
                mx = 45;
                my = 56;
            }
            if (m == 1) {
                mx = 45;
                my = 72;
            }
            if (m == 2) {
                mx = 45;
                my = 88;
            }
            if (m == 3) {
                mx = 45;
                my = 106;
            }
            key = KP;
            // Game actions follow the Canvas constants: 1 UP, 6 DOWN, 2 LEFT, 5 RIGHT, 8 FIRE.
            if ((key != 0 ? T.getGameAction(key) : 0) == 1)
                menu1();
            key = KP;
            if ((key != 0 ? T.getGameAction(key) : 0) == 6)
                menu2();
            key = KP;
            if ((m == 0) & ((key != 0 ? T.getGameAction(key) : 0) == 8))
                main();
            key = KP;
            if ((m == 1) & ((key != 0 ? T.getGameAction(key) : 0) == 8)) {
                while (true) {
                    G.setColor(0, 0, 0);
                    G.fillRect(0, 0, 175, 50);
                    G.setColor(255, 255, 255);
                    G.drawRect(0, 0, 175, 50);
                    G.drawString("(((PRESS DOWN)))", 0, 0, 0x14);
                    key = KP;
                    int keyPressed = key != 0 ? T.getGameAction(key) : 0;
                    if (keyPressed == 6)
                        break;
                    T.repaint();
                    T.serviceRepaints();
                    Thread.sleep(50L);
                }
            }
            key = KP;
            if ((m == 2) & ((key != 0 ? T.getGameAction(key) : 0) == 8)) {
                int keyPressed;
                do {
                    G.drawImage(img[(26 - 1)], 0, 0, 0x14);
                    T.repaint();
                    T.serviceRepaints();
                    Thread.sleep(50L);
                    key = KP;
                    keyPressed = key != 0 ? T.getGameAction(key) : 0;
                } while (keyPressed != 2);
            }
            T.repaint();
            T.serviceRepaints();
            Thread.sleep(50L);
        }
    }

    public static void world() throws Exception {
        G.drawImage(img[(2 - 1)], 0, 0, 0x14);
        G.drawImage(img[(24 - 1)], zx, 0, 0x14);
        G.drawImage(img[(24 - 1)], zx2, 0, 0x14);
        G.drawImage(img[(25 - 1)], l, 10, 0x14);
        G.drawImage(img[(1 - 1)], d1, h - 32, 0x14);
        G.drawImage(img[(1 - 1)], d2, h - 32, 0x14);
        G.drawImage(img[(3 - 1)], dx[(1 - 1)], dy[(1 - 1)], 0x14);
        G.drawImage(img[(8 - 1)], dx[(2 - 1)], dy[(2 - 1)], 0x14);
        G.drawImage(img[(17 - 1)], dx[(3 - 1)], dy[(3 - 1)], 0x14);
        G.drawImage(img[(19 - 1)], dx[(4 - 1)], dy[(4 - 1)], 0x14);
        G.drawImage(img[(20 - 1)], dx[(5 - 1)], dy[(5 - 1)], 0x14);
        G.drawImage(img[(20 - 1)], dx[(7 - 1)], dy[(7 - 1)], 0x14);
        G.drawImage(img[(21 - 1)], dx[(6 - 1)], dy[(6 - 1)], 0x14);
        G.drawImage(img[(21 - 1)], dx[(8 - 1)], dy[(8 - 1)], 0x14);
        G.drawImage(img[(21 - 1)], dx[(9 - 1)], dy[(9 - 1)], 0x14);
        G.drawImage(img[(3 - 1)], dx[(10 - 1)], dy[(10 - 1)], 0x14);
        G.drawImage(img[(8 - 1)], dx[(11 - 1)], dy[(11 - 1)], 0x14);

        // Overlapping object 2 adds 100 ms to the frame, which slows play while the player touches
        // it.
        if (((px > dx[(2 - 1)] - 27) & (px < dx[(2 - 1)] + 23) & (py > dy[(2 - 1)] - 55) & (py < dy[(2 - 1)] + 26)))
            Thread.sleep(100L);

        // A shot that reaches object 4 sends it back to x = 400, off screen to the right.
        if (((ogw > dx[(4 - 1)] - 80) & (ogw < dx[(4 - 1)] + 33) & (ogh > dy[(4 - 1)] - 44) & (ogh < dy[(4 - 1)] + 14)))
            dx[(4 - 1)] = 400;

        // Object 4 only advances on its own once it is within 150 px of the left edge, at 3 px per
        // frame.
        if (dx[(4 - 1)] < 150)
            dx[(4 - 1)] -= 3;
        if (dx[(4 - 1)] < 0)
            dx[(4 - 1)] = 400;
    }

    public static void main() throws Exception {
        int key;
        while (true) {
            key = KP;
            // A jump can only start from the ground (pz == 0).
            if (((key != 0 ? T.getGameAction(key) : 0) == 1) & (pz == 0))
                pz = 1;
            // pz is the jump phase: 1 rises 5 px per frame until py < 100, 2 falls back to the
            // ground at h - 55. From 165 the climb takes 14 frames, ending at 95.
            if (pz == 1) {
                py -= 5;
                if (py < 100)
                    pz = 2;
            }
            if (pz == 2) {
                py += 5;
                if (py > h - 55) {
                    py = h - 55;
                    pz = 0;
                }
            }
            key = KP;
            // Only one shot exists at a time; ogs takes the facing direction st (1 right, 2 left)
            // and stays nonzero until the shot leaves the screen.
            if ((ogs == 0) & ((key != 0 ? T.getGameAction(key) : 0) == 8)) {
                ogw = px;
                ogh = py + 10;
                ogs = st;
            }
            if ((st == 1) & (ogs == 0))
                G.drawImage(img[(6 - 1)], px, py, 0x14);
            if ((st == 2) & (ogs == 0))
                G.drawImage(img[(4 - 1)], px, py, 0x14);
            if (ogs > 0) {
                if (st == 1)
                    G.drawImage(img[(7 - 1)], px, py, 0x14);
                if (st == 2)
                    G.drawImage(img[(5 - 1)], px, py, 0x14);
            }
            if (ogs == 1) {
                G.drawImage(img[(15 - 1)], ogw, ogh, 0x14);
                ogw += 7;
                if (ogw > 176) {
                    ogs = 0;
                    ogw = 0;
                    ogh = 0;
                }
            }
            if (ogs == 2) {
                G.drawImage(img[(16 - 1)], ogw, ogh, 0x14);
                ogw -= 7;
                if (ogw < -100) {
                    ogs = 0;
                    ogw = 0;
                    ogh = 0;
                }
            }
            key = KP;
            if ((key != 0 ? T.getGameAction(key) : 0) == 5) {
                st = 1;
                px += 5;
            }
            key = KP;
            if ((key != 0 ? T.getGameAction(key) : 0) == 2) {
                st = 2;
                px -= 5;
            }
            key = KP;
            // Past x = 50 the player is held at 50, and the scenery moves left 5 px instead, so
            // walking right scrolls the world.
            if ((px > 50) & ((key != 0 ? T.getGameAction(key) : 0) == 5)) {
                --zx;
                --zx2;
                --l;
                // The two 176-px background strips take turns: one that scrolls fully off the left
                // is moved to the right edge.
                if (zx <= -176)
                    zx = 176;
                if (zx2 <= -176)
                    zx2 = 176;
                d1 -= 5;
                d2 -= 5;
                px = 50;
                i = 1;
                // All 20 object slots are shifted, including ones world() never draws.
                while (20 >= i) {
                    dx[(i - 1)] -= 5;
                    ++i;
                }
            }
            if (px < 0)
                px = 0;
            if (d1 <= -200)
                d1 = 200;
            if (d2 <= -200)
                d2 = 200;
            // Anything drawn past the 176x220 play area is painted black so it does not show.
            G.setColor(0, 0, 0);
            G.fillRect(176, 0, 400, 400);
            G.fillRect(0, 220, 400, 400);
            T.repaint();
            T.serviceRepaints();
            // The 50 ms sleep gives about 20 frames per second.
            Thread.sleep(50L);
            // wr is set to 1 once setup finishes, so each frame then continues through world().
            if (wr == 1)
                world();
        }
    }

    public static void R() throws Exception {
        RNG = new Random();
        IC = new int[25];
        KC = 0;
        KP = 0;
        img = new Image[26];
        IC[0] = 0;
        // Every slot first gets a 1x1 image so none is null; IC[0] runs 0..25, covering all 26
        // entries.
        do {
            img[IC[0]] = Image.createImage(1, 1);
            IC[0]++;
        } while (IC[0] <= 25);
        px = 0;
        py = 0;
        st = 0;
        i = 0;
        d1 = 0;
        d2 = 0;
        h = 0;
        m = 0;
        mx = 0;
        my = 0;
        og = 0;
        og2 = 0;
        sd = 0;
        ogw = 0;
        ogs = 0;
        pz = 0;
        wd = 0;
        hd = 0;
        wr = 0;
        ogh = 0;
        zx = 0;
        zx2 = 0;
        l = 0;
        dx = new int[20];
        dy = new int[20];
        // Images are loaded from the resources "/1.png" to "/26.png".
        i = 1;
        while (26 >= i) {
            // Each resource name is built from the loop index, so slot i-1 holds "/i.png" and the
            // img[(n - 1)] indexes elsewhere refer to the file "/n.png".
            img[(i - 1)] = Image.createImage("/" + i + ".png");
            ++i;
        }
        wr = 1;
        wd = I.getWidth();
        hd = I.getHeight();
        // The ground line is at h = 220; the player stands at h - 55 and ground tiles at h - 32.
        h = 220;
        px = 50;
        py = h - 55;
        st = 1;
        d1 = 0;
        d2 = 200;
        dx[(1 - 1)] = 200;
        dx[(2 - 1)] = 380;
        dy[(1 - 1)] = 28;
        dy[(2 - 1)] = h - 26;
        dx[(3 - 1)] = 100;
        dy[(3 - 1)] = h - 65;
        dx[(4 - 1)] = 480;
        dy[(4 - 1)] = h - 50;
        dx[(5 - 1)] = 600;
        dy[(5 - 1)] = h - 146;
        dx[(6 - 1)] = 680;
        dy[(6 - 1)] = h - 65;
        dx[(7 - 1)] = 750;
        dy[(7 - 1)] = h - 146;
        dx[(8 - 1)] = 800;
        dy[(8 - 1)] = h - 65;
        dx[(9 - 1)] = 870;
        dy[(9 - 1)] = h - 65;
        dx[(10 - 1)] = 950;
        dy[(10 - 1)] = 28;
        dx[(11 - 1)] = 1100;
        dy[(11 - 1)] = h - 26;
        l = 200;
        zx = 0;
        zx2 = 176;
        m = 0;
        og2 = 176;
        og = (-83);
        mx = 45;
        my = 56;
        i = 1;
        // Two intro sprites slide toward each other over 88 frames of 50 ms: og goes from -83 to 5
        // and og2 from 176 to 88.
        while (88 >= i) {
            G.setColor(0, 0, 0);
            G.fillRect(0, 0, 240, 320);
            G.drawImage(img[(12 - 1)], og, 100, 0x14);
            G.drawImage(img[(11 - 1)], og2, 100, 0x14);
            og++;
            og2--;
            T.repaint();
            T.serviceRepaints();
            Thread.sleep(50L);
            ++i;
        }
        G.drawImage(img[(13 - 1)], 3, 45, 0x14);
        T.repaint();
        T.serviceRepaints();
        Thread.sleep(2000L);
        // The black bar starts at sd and moves right 10 px per frame, uncovering the image; after
        // 0, 10, ..., 170 the next step is 180, which ends the wipe.
        while (true) {
            G.drawImage(img[(14 - 1)], 30, 170, 0x14);
            G.setColor(0, 0, 0);
            G.fillRect(sd, 170, 200, 100);
            sd = sd + 10;
            if (sd > 176)
                break;
            T.repaint();
            T.serviceRepaints();
            Thread.sleep(50L);
        }
        Thread.sleep(2000L);
        G.drawImage(img[(18 - 1)], 0, 0, 0x14);
        T.repaint();
        T.serviceRepaints();
        Thread.sleep(2000L);
        // menu() loops forever, so the calls after it only run if it exits by an exception.
        menu();
        main();
        GameMidlet.fw.destroyApp(true);
    }
}
