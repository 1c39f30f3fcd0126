/*
 * The main canvas, reached anywhere through the static game. Construction loads the bitmap font
 * from the font resource and then shows the splash screen. The splash screen later calls
 * loadAssets, which creates each shared image and screen only while its field is null. A repeat
 * call after an exception therefore builds only what is still missing. Pressed and released keys
 * are mapped from game actions to number keys before the base class handles them, so screens only
 * test KEY_NUM2, 4, 5, 6 and 8.
 */
import javax.microedition.lcdui.Image;

public final class GameMain extends BaseCanvas {
	public static GameMain game;
	public StageScreen stageScreen;

	public BitmapFont font;

	public Image hpIcon;
	public Image titleLogo;

	public ScoreScreen scoreScreen;
	public TitleMenu mainScreen;
	public AboutScreen aboutScreen;
	public CreditsScreen creditsScreen;
	
	public GameMain() {
		super(0x80, 0x80, 0x8c);
		
		game = this;
		onStart();
	}

	public final void onStart() {
		try {
			ResourceFile theFile = new ResourceFile("font");
			theFile.load(0);

			ImageData theFontImage = theFile.getImage(0);

			// glyph widths
			short theFontWidths[] = { 1, 3, 5, 4, 5, 5, 1, 2, 2, 6, 3, 2, 3, 1, 5, 4, 2, 4, 4, 4, 4, 4,
					4, 4, 4, 1, 1, 3, 3, 3, 4, 5, 4, 4, 3, 4, 3, 3, 4, 4, 3, 4, 4, 3, 5, 4, 4, 4, 4, 4,
					4, 3, 4, 4, 5, 4, 4, 3, 2, 5, 2, 3, 3, 3 };
			// The 64 widths cover '!' through '`' in order; BitmapFont maps lowercase onto the
			// uppercase glyphs.
			char theFontStart = '!';

			font = new BitmapFont();
			font.load(theFontImage.createImage(), theFontStart, theFontWidths);

			// Released only after createImage, since the font image is built from this data.
			theFile.release(0);

			this.setScreen(new SplashScreen());
			
		} catch (Exception e) {
		}
	}

	public final void releaseLogo() {
		titleLogo = null;
		
		System.gc();
	}
	
	/**
	 * Each field is filled only while null. Resources init runs on every call, and reaching the
	 * end returns true.
	 */
	public final boolean loadAssets(int frameCounter) throws Exception {
		if (this.hpIcon == null) {
			this.hpIcon = Widgets.loadImage("/item_hp.png");
		}
		
		if (this.titleLogo == null) {
			this.titleLogo = Widgets.loadImage("/title_logo.png");
		}
		
		if (this.mainScreen == null) {
			mainScreen = new TitleMenu();
		}
		
		if (this.aboutScreen == null) {
			aboutScreen = new AboutScreen();
		}

		if (this.stageScreen == null) {
			this.stageScreen = new StageScreen();
		}
		
		if (this.scoreScreen == null) {
			this.scoreScreen = new ScoreScreen();
		}

		if (this.creditsScreen == null) {
			creditsScreen = new CreditsScreen();
		}

		Resources.instance.init();

		return true;
	}
	
	public final boolean isSelectKey(int theKey) {
		// FIRE counts too; 5 is what FIRE becomes.
		return (theKey == KEY_LEFT_SOFT || theKey == KEY_STAR ||
				getGameAction(theKey) == FIRE || theKey == -5 || theKey == KEY_NUM5);
	}

	public final boolean isAltKey(int theKey) {
		return (theKey == KEY_RIGHT_SOFT || theKey == KEY_POUND || theKey == KEY_CLEAR);
	}
	
	public final void keyPressed(int theKey) {
		// normalize game actions keys..
		int theGameAction = getGameAction(theKey);

		// Arrow and fire actions become 2, 4, 6, 8 and 5, so keypad and arrow input look the same
		// to screens.
		if (theGameAction == FIRE) {
			theKey = KEY_NUM5; /* fire */
		} else if (theGameAction == RIGHT) {
			theKey = KEY_NUM6; /* right */
		} else if (theGameAction == LEFT) {
			theKey = KEY_NUM4; /* left */
		} else if (theGameAction == UP) {
			theKey = KEY_NUM2; /* up */
		} else if (theGameAction == DOWN) {
			theKey = KEY_NUM8; /* down */
		}
		
		super.keyPressed(theKey);
	}

	public final void keyReleased(int theKey) {
		// normalize game actions keys..
		
		int theGameAction = getGameAction(theKey);

		// Same mapping as keyPressed, so release events match their presses.
		if (theGameAction == FIRE) {
			theKey = KEY_NUM5; /* fire */
		} else if (theGameAction == RIGHT) {
			theKey = KEY_NUM6; /* right */
		} else if (theGameAction == LEFT) {
			theKey = KEY_NUM4; /* left */
		} else if (theGameAction == UP) {
			theKey = KEY_NUM2; /* up */
		} else if (theGameAction == DOWN) {
			theKey = KEY_NUM8; /* down */
		}
		
		super.keyReleased(theKey);
	}
	
	public final void setScreen(Component theScreen) {
		super.setScreen(theScreen);
	}

	public final void startNewGame() {
		// The globals are reset first, so captureGlobals copies the fresh coins and score into the
		// save. The new game then starts with health 100 and energy 50.
		GameState.reset();
		
		SaveData saveData = new SaveData();
		
		saveData.captureGlobals();
		
		saveData.health = 100;
		saveData.energy = 50;
		
		GameMain.game.setScreen(new PlayField(saveData));
	}

	public final void onPause() {
		// The game pauses only while the play field is the screen shown.
		if (screen == PlayField.current) {
			GameMain.game.setScreen(PlayField.current.pauseScreen);
		}
	}
}
