/*
 * Starts the emulator from nothing and steps the splash screen through states 1 to 5. Keys advance
 * every state but 3, which loads the assets. The test then reaches the title menu and checks that
 * its cursor wraps at both ends.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    @Test
    public void startShowsTheSplashThenTheTitleMenuWhoseCursorWraps() throws Exception {
        Emulator.start();
        // The font's glyph image is already loaded before the first key.
        assertEquals(223, GameMain.game.font.glyphSet.image.getWidth());
        SplashScreen splash = (SplashScreen) GameMain.game.screen;
        assertEquals(1, splash.state);

        // Key 49 is keypad '1'. Each press advances the splash one state.
        Emulator.key(49);
        assertEquals(2, splash.state);
        Emulator.key(49);
        assertEquals(3, splash.state);
        // loading takes no key; it loads the assets and moves on to the header text
        Emulator.waitUntil(() -> splash.state == 4);
        assertTrue(GameMain.game.mainScreen != null && GameMain.game.creditsScreen != null);
        Emulator.key(49);
        assertEquals(5, splash.state);
        assertTrue(Emulator.Recorder.paint(splash).shows(Strings.getString(32) + "..."));

        TitleMenu menu = GameMain.game.mainScreen;
        // Waiting for three paints lets the menu settle before keys reach it.
        Emulator.waitUntil(() -> GameMain.game.screen == menu && menu.paintCount >= 3);
        assertEquals(7, menu.items.length);
        assertEquals(Strings.getString(61), menu.items[6]);

        // '2' at item 0 wraps to the last item, 6, and '8' there wraps back to 0. The cursor y
        // moves over later frames to ten pixels per item: 60 for item 6 and 10 for item 1.
        Emulator.key(50);
        assertEquals(6, menu.selected);
        Emulator.waitUntil(() -> menu.savedCursorY == 60);
        Emulator.key(56);
        assertEquals(0, menu.selected);
        Emulator.key(56);
        assertEquals(1, menu.selected);
        Emulator.waitUntil(() -> menu.savedCursorY == 10);
        assertSame(menu, GameMain.game.screen);
    }
}
