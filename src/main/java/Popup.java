/*
 * A single shared instance holds a message and a visible flag for screens that overlay a prompt.
 * handleKey maps star or left soft to 1 and pound or the alt key to 2, storing that in action.
 * Other keys return -1 and leave action unchanged.
 */
import javax.microedition.lcdui.Graphics;

public final class Popup
{
    public String message;
    public boolean visible;
    public int action;

    public final void show(String message)
    {
        this.message = message;
        visible = true;
        action = 1;
    }
    
    public final void hide()
    {
        visible = false;
    }

    public final void paintMessage(Graphics g, int y)
    {
        GameMain.game.fillBackground(g, Widgets.BLACK);
        y += 3;
        GameMain.game.font.drawStringAligned(g, message, 64, y, 1, 0, 1);
    }

    public final int handleKey(int keycode)
    {
        if ( keycode == BaseCanvas.KEY_STAR || keycode == BaseCanvas.KEY_LEFT_SOFT )
        {
            action = 1;
            return action;
        }

        if ( keycode == BaseCanvas.KEY_POUND || GameMain.game.isAltKey(keycode) )
        {
            action = 2;
            return action;
        }
        return -1;
    }

    public static Popup instance = new Popup();
}
