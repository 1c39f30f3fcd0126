import javax.microedition.lcdui.Graphics;

/**
 * Shows the stage that the saved game reached.
 */
public final class StageScreen extends TextScreen {
	// null while there is no saved game
	public SaveData saveData;

	public StageScreen() {
		super(45);
	}

	public final void init() {
		saveData = new SaveData();

		try {
			saveData.readFrom(Storage.loadRecord("xms0"));
		} catch (Exception e) {
			saveData = null;
		}
	}

	public final void paintOverlay(Graphics g, int theHeight) {
		if (saveData == null) {
			super.paintOverlay(g, theHeight);
			return;
		}

		GameMain.game.font.drawStringAligned(g, Strings.getString(45) + " " + saveData.stage, 64, 59, 1, 0, 1);
	}
}
