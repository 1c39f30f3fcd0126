/*
 * Runs a full-screen game loop that repaints the current Component at a fixed frame rate and
 * passes key presses to it. start launches a thread whose run loop calls tick until stop clears
 * the thread field. Each tick requests a repaint, blocks until paint notifies or two seconds pass,
 * then sleeps out the rest of the frame. Screens draw in their own coordinates inside a width by
 * height area centred on the device screen.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public abstract class BaseCanvas extends FullCanvas implements Runnable {

    public int width;

    public int height;

    private int offsetX;

    private int offsetY;

    private boolean running = true;

    private Thread thread;

    public Component screen = null;

    public MIDlet midlet = null;

    private int frameDelay;

    /**
     * 0xFFFFFFFF is -1 as an int, which paint reads as no pending clear, so nothing is cleared
     * until setClearColor is called.
     */
    private int clearColor = 0xFFFFFFFF;

    public boolean cheatEnabled = false;

    public static final int KEY_LEFT_SOFT = -6;

    public static final int KEY_RIGHT_SOFT = -7;

    public static final int KEY_CLEAR = -8;

    public static final int KEY_POUND = Canvas.KEY_POUND;

    public static final int KEY_STAR = Canvas.KEY_STAR;

    public static final int KEY_2 = Canvas.KEY_NUM2;

    public static final int KEY_8 = Canvas.KEY_NUM8;

    public BaseCanvas(int width, int height, int frameDelay) {
        super();
        this.width = width;
        this.height = height;
        this.frameDelay = frameDelay;
        // Centres the logical area on the device: a 176 by 208 screen with a 128 by 128 area gives
        // offsetX 24 and offsetY 40.
        this.offsetX = (this.getWidth() - width) >> 1;
        this.offsetY = (this.getHeight() - height) >> 1;
    }

    public final void stop() {
        onPause();
        // Clearing the field makes the run loop's thread check fail, so the loop ends after its
        // current tick.
        thread = null;
    }

    public final void start() {
        try {
            // getAppProperty returns null for an absent property; the resulting exception is
            // swallowed and cheatEnabled keeps its previous value.
            String cheat = midlet.getAppProperty("CHEAT");
            cheatEnabled = cheat.toLowerCase().equals("on");
        } catch (Exception cheatPropErr) {
        }

        synchronized (this) {
            // A showNotify while the loop thread is still set reuses that thread instead of
            // starting a second one.
            if (thread == null) {
                thread = new Thread(this);
                thread.start();
            }
        }
        // Requests a full-device black clear on the next paint, which also covers the margins
        // outside the centred area.
        setClearColor(0x000000);
    }

    public void onPause() {
    }

    public final void hideNotify() {
        onPause();
    }

    public final void showNotify() {
        start();
    }

    public void onStart() {
    }

    /**
     * onLeave is called on the outgoing screen, then reset on the incoming one. A null argument
     * throws at reset.
     */
    public void setScreen(Component screen) {
        if (this.screen != null) {
            this.screen.onLeave();
        }
        this.screen = screen;
        this.screen.reset();
    }

    public final void run() {
        while (thread == Thread.currentThread()) {
            tick(frameDelay);
        }
    }

    public final void paint(Graphics g) {
        if (!running) {
            return;
        }
        if (clearColor != -1) {
            g.setColor(clearColor);
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
            // Reset so the full-device clear runs once per request; later frames redraw only the
            // clipped screen area.
            clearColor = -1;
        }
        if (screen != null) {
            // Translating first makes both the clip rectangle and the screen's drawing relative to
            // the centred area.
            g.translate(offsetX, offsetY);
            g.clipRect(0, 0, width, height);
            paintScreen(g);
        }
        // wake the thread waiting in repaintAndWait
        synchronized (this) {
            try {
                this.notify();
            } catch (Exception e) {
            }
        }
    }

    public final void paintScreen(Graphics g) {
        screen.paint(g);
    }

    public void keyPressed(int keyCode) {
        if (screen != null) {
            screen.onKey(keyCode);
        }
    }

    public void keyReleased(int keyCode) {
        if (screen != null) {
            screen.onKeyReleased(keyCode);
        }
    }

    public final void repaintAndWait() {
        if (!running) {
            return;
        }
        repaint();
        synchronized (this) {
            try {
                // The bounded wait means a paint that never arrives delays the loop by at most two
                // seconds.
                this.wait(2000);
            } catch (Exception e) {
            }
        }
    }

    public final void tick(long sleep) {
        if (!running) {
            return;
        }
        long ms = System.currentTimeMillis();
        repaintAndWait();
        // With frameDelay 80 and a paint taking 30 ms the loop sleeps 50 ms; a paint slower than
        // the delay gets no sleep.
        ms = System.currentTimeMillis() - ms;
        if (ms < sleep) {
            sleep(sleep - ms);
        }
    }

    public final void setClearColor(int clearColor) {
        if (!running) {
            return;
        }
        this.clearColor = clearColor;
        this.repaint(0, 0, this.getWidth(), this.getHeight());
    }

    public final void fillBackground(Graphics g, int color) {
        clipToScreen(g);
        g.setColor(color);
        g.fillRect(0, 0, width, height);
    }

    public final void exit() {
        midlet.notifyDestroyed();
    }

    // soft keys, star, pound and clear carry no game action
    public final int getGameAction(int keyCode) {
        try {
            if (keyCode == BaseCanvas.KEY_LEFT_SOFT
                || keyCode == BaseCanvas.KEY_STAR
                || keyCode == BaseCanvas.KEY_RIGHT_SOFT
                || keyCode == BaseCanvas.KEY_POUND
                || keyCode == BaseCanvas.KEY_CLEAR) {
                return -1;
            }

            // Exceptions from the platform lookup also give -1.
            return super.getGameAction(keyCode);
        } catch (Exception e) {
        }
        return -1;
    }

    public final void clipToScreen(Graphics g) {
        if (!running) {
            return;
        }
        g.setClip(0, 0, width, height);
    }

    public final void sleep(long ms) {
        if (!running) {
            return;
        }
        try {
            Thread.sleep(ms);
        } catch (Exception e) {
        }
    }
}
