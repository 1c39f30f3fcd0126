/**
 * Record "xms0" holds 9 bytes: stage, health, energy, score as a short, coins as an int.
 * readFrom and writeTo must keep this order.
 */
public final class SaveData {
	public byte stage; 
	public byte health;
	public byte energy;
	public short score;
	public int coins;

	public final void load() {
		try {
			readFrom(Storage.loadRecord("xms0"));
			GameMain.game.setScreen(new PlayField(this));
			
		} catch (Exception exception) {
		}
	}

	public final void save() {
		captureGlobals();
		
		stage = (byte)PlayField.current.stage;
		// The player's health and energy are cut to one byte each.
		health = (byte) PlayField.current.player.health;
		energy = (byte) PlayField.current.player.energy;
		
		try {
			byte[] theData = new byte[10];
			writeTo(theData);
			
			Storage.saveRecord("xms0", theData, theData.length);
			
		} catch (Exception exception) {
		}
	}

	public final void captureGlobals() {
		coins = GameState.coins;
		score = GameState.score;
	}
	
	public final void readFrom(byte[] theData) {
		int iii = 0;
		
		stage = theData[iii++];
		health = theData[iii++];
		energy = theData[iii++];
		
		score = Storage.readShort(theData, iii);
		iii += 2;
		
		coins = Storage.readInt(theData, iii);
		iii += 4;
	}
	
	public final void writeTo(byte[] theData) {
		int iii = 0;
		
		theData[iii++] = stage;
		theData[iii++] = health;
		theData[iii++] = energy;
		
		iii += Storage.writeShort(theData, iii, score);
		iii += Storage.writeInt(theData, iii, coins);
	}

	public final void restore() {
		GameState.coins = coins;
		GameState.score = score;
		
		final Player playerModel = new Player();
		
		playerModel.health = health;
		playerModel.energy = energy;
		// A saved health of 0 or less restores a dead player.
		playerModel.alive = playerModel.health > 0;
		
		PlayField.current.player = playerModel;
		PlayField.current.actors[0] = playerModel;
	}
}
