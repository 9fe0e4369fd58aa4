package unnamed;

/**
 * A loaded map or track, with the point it starts at.
 */
public class Session {
    /**
     * Null until set; nothing in this class sets it.
     */
    public GeoPoint startPoint;
}
