package unnamed;

/**
 * A point of a track: its position, time and name, and its place on the map (x, y, in pixels of
 * the map layer shown). A marked point is one the user can step to; a fixed point can't be moved.
 */
public class TrackPoint extends GeoPoint {
    /** Marks of a point. */
    public static final int MARKED = 1;
    /**
     * Marks are bit flags and can be combined: marks 3 is both MARKED and FIXED.
     */
    public static final int FIXED = 2;

    /** The map layer that x and y are pixels of; set by the map pane. */
    static MapLayer layer;

    public int id;
    public int x;
    public int y;
    public String name;
    public int marks;
    public long time;
    /** What the point belongs to, e.g. the way it was made. */
    public Object data;
    /** The point this one is linked to on another track, or null. */
    public Object preppedLink;
    Track track;

    public TrackPoint(int id, String name, Object marks) {
        this(id, name, marks, null);
    }

    public TrackPoint(int id, String name, Object marks, Object data) {
        super(0, 0, 0);
        this.id = id;
        this.name = name;
        // Marks that are not an Integer, null included, count as no marks. The time is the moment
        // of creation, and the position is 0, 0, 0 until set.
        this.marks = marks instanceof Integer ? ((Integer) marks).intValue() : 0;
        this.data = data;
        this.time = System.currentTimeMillis();
    }

    /**
     * The position is set after this(...), so id is 0 and the time is now; setPosition then
     * computes x and y.
     */
    public TrackPoint(GeoPoint position, String name, Object marks) {
        this(0, name, marks);
        setPosition(position.getLatitude(), position.getLongitude(), position.getAltitude());
    }

    /**
     * Used for a stored point: time and marks are taken as given, and id and data keep their
     * defaults.
     */
    TrackPoint(double latitude, double longitude, float altitude, long time, String name, int marks) {
        super(latitude, longitude, altitude);
        this.time = time;
        this.name = name;
        this.marks = marks;
        place();
    }

    private void setPosition(double latitude, double longitude, float altitude) {
        latitudeValue = latitude;
        longitudeValue = longitude;
        setAltitude(altitude);
        place();
    }

    /** Puts the point on the map layer shown. */
    void place() {
        // Without a layer, x and y keep their old values.
        if (layer != null) {
            int[] p = layer.toPixel(this);
            // The layer's origin tile times the tile size is subtracted: with x0 2, tile size 256
            // and pixel 600, x is 88.
            x = p[0] - layer.x0 * layer.scheme.tileSize;
            y = p[1] - layer.y0 * layer.scheme.tileSize;
        }
    }

    /** Moves the point to the map pixel; its position follows. */
    public void moveTo(int x, int y) {
        // Only latitude and longitude follow, and altitude stays. Without a layer, or when
        // toPosition gives null, only x and y change.
        if (layer != null) {
            int size = layer.scheme.tileSize;
            GeoPoint p = layer.toPosition(x + layer.x0 * size, y + layer.y0 * size);
            if (p != null) {
                latitudeValue = p.getLatitude();
                longitudeValue = p.getLongitude();
            }
        }
        this.x = x;
        this.y = y;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public boolean isBlocked() {
        return (marks & MARKED) != 0;
    }

    public boolean isFixed() {
        return (marks & FIXED) != 0;
    }

    /** The squared distance in map pixels to the other point. */
    public int angleTo(TrackPoint other) {
        return Geometry.distance(x, y, other.x, other.y);
    }

    /** Ties the point to a track; null frees it. */
    public void setTrack(Track track) {
        this.track = track;
    }
}
