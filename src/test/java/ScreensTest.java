/*
 * Opens each information screen by its title-menu item and checks what it paints through
 * Emulator.Recorder, then returns with the right soft key. The font test instead draws straight
 * into a fresh Recorder and checks the glyph text and each glyph's position.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class ScreensTest {

    @BeforeClass
    public static void startToTitle() throws Exception {
        Emulator.startToTitle();
    }

    /**
     * Fails unless choosing the item makes exactly this screen instance current, then records one
     * paint of it.
     */
    private static Emulator.Recorder open(int item, Component expected) {
        Emulator.choose(item);
        assertSame(expected, GameMain.game.screen);
        return Emulator.Recorder.paint(expected);
    }

    private static void back() {
        Emulator.key(BaseCanvas.KEY_RIGHT_SOFT);
        assertSame(GameMain.game.mainScreen, GameMain.game.screen);
    }

    @Test
    public void creditsStageAndScoreOpenFromTheirItemsAndGoBack() throws Exception {
        Emulator.Recorder credits = open(2, GameMain.game.creditsScreen);
        assertTrue(credits.shows(Strings.getString(65)) && credits.shows(Strings.getString(62)));
        assertTrue(credits.shows(Strings.getString(18)));
        back();

        // With no save the stage screen shows string 42. With a save at stage 7 it shows string 45
        // followed by 7.
        Emulator.deleteSave();
        assertTrue(open(3, GameMain.game.stageScreen).shows(Strings.getString(42)));
        back();
        Emulator.writeSave(7, 0, 0, 100, 50);
        assertTrue(open(3, GameMain.game.stageScreen).shows(Strings.getString(45) + "7"));
        back();

        GameState.score = 1234;
        GameState.coins = 56;
        // The score screen prints the current GameState values after strings 57 and 46.
        Emulator.Recorder score = open(5, GameMain.game.scoreScreen);
        assertTrue(score.shows(Strings.getString(57) + "1234") && score.shows(Strings.getString(46) + "56"));
        back();
    }

    @Test
    public void aboutScrollsBetweenItsEndsWithTheMarkerAtEach() throws Exception {
        AboutScreen about = GameMain.game.aboutScreen;
        Emulator.Recorder top = open(4, about);
        assertTrue(top.shows(Strings.appName) && top.shows(Strings.getString(56).substring(0, 10)));
        assertTrue(top.images.contains(GameMain.game.hpIcon));
        // The recorded marker rectangle reads 49,120,3,2 at the top and 49,123,3,2 at the bottom.
        assertTrue(top.rects.contains("49,120,3,2"));

        // One '2' press gives 30, the top end. Five '8' presses at 20 each would reach -70 but
        // stop at -50. One more '2' returns to -30.
        Emulator.key(50);
        assertEquals(30, about.scroll);
        for (int i = 0; i < 5; i++) {
            Emulator.key(56);
        }
        assertEquals(-50, about.scroll);
        assertTrue(Emulator.Recorder.paint(about).rects.contains("49,123,3,2"));
        Emulator.key(50);
        assertEquals(-30, about.scroll);
        back();
    }

    @Test
    public void fontAlignsWrapsAtTheBreakAndDrawsLowercaseAsUppercase() {
        BitmapFont font = GameMain.game.font;
        Emulator.Recorder g = new Emulator.Recorder();
        // "Ab" is 4 + 1 + 4 + 1 = 10 pixels wide: centred on 64 it starts at 59, right-aligned at 54
        font.drawStringAligned(g, "Ab", 64, 10, 1, 0, 1);
        font.drawStringAligned(g, "Ab", 64, 20, 1, 0, 2);
        // The '|' break is not drawn. It starts a new line at 37, which is 30 plus a glyph height
        // of 5 plus the gap of 2 passed here.
        font.drawWrapped(g, "a|B", '|', 5, 30, 1, 2, 0);

        // Lowercase 'b' and 'a' are drawn as uppercase glyphs.
        assertEquals("ABABAB", g.text.toString());
        int[][] places = {{59, 10}, {64, 10}, {54, 20}, {59, 20}, {5, 30}, {5, 30 + 5 + 2}};
        assertArrayEquals(places, g.places.toArray(new int[0][]));
    }
}
