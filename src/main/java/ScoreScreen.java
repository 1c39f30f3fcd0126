/*
 * Paints the score and coin count from GameState, each after its label, on rows 52 and 64.
 */
import javax.microedition.lcdui.Graphics;

public final class ScoreScreen extends TextScreen {

	public ScoreScreen() {
		super(57);
	}

	public final void paintOverlay(Graphics g, int theHeight) {
		GameMain.game.font.drawStringAligned(g, Strings.getString(57) + " " + GameState.score, 64, 52, 1, 0, 1);
		GameMain.game.font.drawStringAligned(g, Strings.getString(46) + " " + GameState.coins, 64, 64, 1, 0, 1);
	}
}
