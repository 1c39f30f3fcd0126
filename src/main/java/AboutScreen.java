/*
 * Shows the about text as a scrolling page. paintOverlay draws the text offset by scroll, then the
 * icon and app name below it. It then paints black bands over the top 26 rows and the bottom
 * strip, so scrolled text never covers the title or the soft keys. Keys 2 and 8 move scroll by 20,
 * kept within 30 to -50, and drawSoftKeys marks in red which end has been reached.
 */
import javax.microedition.lcdui.Graphics;

public final class AboutScreen extends TextScreen {
	public int scroll;
	
	public AboutScreen() {
		scroll = 0;
		
		title = Strings.getString(0x26);
		leftKey = null;
		centerKey = "_" + Strings.getString(16);
		rightKey = Strings.getString(18);
	}

	public final void reset() {
		// 30 is the upper limit, so every reset shows the start of the text.
		scroll = 30;
		super.reset();
	}
	
	public final void paintOverlay(Graphics g, int theHeight) {
		// The passed height is ignored. The text starts at scroll + 2, e.g. -48 at the bottom
		// limit, so the first rows lie above the screen and drawWrapped skips drawing them.
		theHeight = scroll + 2;
		theHeight = GameMain.game.font.drawWrapped(g, Strings.aboutText, '|', 2, theHeight, 1, 2, 0);

		theHeight += 2;
		g.setClip(0, 0, 128, 128);
		g.drawImage(GameMain.game.hpIcon, 3, theHeight, Graphics.TOP | Graphics.LEFT);
		
		GameMain.game.font.drawWrapped(g, Strings.appName, '|', 9, theHeight, 1, 2, 0);
		
		g.setClip(0, 0, 128, 128);
		
		// hide title & softkeys
		g.setColor(Widgets.BLACK);
		g.fillRect(0, 0, 128, 13 * 2);
		g.fillRect(0, 114, 128, 14);
	}
	
	public final void drawSoftKeys(Graphics g, int theY) {
		super.drawSoftKeys(g, theY);
		
		g.setClip(0, 0, 128, 128);
		
		g.setColor(Widgets.RED); // tint

		// A small mark at y 120 shows the top limit (30), and one at y 123 shows the bottom limit
		// (-50).
		if (scroll == 30) {
			g.fillRect(49, 120, 3, 2);
		}

		else if (scroll == -50) {
			g.fillRect(49, 123, 3, 2);
		}
	}

	public final void onKey(int theKey) {
		super.onKey(theKey);

		if (theKey == BaseCanvas.KEY_2) {
			scroll += 20;
			
			// Clamped, e.g. KEY_2 at 30 gives 50, which is cut back to 30. From -50 it takes four
			// presses (-30, -10, 10, 30) to reach the top.
			if (scroll > 30) {
				scroll = 30;
			}
			
			GameMain.game.repaint();
			
		} else if (theKey == BaseCanvas.KEY_8) {
			scroll -= 20;
			
			if (scroll < -50) {
				scroll = -50;
			}
			
			GameMain.game.repaint();
		}
	}
}
