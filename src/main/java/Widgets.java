/*
 * Static drawing helpers for the 128 by 128 layout that share four colour constants; several of
 * them reset the clip to the full area and fill one-pixel rows. loadImage returns a 1 by 1 image
 * when a resource cannot be created.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Widgets
{
    public final static Image loadImage(String filename)
    {
        Image img = null;

        try
        {
            img = Image.createImage(filename);
        }
        catch(Exception e)
        {
            img = Image.createImage(1,1);
        }

        return img;
    }

    public final static void drawProgressBar(Graphics g, int y, int value, int maxValue) {
        g.setClip(0, 0, 128, 128);

        g.setColor(Widgets.RED);
        g.drawRect(6, y, 116, 5);
        // maxValue must be non-zero. For a value of 50 out of 100, w is 58, and both inner lines
        // are 55 pixels wide starting at x 8.
        int w = value * 116 / maxValue;
        g.fillRect(8, y+2, w-3, 1);
        
        g.setColor(Widgets.NORMAL_ORANGE);
        g.fillRect(8, y+3, w-3, 1);

        GameMain.game.font.drawStringAligned(g, Strings.getString(32), 128 - 5, y + 2 + 5, 1, 7, 2);
    }

    public final static void drawTopStripes(Graphics g, int y)
    {
        g.setClip(0, 0, 128,128);
        g.setColor(DARKEST_ORANGE);
        g.fillRect(0, y, 128, 1);
        g.setColor(RED);
        g.fillRect(0, y+1, 128, 1);
        g.setColor(NORMAL_ORANGE);
        g.fillRect(0, y+2, 128, 1);
    }
    public final static void drawBottomStripes(Graphics g, int y)
    {
        g.setClip(0, 0, 128,128);
        g.setColor(NORMAL_ORANGE);
        g.fillRect(0, y, 128, 1);
        g.setColor(RED);
        g.fillRect(0, y+1, 128, 1);
        g.setColor(DARKEST_ORANGE);
        g.fillRect(0, y+2, 128, 1);
    }

    public final static int drawBanner(Graphics g, int y)
    {
        int h = 13;

        g.setColor(Widgets.RED);
        g.fillRect(0,y, 128, 1);

        g.setColor(Widgets.DARKEST_ORANGE);
        g.fillRect(0, y+1, 128, h);

        g.setColor(Widgets.RED);
        g.fillRect(0,y+h+1, 128, 1);

        // Returns the row of the closing red line: y 20 gives 34.
        return y+h+1;
    }

    // Rectangle with the corner pixels left out
    public static final void drawButton(Graphics g, int x,int y,int w,int h)
    {
        // For w 45 and h 9, rows y to y+8 cover x+1 to x+43, and rows y+1 to y+7 cover x to x+44.
        g.fillRect(x+1,y,w-2,h);
        g.fillRect(x,y+1,w,h-2);
    }

    public final static int RED = 0xDE4A00;
    public final static int DARKEST_ORANGE = 0x631900;
    public final static int NORMAL_ORANGE = 0xFFAD00;
    public final static int BLACK = 0x000000;
}
