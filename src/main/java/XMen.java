/**
 * Application entry whose constructor gives the base midlet a new GameMain canvas.
 */
public class XMen extends GameMidlet {
	public XMen() {
		super.setCanvas(new GameMain());
	}
}
