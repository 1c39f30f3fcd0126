import javax.microedition.lcdui.Image;

public final class Player extends AnimatedActor {
	public int energy;

	public Player() {
		frames = new Image[] { Resources.instance.playerFrame };
		posX = 40;
		posY = 88;
	}

	/**
	 * Health never passes the new-game value of 100; at 0 or less the player is no longer alive.
	 */
	public final void setHealth(int theHealth) {
		health = Math.min(theHealth, 100);

		if (health <= 0) {
			alive = false;
		}
	}

	public final void collect() {
	}
}
