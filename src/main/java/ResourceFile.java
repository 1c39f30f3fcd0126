import java.io.DataInputStream;

/**
 * One resource of the jar holding several entries: an int count, then for each entry a packed
 * flag, an int length and the bytes.
 */
public final class ResourceFile {
	public String name;
	public byte[][] entries;
	public boolean[] packed;

	public ResourceFile(String theName) {
		name = theName;
	}

	public final void load(int theIndex) throws Exception {
		DataInputStream dis = new DataInputStream(getClass().getResourceAsStream(name));
		int theCount = dis.readInt();

		if (entries == null) {
			entries = new byte[theCount][];
			packed = new boolean[theCount];
		}

		for (int iii = 0; iii < theIndex; iii++) {
			dis.readBoolean();
			dis.skipBytes(dis.readInt());
		}

		packed[theIndex] = dis.readBoolean();
		entries[theIndex] = new byte[dis.readInt()];
		dis.readFully(entries[theIndex]);

		dis.close();
	}

	public final ImageData getImage(int theIndex) {
		return new ImageData(entries[theIndex], packed[theIndex]).inflate();
	}

	public final void release(int theIndex) {
		entries[theIndex] = null;
	}

	/**
	 * A packed entry is a PNG whose chunk CRCs were left zero; this writes each chunk's CRC-32
	 * back in place.
	 */
	public static final void decompress(byte[] theData) {
		Crc32 theCrc = new Crc32();

		// Chunks start after the 8-byte signature: length, type, data, then the CRC of type and data.
		for (int iii = 8; iii + 12 <= theData.length; ) {
			int theLength = Storage.readInt(theData, iii);

			theCrc.reset();
			theCrc.update(theData, iii + 4, theLength + 4);
			Storage.writeInt(theData, iii + 8 + theLength, theCrc.getValue());

			iii += theLength + 12;
		}
	}
}
