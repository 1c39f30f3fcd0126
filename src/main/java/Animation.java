/**
 * The frame an AnimatedActor shows, and whether it stands on the ground.
 */
public final class Animation {
	public int frame;
	public boolean landed;
}
