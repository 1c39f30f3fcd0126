/*
 * Holds the bytes of one image and a compressed flag. inflate passes flagged bytes to
 * ResourceFile.decompress and returns the same object either way. createImage decodes the whole
 * array.
 */
import javax.microedition.lcdui.Image;

public final class ImageData {
	private byte[] data;
	private boolean compressed;

	public ImageData(byte[] theData, boolean theIsCompressed) {
		data = theData;
		compressed = theIsCompressed;
	}
	
	public final Image createImage() {
		return Image.createImage(data, 0, data.length);
	}
	
	public final ImageData inflate() {
		if (!compressed) {
			return this;
		}

		ResourceFile.decompress(data);

		return this;
	}
}
