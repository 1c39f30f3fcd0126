/**
 * A fixed-size entity array; get indexes it directly and fails on an out-of-range index.
 */
public final class EntityTable {
	public Entity[] entities;

	public EntityTable(int capacity) {
		entities = new Entity[capacity];
	}

	public final Entity get(int theIndex) {
		return entities[theIndex];
	}
}
