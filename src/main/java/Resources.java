import javax.microedition.lcdui.Image;

/**
 * What the play field shares, loaded once.
 */
public final class Resources {
	public static Resources instance = new Resources();

	// Hands out the play field's particles from the shared pool.
	public Particle particles;
	public Image playerFrame;

	public final void init() throws Exception {
		if (particles != null) {
			return;
		}

		particles = new Particle();
		particles.loadImages();
		playerFrame = Widgets.loadImage("/player.png");
	}
}
