/*
 * Shows a help page listing five moves, each with a name, a description and a key line, below a
 * two-part header and above three soft-key buttons. Keys 2 and 8 move scrollY in steps of 8, which
 * shifts the whole list on the next repaint. The alt key returns to the current play field. paint
 * blacks out the area before handing over to Menu's paint.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Scrollable list of five moves. Each entry has the move's name, a red rule, its wrapped text and
 * a line with its keys. scrollY is kept between -80 and 0.
 */
public final class MovesMenu extends Menu {

    public String[] moveNames = new String[]{
            Strings.getString(20),
            Strings.getString(21),
            Strings.getString(22),
            Strings.getString(23),
            Strings.getString(24)
    };
    public String[] moveTexts = new String[]{
            Strings.getString(25),
            Strings.getString(26),
            Strings.getString(27),
            Strings.getString(28),
            Strings.getString(29)
    };
    /**
     * Index i is paired with moveNames[i] and moveTexts[i]. paintOverlay reads indices 0 to 4,
     * so all three arrays need at least five entries.
     */
    public String[] moveKeys = new String[]{" 7 (20MP)", " 6 6 5", " 5 5 6 (10MP)", " 5 5 4 (10MP)", " 9 (50MP)"};

    public int scrollY = 0;

    public MovesMenu()
    {
        title = Strings.getString(13);
        leftKey = null;
        centerKey = "_" + Strings.getString(16);
        rightKey = Strings.getString(18);
    }

    public final void reset()
    {
    }

    public final void paint(Graphics g)
    {
        GameMain.game.fillBackground(g, Widgets.BLACK);
        super.paint(g);
    }

    public final void drawTitleBar(Graphics g, int x,int y)
    {
        y++;

        g.setClip(0, 0, 128,128);

        // red bar
        g.setColor(Widgets.BLACK);
        // Blanks the header region from the top of the area, whatever y is passed.
        g.fillRect(0, 0, 128, 33);

        g.setColor(Widgets.NORMAL_ORANGE);
        g.fillRect(0,y, 128, 1);

        g.setColor(Widgets.RED);
        g.fillRect(0,y+1, 128, 9);

        // dark orange stripe
        g.setColor(Widgets.DARKEST_ORANGE);
        g.fillRect(0, y+9+1, 128, 2);

        g.setColor(Widgets.NORMAL_ORANGE);
        g.fillRect(0, y+12, 128, 1);

        GameMain.game.font.drawStringAligned(g, title, 43, 3 + y, 1, 0, 0);

        y+=12+2;

        // grey bar
        g.setClip(0, 0, 128,128);
        g.setColor(0x8C8C8C);
        g.fillRect(0, y, 128, 1);
        g.fillRect(0, y+10, 128, 1);

        y++;
        g.setColor(0x4A4A4A);
        g.fillRect(0, y, 128, 9);
        GameMain.game.font.drawStringAligned(g, Strings.getString(30), 42, 2 + y, 1, 0, 0);
    }

    public final void paintOverlay(Graphics g, int y)
    {
        // The list starts 12 pixels below y and moves up as scrollY goes negative.
        y+=12;
        y+=scrollY;

        g.setClip(0, 0, 128,128);
        for ( int i = 0; i < 5; i++ )
        {
            GameMain.game.font.drawStringAligned(g, moveNames[i], 8, y, 1, 0, 0);
            y+=7;

            g.setClip(0, 0, 128,128);
            g.setColor(Widgets.RED);
            g.fillRect(6, y, 128-12, 1);
            y+=3;
            GameMain.game.font.drawWrapped(g, moveTexts[i], '|', 8, y, 1, 2, 0);
            // Each entry takes 7 + 3 + 8 + 13 = 31 pixels, and entry 3 takes 16 instead of 8 for a
            // longer description, making 39, so the list is 163 pixels tall.
            y+=(i==3? 16 : 8);
            GameMain.game.font.drawStringAligned(g, Strings.getString(13) + moveKeys[i], 8, y, 1, 0, 0);
            y+=14-1;
        }
    }

    public final void drawSoftKeys(Graphics g, int y)
    {
        g.setClip(0, 0, 128,128);
        g.setColor(Widgets.BLACK);
        g.fillRect(0,115,128,10+3);

        {
            g.setClip(0, 0, 128,128);

            // A null label draws its button in dark orange instead of red; leftKey is null here,
            // so the left button stays dark.
            if ( leftKey == null )
                g.setColor(Widgets.DARKEST_ORANGE);
            else
            g.setColor(Widgets.RED);
            Widgets.drawButton(g, -4, 117, 8 + 37, 9);

            if ( centerKey == null )
                g.setColor(Widgets.DARKEST_ORANGE);
            else
            g.setColor(Widgets.RED);
            Widgets.drawButton(g, 43, 117, 8 + 35 - 2, 9);
            if ( rightKey == null )
                g.setColor(Widgets.DARKEST_ORANGE);
            else
            g.setColor(Widgets.RED);
            Widgets.drawButton(g, 86, 117, 8 + 37, 9);

            GameMain.game.font.drawStringAligned(g, leftKey, 36, 120 - 1, 1, 0, 2);

            GameMain.game.font.drawStringAligned(g, centerKey, 64, 120 - 1, 1, 0, 1);

            GameMain.game.font.drawString(g, rightKey, 128 - 37, 120 - 1, 1);
        }

        g.setClip(0, 0, 128,128);
        g.setColor(Widgets.RED);

        // The red mark sits higher at the top of the scroll range and lower at the bottom; no mark
        // is drawn in between.
        if ( scrollY == 0 )
        {
            g.fillRect(64 - 15, 119, 4, 2);
        }
        else if ( scrollY == -80 )
        {
            g.fillRect(64-15, 122, 4, 2);
        }
    }

    public final void onKey(int keycode)
    {
        if ( keycode == BaseCanvas.KEY_2 )
        {
            // Steps of 8 from 0 land exactly on -80 after ten presses, so the equality checks in
            // drawSoftKeys can match both ends. From -72, two presses of 8 give -80, then -88,
            // which is clamped back to -80.
            scrollY += 8;
            if ( scrollY > 0 )
            {
                scrollY = 0;
            }
            GameMain.game.repaint();
            return;
        }
        if ( keycode == BaseCanvas.KEY_8 )
        {
            scrollY -= 8;
            if ( scrollY < -80 )
            {
                scrollY = -80;
            }
            GameMain.game.repaint();
            return;
        }

        // The alt key goes back to the game. Other keys are ignored.
        if ( GameMain.game.isAltKey(keycode) )
            switchTo(PlayField.current);
    }
}
