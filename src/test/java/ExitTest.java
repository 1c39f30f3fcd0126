/*
 * Walks from the title menu through both ways of asking to exit. The right soft key raises the
 * popup and clear cancels it, leaving the same menu. Item 6 raises it again and star confirms,
 * which shows the logo until the MIDlet ends.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitAsksThenEndsTheMidletAfterTheLogo() throws Exception {
        TitleMenu menu = Emulator.startToTitle();
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof XMen);

        Emulator.key(BaseCanvas.KEY_RIGHT_SOFT);
        assertTrue(Popup.instance.visible);
        Emulator.key(BaseCanvas.KEY_CLEAR);
        assertFalse(Popup.instance.visible);
        assertSame(menu, GameMain.game.screen);

        Emulator.choose(6);
        assertTrue(Popup.instance.visible);
        Emulator.key(BaseCanvas.KEY_STAR);
        assertFalse(Popup.instance.visible);
        assertTrue(menu.logoShown);

        // instanceof is false for null, so this also passes once no MIDlet is current.
        Emulator.waitUntil(() -> !(MIDletBridge.getCurrentMIDlet() instanceof XMen));
        assertTrue(menu.frameCount > 12);
    }
}
