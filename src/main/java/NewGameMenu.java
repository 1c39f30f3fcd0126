/*
 * Asks what to do when a saved game exists: paints two message lines on black with a choice at
 * each bottom corner. Its keys either start a new game or go back to the title menu. TitleMenu
 * opens it only when the save record holds data.
 */
import javax.microedition.lcdui.Graphics;

public final class NewGameMenu extends Menu {
	
	public NewGameMenu() {
	}

	public final void paint(Graphics g) {
		GameMain.game.fillBackground(g, Widgets.BLACK);

		GameMain.game.font.drawStringAligned(g, Strings.getString(0x22), 64, 51, 1, 0, Graphics.HCENTER);
		GameMain.game.font.drawStringAligned(g, Strings.getString(0x23), 64, 61, 1, 0, Graphics.HCENTER);
		
		g.setClip(0, 0, 128, 128);
		
		g.setColor(Widgets.RED);
		GameMain.game.font.drawStringAligned(g, Strings.getString(0x24), 4, 118, 1, 0, 0);
		GameMain.game.font.drawStringAligned(g, Strings.getString(0x25), 124, 118, 1, 0, 2);
	}

	/**
	 * 42 ('*') or -6 starts a new game, 35 ('#') or -7 returns to the main screen; other keys do
	 * nothing.
	 */
	public final void onKey(int theKey) {
		if (theKey == BaseCanvas.KEY_STAR || theKey == BaseCanvas.KEY_LEFT_SOFT) {
			GameMain.game.startNewGame();

		} else if (theKey == BaseCanvas.KEY_POUND || theKey == BaseCanvas.KEY_RIGHT_SOFT) {
			// mainScreen is the TitleMenu, and nothing is loaded or saved on this path.
			GameMain.game.setScreen(GameMain.game.mainScreen);
		}
	}
}
