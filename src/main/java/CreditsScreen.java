import javax.microedition.lcdui.Graphics;

public final class CreditsScreen extends TextScreen {
	// The screen that the alt key goes back to.
	public Component titleMenu;

	public CreditsScreen() {
		super(65);
	}

	public final void paintOverlay(Graphics g, int theHeight) {
		GameMain.game.font.drawWrapped(g, Strings.getString(62), '|', 4, theHeight + 4, 1, 2, 0);
	}

	public final void onKey(int theKey) {
		if (GameMain.game.isAltKey(theKey)) {
			switchTo(titleMenu);
		}
	}
}
