package unnamed;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Vector;

/**
 * A track: its points (TrackPoints) in order, its file, and what is known of it (length, climbs, times).
 * A track file (.trk) is text, one point a line:
 * <pre>
 * &lt;latitude&gt;;&lt;longitude&gt;;&lt;altitude m&gt;;&lt;time ms&gt;;&lt;name&gt;;&lt;marks&gt;
 * </pre>
 * with marks 1 for a marked point and 2 for a fixed one; lines starting with '#' are comments.
 * A track in a pack is the pack's entry tour.trk.
 */
public class Track {
    /** Mode of a track opened for editing. */
    public static final int EDIT = 4;

    public boolean interim;
    /** Whether its points are drawn, as while it is edited; its line is drawn always. */
    public boolean visible = true;
    public boolean fromPackage;
    public int iconId;
    public TrackPoint startPoint;
    public TrackPoint lowestPoint;
    public TrackPoint highestPoint;
    /** Markers of the elevation chart, each (altitude << 17) | (distance / 4); none here. */
    public final Vector markers = new Vector();
    public final Tracker tracker = new Tracker();
    public final Profile profile = new Profile();
    public final Stats stats = new Stats();
    private final PointList points = new PointList();
    private final PointList edits = new PointList();
    private String path;
    private boolean local;
    private boolean closed;
    private int mode;
    /**
     * Set together with position by setDirection.
     */
    boolean flipped;
    int position;

    /** The track of the file (a path or file:/// URL), for showing. */
    public Track(String path) {
        this(true, path, false);
    }

    /** The track of the file; importing reads it as it is, not as one of the app's tracks. */
    public Track(String path, boolean importing) {
        this(!importing, path, importing);
    }

    /** The track of the file, or a new empty track when there is no such file. */
    public Track(boolean local, String path, boolean stored) {
        this.local = local;
        this.path = path;
        // A missing file loads as empty, giving a new open track with no points.
        LoadedFile file = FileLoader.load(path, null, 10);
        if (!file.isEmpty()) {
            // Removing '\r' lets files with CRLF line ends parse; MAX_VALUE splits every line.
            String[] lines = TextUtil.split(new String(file.readAll(), java.nio.charset.StandardCharsets.UTF_8).replace("\r", ""), '\n', Integer.MAX_VALUE);
            for (int i = 0; i < lines.length; i++) {
                if (lines[i].length() > 0 && !lines[i].startsWith("#")) {
                    // At most six fields, the last taking the rest. Latitude, longitude and
                    // altitude are required, and a bad number throws. A missing time becomes 0, an
                    // empty name null, and missing marks 0.
                    String[] f = TextUtil.split(lines[i], ';', 6);
                    points.add(new TrackPoint(Double.parseDouble(f[0]), Double.parseDouble(f[1]), Float.parseFloat(f[2]),
                            f.length > 3 ? Long.parseLong(f[3]) : 0, f.length > 4 && f[4].length() > 0 ? f[4] : null,
                            f.length > 5 ? TextUtil.parseInt(f[5]) : 0));
                }
            }
            // Only a track read from a non-empty file starts closed.
            closed = true;
        }
        // Runs even on an empty track so that stats, distances and profile are set.
        update();
    }

    /** Writes the track to its file. */
    public void save() throws Exception {
        // Rewrites the whole file in UTF-8; comment lines read in are not written back.
        Writer out = new OutputStreamWriter(new FileOutputStream(TextUtil.normalizePath(path)), "UTF-8");
        try {
            for (int i = 0; i < points.size(); i++) {
                TrackPoint p = get(i);
                // ';' in a name becomes ',' so each line still has six fields when read back.
                out.write(p.getLatitude() + ";" + p.getLongitude() + ";" + p.getAltitude() + ";" + p.time + ";"
                        + (p.name == null ? "" : p.name.replace(';', ',')) + ";" + p.marks + "\n");
            }
        } finally {
            out.close();
        }
    }

    public String getPath() {
        return path;
    }

    public int size() {
        return points.size();
    }

    public TrackPoint get(int i) {
        return (TrackPoint) points.get(i);
    }

    public GeoPoint getPoint(int i) {
        return get(i);
    }

    public TrackPoint pointAt(int i) {
        return get(i);
    }

    public int pointCount() {
        return points.size();
    }

    /** All points, in order. */
    public PointList getPoints() {
        return points;
    }

    /** The points shown on the map. */
    public PointList pointList() {
        return points;
    }

    /** The points changed since editing began. */
    public PointList editList() {
        return edits;
    }

    public synchronized void add(TrackPoint point) {
        points.add(point);
        // Each change recomputes all stats, which takes time in proportion to the point count.
        edits.add(point);
        update();
    }

    public synchronized void insert(TrackPoint point, int index) {
        points.insertElementAt(point, index);
        // The edit list gets the point at its end, whatever the index.
        edits.add(point);
        update();
    }

    public synchronized void remove(TrackPoint point) {
        points.removeElement(point);
        edits.removeElement(point);
        update();
    }

