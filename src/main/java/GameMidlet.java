import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Shows the canvas that the MIDlet hands it, and stops the canvas's loop when paused or destroyed.
 */
public class GameMidlet extends MIDlet {
	public BaseCanvas canvas;

	public final void setCanvas(BaseCanvas theCanvas) {
		canvas = theCanvas;
		canvas.midlet = this;
	}

	protected void startApp() {
		Display.getDisplay(this).setCurrent(canvas);
	}

	protected void pauseApp() {
		canvas.stop();
	}

	protected void destroyApp(boolean theUnconditional) {
		canvas.stop();
	}
}
