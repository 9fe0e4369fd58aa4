package unnamed;

/**
 * The state of the map screen that the track pane works on: the view (map) and its geometry, the
 * current track and the selection on it. Positions are pixels of the map layer shown.
 */
public abstract class MapPane implements Runnable {
    /** How near (screen pixels) a touch must come to a point to take it. */
    public static int touchRadius = 24;

    /** Side of the square the view covers, its width, the margin around it and the status line. */
    public int size;
    public int span;
    public int margin;
    public int pad;
    /** Metres a layer pixel stands for: whole (at least 1), and exact. */
    public int unit = 1;
    public double scale = 1;

    public Track track;
    public boolean closed;
    public boolean locked;
    public boolean tracking;
    public boolean snapping;
    public boolean stuck;
    public boolean flipped;
    public boolean shortpath;
    public int id;
    public int segid;
    /**
     * -1 marks no point.
     */
    public int markedId = -1;
    public int seg1;
    public int seg2;
    public PointList list = new PointList();
    public int[] points = new int[2];
    /**
     * -1, -1 marks no snap point.
     */
    public int[] snapPoint = { -1, -1, 0 };

    /** The map view; listener is told when the pane changed. */
    public MapView map;
    public MapView listener;
    public final PointSnapper snap = new PointSnapper();
    private boolean active;

    public MapPane(ScreenArea context, int[] area) {
        // area is {x, y, width, height}. For example, 480x800 gives a span of 480 and a size of
        // 800.
        span = area[2];
        size = Math.max(area[2], area[3]);
        margin = touchRadius;
        pad = ScreenArea.offset;
    }

    /** Makes the track the current one; false when there is none. */
    public synchronized boolean setCurrentTrack(Track track) {
        if (track != null) {
            // The track's points are placed before it becomes current.
            track.place();
        }
        this.track = track;
        // The listener is told even when the track is cleared.
        if (listener != null) {
            listener.notifyChanged();
        }
        return track != null;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void activate() {
        setActive(true);
    }

    /** Selects the point. */
    public void onSelect(int id) {
        this.id = id;
        markedId = id;
        redraw();
    }

    public void redraw() {
        if (listener != null) {
            listener.notifyChanged();
        }
    }

    /** The selected point, or null. */
    public TrackPoint currentPoint() {
        // An id outside the track gives null rather than throwing.
        return track != null && id >= 0 && id < track.size() ? track.get(id) : null;
    }

    /** Moves the map's cursor to the pixel; with center, the map scrolls to it too. */
    public void moveCursor(int x, int y, boolean center) {
        if (center) {
            map.centerOn(x, y);
        } else {
            // The offset is taken from the view's centre.
            map.setOffset(x - map.centerX(), y - map.centerY());
        }
    }

    public boolean isOnScreen(TrackPoint point) {
        // Half-open: a point exactly at originX() + width is off screen.
        return point.x >= originX() && point.x < originX() + map.getWidth() && point.y >= originY() && point.y < originY() + map.getHeight();
    }

    /** The layer pixel at the view's top left corner. */
    public int originX() {
        return map.scrollX;
    }

    public int originY() {
        return map.scrollY;
    }

    public boolean isReady() {
        return track != null && map != null && map.layer != null;
    }

    /** The squared distance between two pixels. */
    public int pointDistance(int x1, int y1, int x2, int y2) {
        return Geometry.distance(x1, y1, x2, y2);
    }

    /** The layer shown changed: the track's points and the scale follow it. */
    void onLayerChanged(MapLayer layer) {
        // Static, so every pane's points follow the layer last set.
        TrackPoint.layer = layer;
        if (track != null) {
            track.place();
        }
        // Metres a pixel stands for, measured over 100 pixels east of the layer's centre. For
        // example, 250 m gives a scale of 2.5 and a unit of 3, and 0.3 m gives a unit of 1.
        int size = layer.scheme.tileSize;
        int cx = (layer.x0 + layer.columns / 2) * size;
        int cy = (layer.y0 + layer.rows / 2) * size;
        GeoPoint a = layer.toPosition(cx, cy);
        GeoPoint b = layer.toPosition(cx + 100, cy);
        // When either position is null, the previous scale and unit stay.
        if (a != null && b != null) {
            scale = a.distanceTo(b) / 100.0;
            unit = Math.max(1, (int) Math.round(scale));
        }
    }
}
