package unnamed;

/**
 * Finds the points of a track that lie in a region of the map.
 */
public class PointSnapper {
    private final PointList found = new PointList();

    public void clear() {
        found.reset();
    }

    /**
     * Fills list with the track's points inside x0..x1, y0..y1 and points with the indexes of
     * the first and the last of them (0 and -1 when there are none).
     */
    public void snap(Track track, int x0, int x1, int y0, int y1, PointList list, int[] points) {
        // points needs at least two slots; with nothing inside, 0..-1 is an empty index range.
        list.reset();
        points[0] = 0;
        points[1] = -1;
        for (int i = 0; i < track.size(); i++) {
            TrackPoint p = track.get(i);
            // Bounds are half-open: x0 and y0 are inside, x1 and y1 are not.
            if (p.x >= x0 && p.x < x1 && p.y >= y0 && p.y < y1) {
                if (list.isEmpty()) {
                    points[0] = i;
                }
                points[1] = i;
                list.add(p);
            }
        }
        // found keeps its own copy of the last result; clear empties only that copy, not list.
        found.reset();
        found.addAll(list);
    }
}
