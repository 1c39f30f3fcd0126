/*
 * Base for list screens. It holds a title, items with per-item disabled flags, and three soft-key
 * labels. paint draws the overlay first, then the title bar and the soft keys, so those two cover
 * the overlay. handleKey moves selected up or down with wrap-around, skipping disabled items, and
 * sets chosen only on select. cursorY is recomputed after every key.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Menu extends Component {
	public String title;
	public String items[];
	public boolean disabled[];

	public String rightKey;
	public String centerKey;
	public String leftKey;
	
	public int cursorY;
	public int width;
	public int top;
	
	public int savedCursorY;
	
	public int selected;
	public boolean chosen;
	
	public Menu() {
		title = "";
		leftKey = "";
		centerKey = "";
		rightKey = "";
		selected = 0;
		chosen = false;
	}

	public void switchTo(Component scr) {
		GameMain.game.setScreen(scr);
	}
	
	//-------------------------

	public void drawTitleBar(Graphics g, int theX, int theY) {
		g.setClip(0, 0, 128, 128);
		
		g.setColor(Widgets.NORMAL_ORANGE);
		// Bands from the top: an orange line at +8, a red band 9 pixels high, 2 dark rows, then an
		// orange line. The title is centered at x 64.
		g.fillRect(0, theY + 8, 128, 1);

		g.setColor(Widgets.RED);
		g.fillRect(0, theY + 9, 128, 9);
		
		g.setColor(Widgets.DARKEST_ORANGE);
		g.fillRect(0, theY + 18, 128, 2);

		g.setColor(Widgets.NORMAL_ORANGE);
		g.fillRect(0, theY + 20, 128, 1);
		
		GameMain.game.font.drawStringAligned(g, this.title, 64, theY + 11, 1, this.title.length(), 1);
	}

	public void paintOverlay(Graphics g, int theHeight) {
		
	}
	
	public void drawSoftKeys(Graphics g, int theY) {
		int theWidth = 0;
        int theHeight = 0;
		g.setClip(0, 0, 128, 128);
		
		// Buttons: left at x -4 and center at 43, 41 wide. Right is at 86. A null label gets a
		// dark button.
		theY += 2;
		theWidth = 45; theHeight = 9;
		
		if (leftKey == null)
			g.setColor(Widgets.DARKEST_ORANGE);
		else
			g.setColor(Widgets.RED);
		
		Widgets.drawButton(g, -4, theY, theWidth, theHeight);
		if (centerKey == null)
			g.setColor(Widgets.DARKEST_ORANGE);
		else
			g.setColor(Widgets.RED);
		
		Widgets.drawButton(g, 43, theY, 41, theHeight);
		if (rightKey == null)
			g.setColor(Widgets.DARKEST_ORANGE);
		else
			g.setColor(Widgets.RED);
		Widgets.drawButton(g, 86, theY, theWidth, theHeight);
		
		theY += 2;
		// The left label ends at x 36, the center label is centered at 64 and the right label
		// starts at 91.
		GameMain.game.font.drawStringAligned(g, leftKey, 36, theY, 1, 0, 2);
		GameMain.game.font.drawStringAligned(g, centerKey, 64, theY, 1, 0, 1);
		GameMain.game.font.drawString(g, rightKey, 91, theY, 1);
	}

	public void paint(Graphics g) {
		paintOverlay(g, top + 24);
		drawTitleBar(g, 0, top + 1);
		// After reset this is 1 + 128 - 13 = 116.
		drawSoftKeys(g, top + width - 13);
	}

	public final void handleKeyAll(int theKey) {
		handleKey(theKey, 0, items.length - 1);
	}

	public void reset() {
		width = 128;
		top = 1;
		// reset leaves selected as it is and only recomputes the cursor for it.
		cursorY = computeCursorY();
		
		savedCursorY = cursorY;
		
		state = 0;
	}

	public final void handleKey(int theKey, int theMin, int theMax) {
		// Cleared on each key, so chosen is true only after the key that selected.
		chosen = false;
		
		// Select keys all act as 5.
		if (GameMain.game.isSelectKey(theKey)) {
			theKey = Canvas.KEY_NUM5;
		}
		
		switch (theKey) {
		case Canvas.KEY_NUM2: // up
			// Steps back and wraps to theMax, skipping disabled items. E.g. in 0..3 with none
			// disabled, up from 0 gives -1 and then 3. If theMax is disabled, it goes to theMin
			// instead.
			do {
				selected--;

				if (selected < theMin) {
					selected = theMax;
					if (disabled[selected]) {
						selected = theMin;
					}
				}
			} while (disabled[selected]);
			
			break;

		case Canvas.KEY_NUM5: // select
			savedCursorY = cursorY;
			chosen = true;
			break;

		case Canvas.KEY_NUM8: // down
			do {
				// Mirror of up: it wraps to theMin, or to theMax if theMin is disabled.
				selected++;

				if (selected > theMax) {
					selected = theMin;
					if (disabled[selected]) {
						selected = theMax;
					}
				}
			} while (disabled[selected]);
			break;

		default:
			break;
		}
		
		cursorY = computeCursorY();
	}
	
	public int computeCursorY() {
		// Items are 10 pixels apart, e.g. top 1 and selected 2 give 1 + 42 + 20 - 2 = 61.
		return top + 0x2a + 0 + (selected * 10) - 2;
	}
}
