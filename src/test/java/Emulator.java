/*
 * Boots the game in MicroEmulator's headless mode with an in-memory record store. Tests drive it
 * by calling keyPressed on GameMain.game and polling its fields until a condition holds. Helpers
 * move the title menu to an item, write or delete the save record that TitleMenu and StageScreen
 * read, and paint a screen into Recorder. Recorder turns the font's glyph draws back into text
 * with positions, so a test can check what a screen shows.
 */
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in MicroEmulator's headless mode and drives it through GameMain.game.
 */
final class Emulator {

    static void start() {
        // Set before the emulator starts, so AWT opens no window.
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "XMen"});
    }

    /** Starts the MIDlet and skips the splash's timed steps until the title menu takes keys. */
    static TitleMenu startToTitle() throws InterruptedException {
        start();
        waitUntil(() -> {
            if (GameMain.game.screen instanceof SplashScreen) {
                // 49 is KEY_NUM1, pressed on each poll while the splash is current.
                key(49);
            }
            // TitleMenu.onKey ignores keys until three paints have happened.
            return GameMain.game.screen instanceof TitleMenu && GameMain.game.mainScreen.paintCount >= 3;
        });
        return GameMain.game.mainScreen;
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms and fails the test after 30 seconds.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    static void key(int code) {
        GameMain.game.keyPressed(code);
    }

    /** Goes back to the title menu, moves to the item and selects it. */
    static void choose(int item) {
        GameMain.game.setScreen(GameMain.game.mainScreen);
        // Presses 56, KEY_NUM8, until the item is selected, then 53, KEY_NUM5, to choose it.
        while (GameMain.game.mainScreen.selected != item) {
            key(56);
        }
        key(53);
    }

    static void writeSave(int stage, int score, int coins, int health, int energy) throws Exception {
        SaveData save = new SaveData();
        save.stage = (byte) stage;
        save.score = (short) score;
        save.coins = coins;
        save.health = (byte) health;
        save.energy = (byte) energy;
        // The widths of the five cast fields add up to 1 + 2 + 4 + 1 + 1 = 9 bytes.
        byte[] data = new byte[9];
        save.writeTo(data);
        Storage.saveRecord("xms0", data, data.length);
    }

    static void deleteSave() {
        try {
            // A missing store throws, so the exception is ignored and any earlier state is fine.
            RecordStore.deleteRecordStore("xms0");
        } catch (Exception none) {
        }
    }

    /** What a letter string looks like once drawn: upper case, no spaces or row breaks. */
    static String glyphs(String text) {
        // For example, "New game|now" becomes "NEWGAMENOW".
        return text.toUpperCase().replace(" ", "").replace("|", "");
    }

    /**
     * A Graphics that records what is painted: the font's glyphs as text with their places, other
     * images, and filled rectangles.
     */
    static final class Recorder extends Graphics {
        final StringBuilder text = new StringBuilder();
        final List<int[]> places = new ArrayList<>();
        final List<Image> images = new ArrayList<>();
        final List<String> rects = new ArrayList<>();
        /**
         * Only x is kept, because glyphs are told apart by where the clip starts.
         */
        private int clipX;

        static Recorder paint(Component screen) {
            Recorder recorder = new Recorder();
            screen.paint(recorder);
            return recorder;
        }

        boolean shows(String text) {
            return this.text.toString().contains(glyphs(text));
        }

        public void setClip(int x, int y, int width, int height) {
            clipX = x;
        }

        public void drawImage(Image image, int x, int y, int anchor) {
            GlyphStrip strip = GameMain.game.font.glyphSet;
            if (image != strip.image) {
                images.add(image);
                return;
            }
            for (int i = 0; i < strip.offsets.length; i++) {
                // drawGlyph clips at theX and draws the strip at theX - offsets[i], so clipX - x
                // recovers the offset. For example, clip 20 with image x -30 matches offset 50,
                // recorded as baseChar + i.
                if (strip.offsets[i] == clipX - x) {
                    text.append((char) (GameMain.game.font.baseChar + i));
                    places.add(new int[] {clipX, y});
                }
            }
        }

        public void fillRect(int x, int y, int width, int height) {
            rects.add(x + "," + y + "," + width + "," + height);
        }

        /**
         * Colours, lines and outlines are not recorded.
         */
        public void setColor(int color) {
        }

        public void drawLine(int x1, int y1, int x2, int y2) {
        }

        public void drawRect(int x, int y, int width, int height) {
        }
    }
}
