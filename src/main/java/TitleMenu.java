/*
 * Runs the title screen: a logo, seven menu rows with a highlight bar and arrows that follow the
 * selection, and star and pound labels below. A quit popup can cover it, and confirming that popup
 * switches paint to a logo page that calls exit once more than twelve frames have drawn. Keys are
 * ignored until three paints have happened and while the logo page is up. Otherwise Menu's
 * handleKeyAll runs first, then the chosen row picks the next screen.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TitleMenu extends TextScreen {
    public TitleMenu() {
        super.items = new String[] {
            Strings.getString(43),
            Strings.getString(44),
            Strings.getString(65),
            Strings.getString(45),
            Strings.getString(38),
            Strings.getString(57),
            Strings.getString(61)
        };
        disabled = new boolean[] {false, false, false, false, false, false, false};
    }

    public final void reset() {
        // Drops the play field reference before collecting garbage, so its memory can be reclaimed
        // before asset set 0 is loaded; a failed load is ignored.
        PlayField.current = null;
        System.gc();
        try {
            GameMain.game.loadAssets(0);
        } catch (Exception e) {
        }
        super.reset();
    }

    public byte paintCount;
    public boolean logoShown;
    public Image logo;
    public int frameCount = 0;
    
    public final void paint(Graphics g) {
        // Counts up to 4 and stops, so the byte cannot overflow; onKey uses it to ignore keys
        // during the first three paints.
        if (paintCount < 4)
        {
            paintCount++;
        }
        if (Popup.instance.visible)
        {
            Popup.instance.paintMessage(g, 55);
            g.setClip(0, 0, 128, 128);
            g.setColor(Widgets.BLACK);
            g.fillRect(22, 64, 90, 12);
            GameMain.game.font.drawStringAligned(g, Strings.getString(66), 64, 65, 1, 0, 1);
            GameMain.game.font.drawStringAligned(g, Strings.getString(36), 4, 118, 1, 0, 0);
            GameMain.game.font.drawStringAligned(g, Strings.getString(37), 124, 118, 1, 0, 2);
            return;
        }
        if (logoShown)
        {
            frameCount++;
            if (logo == null)
            {
                try
                {
                    // Loaded on the first logo frame and kept after that; Widgets.loadImage gives
                    // a 1 by 1 image on failure.
                    logo = Widgets.loadImage("/mforma.png");
                }
                catch (Exception e)
                {
                }
            }
            GameMain.game.fillBackground(g, Widgets.BLACK);
            g.drawImage(logo, 64, 64, Graphics.HCENTER | Graphics.VCENTER);
            g.setColor(Widgets.BLACK);
            g.fillRect(32, 64 + 5, 64, 7);
            GameMain.game.font.drawStringAligned(g, "GAMEPORTAL.EXAMPLE", 64, 118, 1, 0, 1);
            GameMain.game.font.drawStringAligned(g, "(c)2005 Sample Studio", 64, 16, 1, 0, 1);
            // frameCount rises once per paint, so exit is called on the 13th paint of the logo
            // page.
            if (frameCount > 12)
            {
                GameMain.game.exit();
            }
            return;
        }
        GameMain.game.fillBackground(g, Widgets.BLACK);
        g.drawImage(GameMain.game.titleLogo, 15, 4, Graphics.TOP | Graphics.LEFT);
        Widgets.drawTopStripes(g, 39);
        g.setColor(Widgets.BLACK);
        g.fillRect(0, 43, 128, 71);
        int y = 43;
        // Row i spans 43 + 10i to 53 + 10i, with red lines on both edges, so the seven rows end at
        // 113, just above the bottom stripes at 115.
        for (int i = 0; i < 7; i++)
        {
            g.setClip(0, 0, 128, 128);
            g.setColor(Widgets.RED);
            g.fillRect(0, y, 128, 1);
            g.fillRect(0, y + 10, 128, 1);
            GameMain.game.font.drawStringAligned(g, items[i], 64, y + 3, 1, items[i].length(), 1);

            y += 10;
        }
        // savedCursorY is updated only at the end of paint, so on the paint where the selection
        // moves the bar is skipped and the arrows stay on the old row; the next paint draws both
        // on the new row.
        if (savedCursorY == cursorY)
        {
            g.setClip(0, 0, 128, 128);
            g.setColor(Widgets.RED);
            g.fillRect(0, 44 + savedCursorY, 128, 9);
            g.setColor(Widgets.NORMAL_ORANGE);
            g.fillRect(0, 43 + savedCursorY, 128, 1);
            g.fillRect(0, 53 + savedCursorY, 128, 1);
            g.setColor(0xFFFFFF);
            GameMain.game.font.drawStringAligned(g, items[selected], 64, 46 + savedCursorY, 1, items[selected].length(), 1);
        }
        g.setClip(0, 0, 128, 128);
        g.setColor(Widgets.NORMAL_ORANGE);
        g.drawLine(28, 44 + savedCursorY, 24, 48 + savedCursorY);
        g.drawLine(24, 48 + savedCursorY, 28, 52 + savedCursorY);
        g.drawLine(98, 44 + savedCursorY, 102, 48 + savedCursorY);
        g.drawLine(102, 48 + savedCursorY, 98, 52 + savedCursorY);
        Widgets.drawBottomStripes(g, 115);
        savedCursorY = cursorY;
        GameMain.game.font.drawStringAligned(g, "*" + Strings.getString(58), 4, 120, 1, 0, 0);
        GameMain.game.font.drawStringAligned(g, "#" + Strings.getString(61), 124, 120, 1, 0, 2);
    }

    public final void onKey(int key) {
        if (paintCount < 3)
        {
            return;
        }
        if (logoShown)
        {
            return;
        }
        // Runs for every key past the paint count and logo checks, including while the popup is
        // visible.
        super.handleKeyAll(key);
        if (Popup.instance.visible)
        {
            // Confirming the quit popup hides it and starts the logo page, which exits the
            // application after its frames.
            if (key == BaseCanvas.KEY_STAR || key == BaseCanvas.KEY_LEFT_SOFT)
            {
                logoShown = true;
                Popup.instance.hide();
                return;
            }
            // The alt key cancels the popup and returns to the main screen; any other key does
            // nothing while the popup is up.
            if (GameMain.game.isAltKey(key))
            {
                super.switchTo(GameMain.game.mainScreen);
                Popup.instance.hide();
            }
            return;
        }
        if (super.chosen)
        {
            switch (super.selected)
            {
                case 0:
                {
                    byte data[];
                    try
                    {
                        // A failed read starts a new game. Non-empty data opens NewGameMenu and empty
                        // data starts a new game.
                        data = Storage.loadRecord("xms0");
                    }
                    catch (Exception e)
                    {
                        GameMain.game.startNewGame();
                        return;
                    }
                    if (data.length > 0)
                    {
                        GameMain.game.setScreen(new NewGameMenu());
                        break;
                    }
                    GameMain.game.startNewGame();
                    break;
                }

                case 1:
                {
                    byte data[];
                    try
                    {
                        data = Storage.loadRecord("xms0");
                    }
                    catch (Exception e)
                    {
                        GameMain.game.startNewGame();
                        return;
                    }
                    // Same read as row 0: non-empty data is loaded through SaveData, while a
                    // failed read or empty data starts a new game.
                    if (data.length > 0)
                    {
                        System.gc();
                        new SaveData().load();
                        break;
                    }
                    GameMain.game.startNewGame();
                    break;
                }

                case 2:
                    // Gives the credits screen a reference back to this menu before switching to
                    // it.
                    GameMain.game.creditsScreen.titleMenu = this;
                    GameMain.game.setScreen(GameMain.game.creditsScreen);
                    break;

                case 3:
                    // init runs before setScreen, which then calls the stage screen's reset.
                    GameMain.game.stageScreen.init();
                    GameMain.game.setScreen(GameMain.game.stageScreen);
                    break;

                case 4:
                    GameMain.game.setScreen(GameMain.game.aboutScreen);
                    break;

                case 5:
                    GameMain.game.setScreen(GameMain.game.scoreScreen);
                    break;

                case 6:
                    Popup.instance.show(Strings.getString(35));
                    break;
            }
        }
        // Checked even after a row was handled, so the alt key also opens the quit popup from the
        // menu.
        if (GameMain.game.isAltKey(key))
        {
            Popup.instance.show(Strings.getString(35));
        }
    }

    public final int computeCursorY()
    {
        // Selected row 2 gives 20, which puts the bar at 64 to 72 between orange lines at 63 and
        // 73, over row 2's span.
        return selected * 10;
    }

}
