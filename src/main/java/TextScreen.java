import javax.microedition.lcdui.Graphics;

/**
 * Base for full-width text screens. The alt key returns to the main screen.
 */
public class TextScreen extends Menu {
    
    public TextScreen() {
    }

    public void reset()
    {
        // These assignments come after super.reset(), so they override whatever it sets.
        super.reset();
        width = 128;
        top = 1;
    }

    public void paint(Graphics g)
    {
        ((BaseCanvas)GameMain.game).fillBackground(g, 0);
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
        return savedSelection;
    }

}
