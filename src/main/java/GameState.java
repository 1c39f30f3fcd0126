/**
 * Score and coins of the game in hand.
 */
public final class GameState {
	public static short score;
	public static int coins;

	public static final void reset() {
		score = 0;
		coins = 0;
	}
}
