import javax.microedition.lcdui.Graphics;

/**
 * Base screen with no-op hooks; state is each subclass's own state machine.
 */
public class Component {
	public int state;

	public void update(int delta) {
	}

	public void reset() {

	}
	
	public void onEnter() {

	}

	public void onKey(int theKey) {

	}

	public void paint(Graphics g) {

	}
}
