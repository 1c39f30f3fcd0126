/*
 * Checks title items 0 (new game) and 1 (continue) with and without a save record.
 * Emulator.writeSave plants a record whose arguments are stage, score, coins, health and energy,
 * as the continue test reads them back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class SavedGameTest {

    @BeforeClass
    public static void startToTitle() throws Exception {
        Emulator.startToTitle();
    }

    /**
     * A new game means the play field is on screen with health 100, energy 50, and score and coins
     * reset to 0.
     */
    private static void assertNewGame() {
        assertSame(PlayField.current, GameMain.game.screen);
        assertEquals(100, PlayField.current.player.health);
        assertEquals(50, PlayField.current.player.energy);
        assertEquals(0, GameState.score);
        assertEquals(0, GameState.coins);
    }

    @Test
    public void withoutASavedGameNewGameAndContinueStartAGame() throws Exception {
        Emulator.deleteSave();
        // A nonzero score set first proves that starting resets it. Coins are set the same way
        // before continue, which starts a new game when no save exists.
        GameState.score = 5;
        Emulator.choose(0);
        assertNewGame();

        GameState.coins = 5;
        Emulator.choose(1);
        assertNewGame();
    }

    @Test
    public void newGameOverASavedGameAsksFirst() throws Exception {
        Emulator.writeSave(2, 300, 40, 70, 30);
        Emulator.choose(0);
        assertTrue(GameMain.game.screen instanceof NewGameMenu);
        // Pound declines and returns to the title. Left soft confirms, replacing the save with a
        // new game.
        Emulator.key(BaseCanvas.KEY_POUND);
        assertSame(GameMain.game.mainScreen, GameMain.game.screen);

        Emulator.choose(0);
        assertTrue(GameMain.game.screen instanceof NewGameMenu);
        Emulator.key(BaseCanvas.KEY_LEFT_SOFT);
        assertNewGame();
    }

    @Test
    public void continueBringsBackTheSavedGame() throws Exception {
        Emulator.writeSave(3, 1234, 70000, 60, 20);
        Emulator.choose(1);

        assertSame(PlayField.current, GameMain.game.screen);
        assertEquals(3, PlayField.current.stage);
        assertEquals(1234, GameState.score);
        assertEquals(70000, GameState.coins);
        assertEquals(60, PlayField.current.player.health);
        assertEquals(20, PlayField.current.player.energy);
        // The restored player must be actors[0].
        assertSame(PlayField.current.player, PlayField.current.actors[0]);
    }
}
