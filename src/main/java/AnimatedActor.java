/*
 * Draws an actor from its frames array at the index its Animation picks, standing on posY, raised
 * by a negative elevation and clipped to the play field.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws frames[animation.frame] centred on posX, standing on posY.
 */
public abstract class AnimatedActor extends Actor {
	public Animation animation = new Animation();

	public void tick() {
		animation.landed = elevation == 0;
	}

	public void draw(Graphics g) {
		Image theFrame = frames[animation.frame];

		PlayField.current.applyClip(g);
		// Half the width left of posX centres the frame; its bottom edge lands on posY +
		// elevation.
		g.drawImage(theFrame, posX - (theFrame.getWidth() >> 1), posY + elevation - theFrame.getHeight(), Graphics.TOP | Graphics.LEFT);
	}
}
