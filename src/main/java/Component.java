/*
 * Base for screens, with empty event handlers. Subclasses override the ones they need and keep
 * their phase in state.
 */
import javax.microedition.lcdui.Graphics;

public class Component {
	public int state;

	public void onKeyReleased(int theKey) {
	}

	public void reset() {

	}
	
	public void onLeave() {

	}

	public void onKey(int theKey) {

	}

	public void paint(Graphics g) {

	}
}
