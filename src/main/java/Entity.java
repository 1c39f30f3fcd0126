/**
 * What EntityTable holds; the base of everything on the play field.
 */
public class Entity {
}
