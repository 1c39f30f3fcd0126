/*
 * Startup sequence run as a state machine that paint advances. State 1 shows one logo and state 2
 * the license, each until frameCounter passes 8. State 3 calls loadAssets until it returns true,
 * restarting the count on an exception. State 4 shows the header text and state 5 the title, each
 * until the count passes 15, and then the main menu is shown. Every paint ends by incrementing
 * frameCounter.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen extends Menu {
	public Image licenseImage;
	public Image titleImage;
	public Image formaImage;
	
	public int frameCounter;
	
	public SplashScreen() {
		frameCounter = 0;
		
		// The items are the language names, with none disabled.
		super.items = Strings.langNames;
		super.disabled = new boolean[super.items.length];

		try {
			formaImage = Widgets.loadImage("/mforma.png");
			licenseImage = Widgets.loadImage("/License.png");

			// The first language is loaded here so headerText and the strings used in state 5
			// exist before the splash reaches them.
			new Strings().loadLanguage(0);
			this.titleImage = Widgets.loadImage("/title.png");
			
		} catch (Exception e) {
		}
		
		// The sequence always begins with the first logo.
		state = 1;
	}
	
	public final void releaseImages() {
		licenseImage = null;
		titleImage = null;
		formaImage = null;
		
		System.gc();
	}
	
	public final void reset() {
		// Only the counter restarts; the current state is kept.
		frameCounter = 0;
	}
	
	public final void paint(Graphics g) {
		GameMain.game.fillBackground(g, Widgets.BLACK);

		switch (state) {
		case 1:
			g.drawImage(formaImage, 29, 56, Graphics.TOP | Graphics.LEFT);

			if (frameCounter > 8) {
				frameCounter = 0;
				state = 2;
			}
			break;

		case 2:
			g.drawImage(licenseImage, 64, 64, Graphics.VCENTER | Graphics.HCENTER);
			
			if (frameCounter > 8) {
				frameCounter = 0;
				state = 3;
			}
			break;

		case 3:
			// load images here
			if (frameCounter > 0) {

				try {
					if (GameMain.game.loadAssets(frameCounter)) {
						state = 4;
					}

				} catch (Exception e) {
					frameCounter = 0;
				}
			}
			
			break;

		case 4:
			GameMain.game.font.drawWrapped(g, Strings.headerText, '|', 5, 0, 1, 1, 0);
			
			if (frameCounter > 15) {
				frameCounter = 0;
				state = 5;
			}
			
			break;
			
		case 5:
			// Centered horizontally, e.g. a 90-pixel-wide image starts at x 19.
			g.drawImage(this.titleImage, (128 - this.titleImage.getWidth()) / 2, 32, Graphics.TOP | Graphics.LEFT);
			
			g.drawImage(GameMain.game.titleLogo, 17, 3, Graphics.TOP | Graphics.LEFT);
			
			g.setClip(0, 0, 128, 128);
			
			int theWidth = 43;
			int theHeight = 9;
			g.setColor(Widgets.BLACK);
			// Black box under the right-aligned loading text that ends at x 126.
			g.fillRect(85, 110, theWidth, theHeight);
			
			GameMain.game.font.drawStringAligned(g, Strings.getString(32) + "...", 126, 112, 1, 0, 2);
			GameMain.game.font.drawStringAligned(g, "(c) " + Strings.getString(53), 64, 121, 1, 0, Graphics.HCENTER);

			if (frameCounter > 15) {
				// The splash images are dropped before the menu takes over; only titleLogo stays
				// in GameMain.
				releaseImages();
				GameMain.game.setScreen(GameMain.game.mainScreen);
			}
			break;

		default:
			break;
		}

		// Runs after every state, so each state's wait counts painted frames.
		frameCounter++;
	}

	public final void onKey(int theKey) {
		// A key skips 1 to 2, 2 to 3 and 4 to 5. Loading and the final title can't be skipped.
		switch (state) {
		case 1:
			frameCounter = 0;
			state = 2;
			break;

		case 2:
			frameCounter = 0;
			state = 3;
			break;
		
		case 4:
			frameCounter = 0;
			state = 5;
			break;
		
		default:
			break;
		}
	}
}
