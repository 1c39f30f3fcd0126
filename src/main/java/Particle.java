/*
 * A short-lived sprite kept in a static pool. obtain reuses the most recently returned particle or
 * makes a new one, and init places it from a source actor. Spark particles scatter around the
 * source's current frame, while health particles sit on the source with x kept within 3 to 125.
 * tick counts lifetime down and clears alive at zero. collect gives the player 10 health on
 * contact with a health particle.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Particle extends Actor {

	/**
	 * The images are shared by every particle and compared by reference in init and collect.
	 */
	public static Image sparkImage;
	public static Image hpImage;
	
	public int lifetime;
	public int halfWidth;
	public int halfHeight;
	public Image image;

	private static Vector pool = new Vector();

	public Particle() {
	}

	public final void loadImages() throws Exception {
		sparkImage = Widgets.loadImage("/common/atef_3.png");
		hpImage = Widgets.loadImage("/item_hp.png");
	}

	public final void returnToPool() {
		pool.addElement(this);
	}

	public final Particle obtain(Image theImage, Actor theSource, int theLifetime) {
		int theOffset = pool.size();

		Particle p;

		if (theOffset == 0) {
			p = new Particle();
		} else {
			// The last element is taken, so the pool is used last-in, first-out.
			p = (Particle) pool.elementAt(theOffset - 1);
			pool.removeElementAt(theOffset - 1);
		}

		p.init(theImage, theSource, theLifetime);

		return p;
	}

	public final void init(Image theImage, Actor theSource, int theLifetime) {
		if (theImage == sparkImage) {
			// A spark source must be an AnimatedActor, since its current animation frame gives the
			// scatter size.
			Image theFrame = theSource.frames[((AnimatedActor)theSource).animation.frame];
			int aw = theFrame.getWidth(); 
			int ah = theFrame.getHeight(); 
			
			// nextInt() % n can be negative, so the offset is symmetric. E.g. a frame 20 wide
			// gives aw >> 1 = 10 and an x offset from -9 to 9.
			this.posX = theSource.posX + PlayField.current.random.nextInt() % (aw >> 1);
			this.posY = theSource.posY + 1;
			// The spark is raised by half the frame height, then jittered the same way.
			this.elevation = theSource.elevation - (ah >> 1) + (PlayField.current.random.nextInt() % (ah >> 1));

		} else if (theImage == hpImage) {
			this.posX = theSource.posX;
			this.posY = theSource.posY;
			this.elevation = theSource.elevation;

			// Keeps a health particle's center between x 3 and 125.
			if (this.posX < 3)
				this.posX = 3;

			if (this.posX > 125)
				this.posX = 125;
		}

		this.image = theImage;
		this.lifetime = theLifetime;
		this.alive = true;
		this.finished = false;
		// The halves center the image on posX, posY + elevation when drawn.
		this.halfWidth = theImage.getWidth() >> 1;
		this.halfHeight = theImage.getHeight() >> 1;
	}

	public final void clear() {
	}

	public final void tick() {
		decrementLife(0);
	}

	public final void drawLayer(Graphics g, int theSide) {
	}

	public final void draw(Graphics g) {
		PlayField.current.applyClip(g);
		g.drawImage(image, posX - halfWidth, posY + elevation
				- halfHeight, Graphics.TOP | Graphics.LEFT);
	}

	public final void decrementLife(int theSide) {
		// A lifetime of zero or less is not counted. Otherwise, e.g. a lifetime of 3 clears alive
		// on the third tick.
		if (lifetime > 0) {
			lifetime--;

			if (lifetime == 0 && alive)
				alive = false;
		}
	}

	public final void collect() {
		if (image == hpImage) {
			if (collidesWith(PlayField.current.player)) {
				PlayField.current.player.setHealth(
						PlayField.current.player.health + 10);

				// A lifetime of 1 makes the next tick end the particle, so it is collected only
				// once.
				lifetime = 1;
			}
		}
	}

	public final boolean collidesWith(Actor other) {
		// Only a landed AnimatedActor collides. It needs a y distance below hitRange(size) and an
		// x distance within halfWidth, inclusive.
		if (((AnimatedActor)other).animation.landed) {
			if (Math.abs(other.posY - posY) < hitRange(this.size)) {
				if (Math.abs(this.posX - other.posX) <= this.halfWidth) {
					return true;
				}
			}
		}
		return false;
	}
}
