import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Something on the play field. posY is its depth row and elevation its height above it (negative
 * is up); the play field ticks, collects and draws every actor each frame.
 */
public abstract class Actor extends Entity {
	public int posX;
	public int posY;
	public int elevation;
	public Image[] frames;
	public int health;
	public int size;
	public boolean alive;
	public boolean finished;

	public abstract void tick();

	public abstract void collect();

	public abstract void draw(Graphics g);

	/**
	 * Two actors touch while their rows are less than this apart; size 0 still lets one row touch.
	 */
	public final int hitRange(int theSize) {
		return theSize + 1;
	}
}
