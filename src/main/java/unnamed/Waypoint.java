package unnamed;

/**
 * Declares a named, described and numbered waypoint that can resolve itself against another
 * waypoint.
 */
public interface Waypoint {
	Object resolve(Waypoint other);
	String getName();
	String getDescription();
	int getId();
}
