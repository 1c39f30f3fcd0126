/*
 * Draws text with a proportional bitmap font whose glyphs sit in one GlyphStrip. The glyph index
 * is the char minus baseChar, and lowercase letters fold onto uppercase glyphs. A space is 2
 * pixels wide and has no glyph. The string and wrapped drawers measure with charWidth and draw
 * with drawChar, so measured and drawn widths match. Each drawer resets the clip to the full
 * 128x128 screen.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont {
	public GlyphStrip glyphSet;
	public int baseChar;

	public BitmapFont() {
		glyphSet = new GlyphStrip();
	}

	public final void load(Image theImage, char theFirstCharInSet, short[] theWidths) {
		baseChar = theFirstCharInSet;
		glyphSet.load(theImage, theWidths);
	}

	public final int charWidth(char c) {
		int result = 2;

		if (c != ' ') {
			// E.g. with baseChar '!' (33), 'A' gives index 32, and 'a' gives 64 - 32, the same 32.
			int index = c - baseChar;
			
			// lowercase letters use the uppercase glyphs
			if (c > '`' && c < '{')
				index -= 32;
			
			result = glyphSet.glyphWidth(index);
		}

		return result;
	}

	public final int stringWidth(String theString, int theSpacing, int theLength) {
		int result = 0;
		
		// A length of 0 means the whole string.
		if (theLength == 0) {
			theLength = theString.length();
		}

		if (theString != null) {
			for (int iii = 0; iii < theLength; iii++) {
				char ch = theString.charAt(iii);
				
				// Spacing is added after every char, including the last one.
				result += charWidth(ch) + theSpacing;
			}
		}
		
		return result;
	}

	public final int drawChar(Graphics g, char theChar, int theX, int theY, int theBgColor) {
		int result = 2;
		
		if (theChar != ' ') {
			int index = theChar - baseChar;
			
			// lowercase letters use the uppercase glyphs
			if (theChar > '`' && theChar < '{')
				index -= 32;
			
			result = glyphSet.glyphWidth(index);
			
			if (theBgColor != -1) {
				g.setClip(0, 0, 128, 128);
				g.setColor(theBgColor);
				// The box reaches one pixel past the glyph on each side; -1 means no background.
				g.fillRect(theX - 1, theY - 1, result + 2, glyphSet.glyphHeight + 2);
			}

			// A zero-width glyph is not drawn, but its width still counts.
			if (result > 0)
				glyphSet.drawGlyph(g, theX, theY, index);
		}
		
		return result;
	}

	public final int drawString(Graphics g, String theString, int theX, int theY, int theSpacing) {
		return drawStringClipped(g, theString, theX, theY, theSpacing, 0, 0, -1, 0, 128);
	}

	public final int drawStringAligned(Graphics g, String theString, int theX1, int theY1,
			int theSpacing, int theLength, int theAlignment) {
		return drawStringClipped(g, theString, theX1, theY1, theSpacing, theLength, theAlignment, -1, 0, 128);
	}
	
	public final int drawStringClipped(Graphics g, String theString, int theX1, int theY1,
			int theSpacing, int theLength, int theAlignment, int theBgColor, int theMinY, int theMaxY) {
		int theX2 = theX1;
		
		g.setClip(0, 0, 128, 128);
		
		if (theString != null) {
			// A length of zero, a negative one or one past the end means the whole string.
			if (theLength <= 0 || theLength > theString.length()) {
				theLength = theString.length();
			}

			// Alignment 1 centers on x, e.g. width 21 at x 64 starts at 54. 2 ends the text at x,
			// and any other value starts it at x.
			switch (theAlignment) {
			case 1: /* center */
				theX2 -= stringWidth(theString, theSpacing, theLength) >> 1;
				break;

			case 2: /* right */
				theX2 -= stringWidth(theString, theSpacing, theLength);
				break;
			}
			
			// A line at or above theMinY, or too low to fit a full row before theMaxY, is only
			// measured. That keeps the returned x the same as when it is drawn.
			if (theY1 <= theMinY || theY1 >= theMaxY - lineHeight()) {
				for (int iii = 0; iii < theLength; iii++) {
					char ch = theString.charAt(iii);
					
					theX2 += charWidth(ch) + theSpacing;
				}
			} else {
				for (int iii = 0; iii < theLength; iii++) {
					char ch = theString.charAt(iii);

					theX2 += drawChar(g, ch, theX2, theY1, theBgColor) + theSpacing;
				}
			}
		}
		
		// The result is the x after the last char, including its trailing spacing.
		return theX2;
	}

	public final int drawWrapped(Graphics g, String theString, char theBreakChar,
			int theX, int theY, int theSpacing, int theRowSpacing, int theLength) {
		return drawWrappedClipped(g, theString, theBreakChar, theX, theY, theSpacing, theRowSpacing, theLength, 0, 128);
	}
	
	public final int drawWrappedClipped(Graphics g, String theString, char theBreakChar, int theX, int theY,
			int theSpacing, int theRowSpacing, int theLength, int theMinY, int theMaxY) {
		int theX2 = theX;
		
		g.setClip(0, 0, 128, 128);
		
		if (theString != null) {
			if (theLength <= 0 || theLength > theString.length()) {
				theLength = theString.length();
			}
			
			for (int i = 0; i < theLength; i++) {
				char ch = theString.charAt(i);
				
				// A break char returns to theX and moves down one row plus theRowSpacing. Drawing
				// stops once that row would not fit above theMaxY.
				if (ch == theBreakChar ) {
					theX2 = theX;
					
					theY += lineHeight() + theRowSpacing;
					if (theY > theMaxY - lineHeight())
						break;
					
				} else if (theY <= theMinY) {
					// Rows at or above theMinY advance x but are not drawn.
					theX2 += charWidth(ch) + theSpacing;
				} else {
					theX2 += drawChar(g, ch, theX2, theY, -1) + theSpacing;
				}
			}
		}
		
		// The result is the y just below the last row, which callers use to place what follows.
		return theY + lineHeight();
	}

	public final int lineHeight() {
		return glyphSet.glyphHeight;
	}
}
