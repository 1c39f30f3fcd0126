/**
 * Computes the standard reflected CRC-32 (polynomial 0xEDB88320) with a 256-entry table built
 * once. crc starts at all ones and getValue complements it, so reset is needed before each new
 * input.
 */
public final class Crc32 {
	private static final int[] crcTable = new int[256];

	static {
			for (int i = 0; i < 256; i++) {
				int value = i;
				for (int j = 0; j < 8; j++) {
					value = (value & 1) == 1 ? (value >>> 1) ^ 0xedb88320 : value >>> 1;
				}
				crcTable[i] = value;
			}
		}

	private int crc = -1;

	public final void reset() {
		crc = -1;
	}

	public final void update(byte[] data, int offset, int len) {
		for (int i = offset; i < len + offset; i++) {
				crc = (crc >>> 8) ^ (crcTable[(crc ^ data[i]) & 0xff]);
			}
	}

	public final int getValue() {
		return ~crc;
	}
}
