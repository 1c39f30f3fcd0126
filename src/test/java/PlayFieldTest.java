/*
 * Tests the play field: moving, attacking, healing, pausing through hideNotify, and saving. The
 * title screen is reached once per class. Before each test the save is deleted and a fresh game is
 * started from title item 0, so the game and player fields always hold that test's new instances.
 * GameState's static score and coins carry over between tests unless a test sets them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PlayFieldTest {

    private PlayField game;
    private Player player;

    @BeforeClass
    public static void startToTitle() throws Exception {
        Emulator.startToTitle();
    }

    @Before
    public void newGame() {
        Emulator.deleteSave();
        Emulator.choose(0);
        game = PlayField.current;
        player = game.player;
    }

    /**
     * Returns the first Particle whose image is the same object as the one given, or null when
     * none is alive, so waitUntil can poll for a particle to vanish.
     */
    private Particle find(javax.microedition.lcdui.Image image) {
        for (Actor actor : game.actors) {
            if (actor instanceof Particle && ((Particle) actor).image == image) {
                return (Particle) actor;
            }
        }
        return null;
    }

    @Test
    public void playerMovesAttacksWithASparkAndHealsOnThePickup() throws Exception {
        assertTrue(Emulator.Recorder.paint(game).images.contains(player.frames[0]));

        int x = player.posX;
        int y = player.posY;
        // MIDP keypad codes: 56 is '8' and 52 is '4', each moving the player 4 pixels down and
        // left. Then 50 ('2') and 54 ('6') move it back.
        Emulator.key(56);
        Emulator.key(52);
        assertEquals(y + 4, player.posY);
        assertEquals(x - 4, player.posX);
        Emulator.key(50);
        Emulator.key(54);

        // Key 53 ('5') attacks and spawns a spark with a positive lifetime. The test then waits
        // for the spark to expire.
        Emulator.key(53);
        Particle spark = find(Particle.sparkImage);
        assertTrue(spark != null && spark.lifetime > 0);
        Emulator.waitUntil(() -> find(Particle.sparkImage) == null);

        // The attack leaves a heal pickup to the player's right. Pressing '6' until the player's x
        // reaches the pickup's x collects it.
        Particle pickup = find(Particle.hpImage);
        assertTrue(pickup.posX > player.posX);
        // Starting from 50 makes the heal show as 60, a gain of 10.
        player.health = 50;
        while (player.posX < pickup.posX) {
            Emulator.key(54);
        }
        Emulator.waitUntil(() -> find(Particle.hpImage) == null);
        assertEquals(60, player.health);

        // a second pickup under the player heals no further than 100
        player.health = 95;
        // Spawning the pickup on the player collects it without moving. 95 plus the 10 seen above
        // would be 105, so 100 proves the cap.
        game.add(Resources.instance.particles.obtain(Particle.hpImage, player, 0));
        Emulator.waitUntil(() -> find(Particle.hpImage) == null);
        assertEquals(100, player.health);
    }

    @Test
    public void hidingTheMidletShowsTheMovesListUntilTheAltKey() throws Exception {
        // pausing and resuming the MIDlet within one frame leaves a single loop running
        GameMain.game.stop();
        GameMain.game.start();
        // The pause gives any second loop time to start before threads running BaseCanvas.run are
        // counted.
        Thread.sleep(300);
        assertEquals(1, Thread.getAllStackTraces().values().stream()
                .filter(stack -> Arrays.toString(stack).contains("BaseCanvas.run")).count());
        GameMain.game.setScreen(game);

        // hideNotify, which MIDP calls when the canvas leaves the display, switches to the field's
        // pauseScreen, which paints string 30.
        GameMain.game.hideNotify();
        MovesMenu moves = game.pauseScreen;
        assertSame(moves, GameMain.game.screen);
        assertTrue(Emulator.Recorder.paint(moves).shows(Strings.getString(30)));

        // Twelve '8' presses end at -80 rather than going further, so scrolling stops at that end.
        // One '2' press then moves back 8, to -72.
        for (int i = 0; i < 12; i++) {
            Emulator.key(56);
        }
        assertEquals(-80, moves.scrollY);
        Emulator.key(50);
        assertEquals(-72, moves.scrollY);

        // The right soft key returns to the very same PlayField, not a new one.
        Emulator.key(BaseCanvas.KEY_RIGHT_SOFT);
        assertSame(game, GameMain.game.screen);
        assertSame(game, PlayField.current);
    }

    @Test
    public void saveAndQuitAsksThenWritesTheGame() throws Exception {
        // Distinct values let each saved field be told apart. Energy is left at the new-game 50.
        GameState.score = 420;
        GameState.coins = 9;
        player.health = 80;

        Emulator.key(BaseCanvas.KEY_RIGHT_SOFT);
        assertTrue(Popup.instance.visible);
        assertTrue(Emulator.Recorder.paint(game).shows(Strings.getString(36)));
        // Pound closes the popup and keeps playing.
        Emulator.key(BaseCanvas.KEY_POUND);
        assertFalse(Popup.instance.visible);
        assertSame(game, GameMain.game.screen);

        // Clear then star leaves the popup closed and the title menu showing, with the game
        // written to record xms0.
        Emulator.key(BaseCanvas.KEY_CLEAR);
        Emulator.key(BaseCanvas.KEY_STAR);
        assertFalse(Popup.instance.visible);
        assertSame(GameMain.game.mainScreen, GameMain.game.screen);

        SaveData saved = new SaveData();
        // SaveData parses the raw record. Score, health and energy are cast to int so they compare
        // equal to the Integer list.
        saved.readFrom(Storage.loadRecord("xms0"));
        assertEquals(Arrays.asList(420, 9, 80, 50),
                Arrays.asList((int) saved.score, saved.coins, (int) saved.health, (int) saved.energy));
    }
}
