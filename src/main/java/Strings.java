/*
 * Holds the game's text table. loadLanguage reads 0x44 UTF strings in order from the chosen
 * language file into the static strings array. It then builds appName, headerText and aboutText
 * from fixed entries, and getString indexes the array directly. An out-of-range language index
 * falls back to the first file, and a read error is swallowed, keeping whatever was read so far.
 */
import java.io.DataInputStream;
import java.io.InputStream;

public final class Strings {
	public static String[] strings;
	public static String[] langNames = { "English", "Francaise" };
	public static String[] langFiles = { "lang/English_utf.txt", "lang/French_utf.txt" };
	
	public static String appName;
	public static String headerText;
	public static String aboutText;
	
	static {
		strings = new String[0x44];
	}
	
	public static final String getString(int theIndex) {
		return strings[theIndex];
	}

	public final void loadLanguage(int theIndex) {
		if (theIndex >= langFiles.length)
			theIndex = 0;
		
		String theFilename = langFiles[theIndex];
		
		try {
			InputStream is = getClass().getResourceAsStream(theFilename);
			DataInputStream dis = new DataInputStream(is);
			
			for (int iii = 0; iii < 0x44; iii++) {
				// The entries are read with readUTF, so each is stored as a length-prefixed
				// modified UTF-8 string.
				strings[iii] = dis.readUTF();
			}
			
			System.gc();
			
			is.close();
			
			System.gc();
			
			appName = strings[0x1f];
			// '|' is the break char passed to drawWrapped, so the header shows as two rows.
			headerText = strings[0x36] + "|                         " + strings[0x20] + "...";
			aboutText = strings[0x38];

		} catch (Exception exception) {
		}
	}
}
