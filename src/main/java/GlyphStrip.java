import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One image holding every glyph side by side; glyph i starts at offsets[i] and is widths[i] wide.
 */
public final class GlyphStrip {
	public Image image;
	public short[] widths;
	public int[] offsets;
	public int glyphHeight;

	public final void load(Image theImage, short[] theWidths) {
		image = theImage;
		widths = theWidths;
		glyphHeight = theImage.getHeight();
		offsets = new int[theWidths.length];

		int theX = 0;

		for (int iii = 0; iii < theWidths.length; iii++) {
			offsets[iii] = theX;
			theX += theWidths[iii];
		}
	}

	public final int glyphWidth(int theIndex) {
		return widths[theIndex];
	}

	public final void drawGlyph(Graphics g, int theX, int theY, int theIndex) {
		g.setClip(theX, theY, widths[theIndex], glyphHeight);
		g.drawImage(image, theX - offsets[theIndex], theY, Graphics.TOP | Graphics.LEFT);
	}
}
