/*
 * Base for simple Menu screens: paint clears to black and shows one fixed centred string, and the
 * alt key returns to the main screen. computeCursorY keeps the last saved cursor position, so the
 * cursor stays still unless a subclass overrides it.
 */
import javax.microedition.lcdui.Graphics;

public class TextScreen extends Menu {
    
    public TextScreen() {
    }

    /**
     * A screen titled with string theTitle, whose right soft key reads "Back".
     */
    public TextScreen(int theTitle) {
        title = Strings.getString(theTitle);
        leftKey = null;
        centerKey = null;
        rightKey = Strings.getString(18);
    }

    public void reset()
    {
        super.reset();
        // Set after super.reset, so these values replace whatever Menu's reset leaves in width and
        // top.
        width = 128;
        top = 1;
    }

    public void paint(Graphics g)
    {
        GameMain.game.fillBackground(g, Widgets.BLACK);
        super.paint(g);
    }

    public void paintOverlay(Graphics g, int y)
    {
        GameMain.game.font.drawStringAligned(g, Strings.getString(42), 64, 59, 1, 0, 1);
    }

    public void onKey(int keycode)
    {
        if ( GameMain.game.isAltKey(keycode) )
            switchTo(GameMain.game.mainScreen);
    }

    public int computeCursorY()
    {
        return savedCursorY;
    }

}