    /** A finished track; one being drawn is open. */
    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /** Which way the user goes along the track, and the point reached. */
    public void setDirection(boolean flipped, int position) {
        this.flipped = flipped;
        this.position = position;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isLocal() {
        return local;
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Only EDIT leaves the track open.
        closed = mode != EDIT;
    }

    public int getMode() {
        return mode;
    }

    public boolean hasAltitude() {
        // False for an empty track or one at a single altitude.
        return highestPoint != null && highestPoint.getAltitude() != lowestPoint.getAltitude();
    }

    public boolean hasDistance() {
        return stats.length > 0;
    }

    /** Puts the points on the map layer shown. */
    void place() {
        for (int i = 0; i < points.size(); i++) {
            get(i).place();
        }
    }

    private void update() {
        int n = points.size();
        stats.length = 0;
        stats.ascent = 0;
        stats.descent = 0;
        lowestPoint = n > 0 ? get(0) : null;
        highestPoint = lowestPoint;
        tracker.distances = new int[n];
        for (int i = 1; i < n; i++) {
            TrackPoint p = get(i);
            float climb = p.getAltitude() - get(i - 1).getAltitude();
            // distances[i] is the running length in whole metres: steps of 120.7 and 80.4 m give
            // {0, 120, 200}.
            stats.length += (int) get(i - 1).distanceTo(p);
            // Every rise and fall counts, with no noise threshold, unlike StatisticAscent.
            stats.ascent += climb > 0 ? (int) climb : 0;
            stats.descent -= climb < 0 ? (int) climb : 0;
            tracker.distances[i] = stats.length;
            if (p.getAltitude() < lowestPoint.getAltitude()) {
                lowestPoint = p;
            }
            if (p.getAltitude() > highestPoint.getAltitude()) {
                highestPoint = p;
            }
        }
        tracker.startDistance = 0;
        tracker.endDistance = stats.length;
        // One entry per STEP metres including both ends, and one entry of 0 for an empty track.
        profile.altitudes = new int[stats.length / ElevationUtil.STEP + 1];
        for (int i = 0, j = 0; i < profile.altitudes.length; i++) {
            // Entry i takes the last point lying before i * STEP metres; entry 0 always takes the
            // first point.
            while (j + 1 < n && tracker.distances[j + 1] < i * ElevationUtil.STEP) {
                j++;
            }
            profile.altitudes[i] = n == 0 ? 0 : (int) get(j).getAltitude();
        }
    }

    /** Length and climbs of the track, in metres. */
    public static class Stats {
        public int length;
        public int ascent;
        public int descent;
    }

    /** The altitude along the track, every ElevationUtil.STEP metres. */
    public static class Profile {
        public int[] altitudes = new int[0];
    }

    /** Distances and times along the track. */
    public class Tracker {
        public float startDistance;
        public float endDistance;
        int[] distances = new int[0];

        public float getTotalDistance() {
            return stats.length;
        }

        /** The distance along the track to the point nearest the position. */
        public int distanceAt(GeoPoint position) {
            int nearest = nearest(position);
            return nearest < 0 ? 0 : distances[nearest];
        }

        /** The distance along the track to the point reached. */
        public float getStartDistance() {
            // A position past the last point gives 0.
            return position < distances.length ? distances[position] : 0;
        }

        /** The average or the highest speed between points, in km/h. */
        public float getSpeed(boolean max) {
            float best = 0;
            for (int i = 1; max && i < points.size(); i++) {
                long dt = get(i).time - get(i - 1).time;
                if (dt > 0) {
                    // Metres over milliseconds times 3600 gives km/h: 100 m in 10000 ms is 36.
                    // Pairs whose time doesn't advance are skipped.
                    best = Math.max(best, (distances[i] - distances[i - 1]) * 3600f / dt);
                }
            }
            int seconds = getDurationSeconds();
            // The average is the length over the first-to-last time: 1000 m in 600 s is 6 km/h.
            return max ? best : seconds > 0 ? stats.length * 3.6f / seconds : 0;
        }

        public int getDurationSeconds() {
            int n = points.size();
            // Points without a time (0) make this span meaningless.
            return n < 2 ? 0 : (int) ((get(n - 1).time - get(0).time) / 1000);
        }

        /** The distance along the track and the seconds from its start at the point nearest the position. */
        public int[] locate(GeoPoint position) {
            int nearest = nearest(position);
            if (nearest < 0) {
                // An empty track gives 0 m and 0 s.
                return new int[] { 0, 0 };
            }
            return new int[] { distances[nearest], (int) ((get(nearest).time - get(0).time) / 1000) };
        }

        /**
         * Compares straight-line distance to each point, not to the segments; of equal distances
         * the first wins, and an empty track gives -1.
         */
        private int nearest(GeoPoint position) {
            int nearest = -1;
            float best = Float.MAX_VALUE;
            for (int i = 0; i < points.size(); i++) {
                float d = get(i).distanceTo(position);
                if (d < best) {
                    best = d;
                    nearest = i;
                }
            }
            return nearest;
        }
    }
}
