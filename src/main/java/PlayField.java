/*
 * Holds the running game and advances it from paint. Each paint ticks every actor, then drops
 * those no longer alive and returns particles to their pool. It collects and draws the rest, then
 * writes health and energy in the status bar. Keys move the player within fixed bounds, fire
 * sparks, or raise a save-and-quit popup. While the popup is up, paint shows only the popup and
 * keys only answer it. The constructor sets the static current, which AnimatedActor.draw uses for
 * its clip.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The running game: the player and the other actors on the play field under a one-line status bar.
 */
public final class PlayField extends Component {
	public static PlayField current;

	public int stage;
	public Player player;
	public Actor[] actors;
	public Random random;
	public MovesMenu pauseScreen;

	public PlayField(SaveData theSave) {
		// Set first, so that code run from this constructor, and every later actor draw, finds
		// this field.
		current = this;
		actors = new Actor[16];
		random = new Random();
		stage = theSave.stage;

		// Puts the player into actors[0].
		theSave.restore();

		pauseScreen = new MovesMenu();
		GameMain.game.releaseLogo();

		Particle thePickup = Resources.instance.particles.obtain(Particle.hpImage, player, 0);
		// four steps ahead of the player
		thePickup.posX += 16;
		add(thePickup);
	}

	public final void add(Actor theActor) {
		// Takes the first empty of the 16 slots. When all are taken, the actor is not stored.
		for (int iii = 0; iii < actors.length; iii++) {
			if (actors[iii] == null) {
				actors[iii] = theActor;
				return;
			}
		}
	}

	public final void applyClip(Graphics g) {
		// Rows 12 to 127, so actors never draw over the status bar.
		g.setClip(0, 12, 128, 116);
	}

	public final void paint(Graphics g) {
		if (Popup.instance.visible) {
			Popup.instance.paintMessage(g, 55);
			GameMain.game.font.drawStringAligned(g, Strings.getString(36), 4, 118, 1, 0, 0);
			GameMain.game.font.drawStringAligned(g, Strings.getString(37), 124, 118, 1, 0, 2);
			return;
		}

		GameMain.game.fillBackground(g, Widgets.BLACK);
		applyClip(g);
		g.setColor(Widgets.DARKEST_ORANGE);
		g.fillRect(0, 60, 128, 68);

		for (int iii = 0; iii < actors.length; iii++) {
			Actor theActor = actors[iii];

			if (theActor == null) {
				continue;
			}

			theActor.tick();

			if (!theActor.alive) {
				// The slot is cleared first, so a later add can reuse it.
				actors[iii] = null;

				if (theActor instanceof Particle) {
					((Particle) theActor).returnToPool();
				}
				continue;
			}

			theActor.collect();
			theActor.draw(g);
		}

		g.setClip(0, 0, 128, 128);
		g.drawImage(GameMain.game.hpIcon, 2, 2, Graphics.TOP | Graphics.LEFT);
		GameMain.game.font.drawString(g, "" + player.health, 10, 3, 1);
		GameMain.game.font.drawStringAligned(g, "" + player.energy, 126, 3, 1, 0, 2);
	}

	/**
	 * 2/4/6/8 move the player, fire attacks, the alt key asks whether to save and quit.
	 */
	public final void onKey(int theKey) {
		if (Popup.instance.visible) {
			int theAnswer = Popup.instance.handleKey(theKey);

			// Answer 1 saves and goes to the title menu, and 2 only closes the popup. Any other
			// answer leaves the popup up.
			if (theAnswer == 1) {
				new SaveData().save();
				Popup.instance.hide();
				GameMain.game.setScreen(GameMain.game.mainScreen);

			} else if (theAnswer == 2) {
				Popup.instance.hide();
			}
			return;
		}

		if (GameMain.game.isAltKey(theKey)) {
			Popup.instance.show(Strings.getString(35));

		} else if (theKey == Canvas.KEY_NUM5) {
			add(Resources.instance.particles.obtain(Particle.sparkImage, player, 4));

		} else if (theKey == Canvas.KEY_NUM4 || theKey == Canvas.KEY_NUM6) {
			// Steps of 4 clamped to 8..120, so 118 + 4 gives 120. Rows below clamp to 64..124 in
			// the same way.
			player.posX = Math.max(8, Math.min(120, player.posX + (theKey == Canvas.KEY_NUM4 ? -4 : 4)));

		} else if (theKey == Canvas.KEY_NUM2 || theKey == Canvas.KEY_NUM8) {
			player.posY = Math.max(64, Math.min(124, player.posY + (theKey == Canvas.KEY_NUM2 ? -4 : 4)));
		}
	}
}
