package unnamed;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A map with its layers, read from its descriptor. A map is the folder <maps>/<name>/ with the
 * descriptor map.txt, one "key=value" a line:
 * <pre>
 * name=&lt;name&gt;               shown name (default: the folder's name)
 * description=&lt;text&gt;        one line of detail
 * note=&lt;text&gt;               a note (optional)
 * source=&lt;text&gt;             where the map comes from, e.g. OpenStreetMap
 * key=&lt;hex&gt;                the content key that a licence must unlock (optional)
 * unlocked=true|false       without a key: whether all zoom levels are open (default true)
 * loc=true|false            whether tiles have .loc files beside them (default false)
 * ref=&lt;12 numbers&gt;         a reference section of a calibrated map (repeatable)
 * layer=&lt;label&gt;;&lt;projection&gt;;&lt;tile size&gt;;&lt;x0&gt;;&lt;y0&gt;;&lt;columns&gt;;&lt;rows&gt;
 * </pre>
 * One layer a zoom level, coarsest first. A layer's tiles are &lt;label&gt;/&lt;x&gt;_&lt;y&gt;.png for x from x0
 * and y from y0, in the projection's tile columns and rows; the projection is as
 * Projection.createProjection takes it, e.g. "OSM,12". The map store holds maps in the same form
 * at &lt;store url&gt;&lt;name&gt;/map.txt and lists them in maps.txt, a name a line.
 */
public class MapArchive extends MapEntry {
    /**
     * The result of the last scan; empty before the first one.
     */
    private static MapEntry[] cached = new MapEntry[0];

    TileRequest[] layers = new TileRequest[0];

    /** The map described by the descriptor text, found at descriptorUrl. */
    MapArchive(String folderName, String descriptor, String descriptorUrl, int flags) throws Exception {
        this.name = folderName;
        this.path = descriptorUrl;
        this.flags = flags;
        Hashtable values = new Hashtable();
        Vector refs = new Vector();
        Vector layerLines = new Vector();
        // Carriage returns are dropped, so descriptors with CRLF line ends give the same keys and
        // values.
        String[] lines = TextUtil.split(descriptor.replace("\r", ""), '\n', Integer.MAX_VALUE);
        for (int i = 0; i < lines.length; i++) {
            int eq = lines[i].indexOf('=');
            // Lines without '=', or starting with it, are skipped.
            if (eq > 0) {
                String key = lines[i].substring(0, eq).trim();
                String value = lines[i].substring(eq + 1).trim();
                // ref and layer may repeat and are kept in order. For any other key, the last line
                // wins.
                if (key.equals("ref")) {
                    refs.addElement(new ReferenceSection(value));
                } else if (key.equals("layer")) {
                    layerLines.addElement(value);
                } else {
                    values.put(key, value);
                }
            }
        }
        // name defaults to the folder name and source to "". Without their lines, description and
        // note are null.
        if (values.get("name") != null) {
            name = (String) values.get("name");
        }
        description = (String) values.get("description");
        note = (String) values.get("note");
        if (values.get("source") != null) {
            source = (String) values.get("source");
        }
        KeyRecord key = new KeyRecord();
        key.keyBytes = values.get("key") == null ? new byte[0] : TextUtil.hexToBytes((String) values.get("key"));
        key.keyLength = key.keyBytes.length;
        if (key.keyLength > 0) {
            this.flags |= LICENSED;
        }
        // Case-sensitive: only exactly "false" locks the map, and only exactly "true" turns on
        // loc. For example, "False" leaves the map unlocked.
        boolean unlocked = !"false".equals(values.get("unlocked"));
        boolean loc = "true".equals(values.get("loc"));
        // Every layer's projection gets all ref sections, wherever they stand in the file.
        ReferenceSection[] sections = new ReferenceSection[refs.size()];
        refs.copyInto(sections);
        layers = new TileRequest[layerLines.size()];
        for (int i = 0; i < layers.length; i++) {
            // A layer line with fewer than seven fields, or a non-number field, throws. The whole
            // map is then unreadable.
            String[] f = TextUtil.split((String) layerLines.elementAt(i), ';', 7);
            Projection projection = Projection.createProjection(f[1], sections);
            int size = Integer.parseInt(f[2].trim());
            // The layer's index is its zoom, 0 being the coarsest. All layers share the descriptor
            // URL, key, unlocked and loc.
            layers[i] = new TileRequest(f[0], new MapLayer(f[0], projection, new TileScheme(size, folderName, f[0]),
                    descriptorUrl, key, unlocked, loc, i, Integer.parseInt(f[3].trim()), Integer.parseInt(f[4].trim()),
                    Integer.parseInt(f[5].trim()), Integer.parseInt(f[6].trim())));
        }
    }

    /** The local maps folder, a file:/// URL ending with '/'. */
    static String mapsFolder() {
        // The folder ends with '/', so the map name is appended directly.
        return Platform.getCurrent().getFolder("maps");
    }

    public TileRequest[] getLayers() {
        return layers;
    }

    /** Where the map opens: at the position. */
    public void setLocation(GeoPoint point) {
        startPoint = point;
    }

    /** Opens the map at the start of a track. */
    public void linkStartPoint(GeoPoint point) {
        startPoint = point;
    }

    /** The URL of a layer's tile folder: local, or in the store for a remote map. */
    String layerUrl(TileRequest layer) {
        return isRemote() ? MapStore.getPackMarker() + name + "/" + layer.name + "/"
                : mapsFolder() + name + "/" + layer.name + "/";
    }

    public boolean contains(GeoPoint point) {
        for (int i = 0; i < layers.length; i++) {
            MapLayer layer = layers[i].provider;
            int[] p = layer.toPixel(point);
            int size = layer.scheme.tileSize;
            // x0, y0, columns and rows count tiles, so they are scaled to pixels. For example,
            // x0=10, columns=3 and size 256 cover x from 2560 up to, but not including, 3328.
            if (p[0] >= layer.x0 * size && p[0] < (layer.x0 + layer.columns) * size
                    && p[1] >= layer.y0 * size && p[1] < (layer.y0 + layer.rows) * size) {
                // The map holds the point when any one layer covers it.
                return true;
            }
        }
        return false;
    }

    /** Fetches the descriptor and the tiles of the first layer into <maps>/<name>/. */
    public int download(StringBuffer errors) {
        // A local map fetches nothing.
        if (!isRemote()) {
            return 2;
        }
        String folder = mapsFolder() + name + "/";
        // The descriptor comes first; if it fails, nothing else is fetched.
        if (MapStore.getInstance().download(folder + "map.txt", name + "/map.txt", -1, null) == null) {
            return 3;
        }
        // Only the first (coarsest) layer's tiles are fetched. A failed tile is listed in errors
        // and the loop goes on.
        if (layers.length > 0) {
            MapLayer first = layers[0].provider;
            for (int x = first.x0; x < first.x0 + first.columns; x++) {
                for (int y = first.y0; y < first.y0 + first.rows; y++) {
                    if (MapStore.getInstance().download(first.scheme.localPath(folder, x, y), first.scheme.archivePath(x, y), -1, null) == null) {
                        errors.append(first.scheme.archivePath(x, y)).append(' ');
                    }
                }
            }
        }
        // The map turns local even when tiles failed. Its path and every layer's path then point
        // to the local descriptor.
        flags = (flags | LOCAL) & ~STORE;
        path = folder + "map.txt";
        for (int i = 0; i < layers.length; i++) {
            layers[i].provider.path = path;
        }
        // Text the caller already put in errors also yields 1, so callers should pass an empty
        // buffer.
        return errors.length() > 0 ? 1 : 0;
    }

    /**
     * The maps: with flag 1 the local ones, with flag 0x20 also those of the map store (asked
     * anew), else those the store listed last time. Descriptors that can't be read go into errors.
     */
    public static synchronized MapEntry[] scan(int flags, StringBuffer errors) {
        Vector found = new Vector();
        File folder = new File(TextUtil.normalizePath(mapsFolder()));
        // Null when the folder is missing or unreadable; there are then no local maps.
        String[] names = folder.list();
        if (names != null) {
            // Sorted, so local maps come in name order.
            java.util.Arrays.sort(names);
            // Without flag 1 no local map is read. The folder is still listed.
            for (int i = 0; (flags & 1) != 0 && i < names.length; i++) {
                File descriptor = new File(folder, names[i] + "/map.txt");
                // Folders without a map.txt are skipped silently.
                if (descriptor.isFile()) {
                    try {
                        found.addElement(new MapArchive(names[i], new String(FileLoader.readAll(new java.io.FileInputStream(descriptor)), "UTF-8"),
                                "file://" + descriptor.getAbsolutePath(), LOCAL));
                    } catch (Exception e) {
                        // The folder name of an unreadable map goes into errors, space-separated,
                        // and the scan goes on.
                        errors.append(names[i]).append(' ');
                    }
                }
            }
        }
        // The store is asked on every scan. It reloads its list only with flag 0x20.
        String[] store = MapStore.getInstance().listMaps((flags & 0x20) != 0);
        for (int i = 0; i < store.length; i++) {
            // A local map hides the store map of the same name.
            if (findByName(toArray(found), store[i]) == null) {
                try {
                    // Each store-only map's descriptor is fetched anew on every scan.
                    String descriptor = MapStore.getInstance().fetch(store[i] + "/map.txt");
                    found.addElement(new MapArchive(store[i], descriptor, MapStore.getInstance().url(store[i] + "/map.txt"), STORE));
                } catch (Exception e) {
                    errors.append(store[i]).append(' ');
                }
            }
        }
        cached = toArray(found);
        return cached;
    }

    /** The maps of the last scan. */
    public static MapEntry[] listCached(int flags) {
        return cached;
    }

    public static MapEntry findByName(MapEntry[] maps, String name) {
        for (int i = 0; maps != null && i < maps.length; i++) {
            // Null entries are skipped, and names match exactly, case included.
            if (maps[i] != null && maps[i].name.equals(name)) {
                return maps[i];
            }
        }
        return null;
    }

    /** A number that changes when the local maps change. */
    public static int computeHash() {
        File folder = new File(TextUtil.normalizePath(mapsFolder()));
        String[] names = folder.list();
        int hash = 17;
        for (int i = 0; names != null && i < names.length; i++) {
            // A folder without map.txt still counts, by its name, since lastModified gives 0 then.
            // The cast keeps only the low 32 bits of the time.
            hash = hash * 31 + names[i].hashCode() + (int) new File(folder, names[i] + "/map.txt").lastModified();
        }
        return hash;
    }

    private static MapEntry[] toArray(Vector maps) {
        MapEntry[] array = new MapEntry[maps.size()];
        maps.copyInto(array);
        return array;
    }
}
