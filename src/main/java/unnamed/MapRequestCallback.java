package unnamed;

/**
 * Finds the map to show a position on, in the background, then tells onResult on the UI thread:
 * the given map when it holds the position, else a local map that does, else null.
 */
public abstract class MapRequestCallback {
    private Session result;

    public void request(GeoPoint position, Session map) {
        // A given map that holds the position is taken without any scan.
        if (map instanceof MapEntry && ((MapEntry) map).contains(position)) {
            result = map;
            return;
        }
        MapEntry[] maps = MapArchive.scan(1, new StringBuffer());
        result = null;
        // The first local map in name order that holds the position wins.
        for (int i = 0; i < maps.length && result == null; i++) {
            if (maps[i].contains(position)) {
                result = maps[i];
            }
        }
    }

    public void finish() {
        // Status 0 when a map was found, 1 when none was.
        onResult(result == null ? 1 : 0, result);
    }

    public abstract void onResult(int status, Session map);
}
