public final class Adler32 {

	private int state;

	public Adler32() {
		state = 1;
	}

	public final void update(byte[] data, int offset, int len) {
		int s1 = state & 0xffff;
		int s2 = (state >> 16) & 0xffff;

		while (len > 0) {
			// Sums are reduced modulo 65521 after blocks of at most 5552 bytes, as in standard
			// Adler-32. s2 can pass 2^31 within a block, so it is reduced as unsigned.
			int n = len < 5552 ? len : 5552;
			len -= n;
			while (n-- > 0) {
				s1 += (data[offset++] & 0xff);
				s2 += s1;
			}
			s1 %= 65521;
			s2 = (int) ((s2 & 0xffffffffL) % 65521);
		}

		state = ((s2 << 16) | s1);
	}

	public final void reset() {
		state = 1;
	}

	public final long getValue() {
		return state & 0xffffffffL;
	}
}
