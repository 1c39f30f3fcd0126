/*
 * Reads and writes one record per MIDP record store, and packs big-endian shorts and ints into
 * byte arrays. loadRecord and saveRecord open and close the store on every call and use only
 * record 1. ResourceFile uses the int helpers on PNG chunks.
 */
import javax.microedition.rms.RecordStore;

/**
 * Each record store holds one record; numbers are stored big-endian.
 */
public final class Storage {

	/**
	 * Throws where there is no such store; a store without a record gives an empty array.
	 */
	public static final byte[] loadRecord(String theName) throws Exception {
		RecordStore theStore = RecordStore.openRecordStore(theName, false);
		byte[] theData = new byte[0];

		if (theStore.getNumRecords() > 0) {
			// Record IDs start at 1, so the single record is always 1.
			theData = theStore.getRecord(1);
		}

		theStore.closeRecordStore();

		return theData;
	}

	public static final void saveRecord(String theName, byte[] theData, int theLength) throws Exception {
		RecordStore theStore = RecordStore.openRecordStore(theName, true);

		if (theStore.getNumRecords() > 0) {
			theStore.setRecord(1, theData, 0, theLength);
		} else {
			theStore.addRecord(theData, 0, theLength);
		}

		theStore.closeRecordStore();
	}

	public static final short readShort(byte[] theData, int theOffset) {
		return (short) (((theData[theOffset] & 0xff) << 8) | (theData[theOffset + 1] & 0xff));
	}

	public static final int readInt(byte[] theData, int theOffset) {
		// The mask undoes readShort's sign extension: bytes 00 01 80 00 give 0x18000, not -32768.
		return (readShort(theData, theOffset) << 16) | (readShort(theData, theOffset + 2) & 0xffff);
	}

	public static final int writeShort(byte[] theData, int theOffset, int theValue) {
		theData[theOffset] = (byte) (theValue >> 8);
		theData[theOffset + 1] = (byte) theValue;

		return 2;
	}

	public static final int writeInt(byte[] theData, int theOffset, int theValue) {
		writeShort(theData, theOffset, theValue >> 16);

		// Returns 4, the bytes written, so a caller can advance its offset.
		return 2 + writeShort(theData, theOffset + 2, theValue);
	}
}
