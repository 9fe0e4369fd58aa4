package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;

/**
 * The map store: a server (Config "store url") that serves maps.txt (the map names), groups.txt
 * (the map groups, "group,map,map;..."), and the maps' descriptors and tiles.
 */
public class MapStore {
    private static final MapStore instance = new MapStore();
    private String groups;
    private String[] maps;

    static {
        // Registered in the static block, so get returns this default until the setting is
        // changed.
        Config.getInstance().register("store url", "http://127.0.0.1:8093/", Setting.PERSISTENT);
    }

    public static MapStore getInstance() {
        return instance;
    }

    /** Marks a URL of a map that is only in the store. */
    public static String getPackMarker() {
        return "store:";
    }

    /** The URL of the store path. */
    public String url(String path) {
        // With or without a trailing '/', the store URL gives the same paths.
        return TextUtil.ensureSlash(Config.getInstance().get("store url")) + path;
    }

    /** The text of the store path; an exception when it is not there. */
    String fetch(String path) throws Exception {
        LoadedFile file = FileLoader.load(url(path), null, null, 16, 0, new LoadStatus());
        if (file.isFailed()) {
            // The exception's message is the URL that failed.
            throw new Exception(url(path));
        }
        return new String(file.readAll(), "UTF-8");
    }

    /** The map groups; asked anew with reload, else as last time; "" when the store can't be had. */
    public synchronized String fetchGroups(boolean reload) {
        // After a failure the old groups are kept. When there were none, "" is returned without
        // caching it, so the next call tries again.
        if (groups == null || reload) {
            try {
                groups = fetch("groups.txt").trim();
            } catch (Exception e) {
                Logger.warn("map groups: " + e);
                return groups == null ? "" : groups;
            }
        }
        return groups;
    }

    /** The store's maps; asked anew with reload, else as last time. */
    public synchronized String[] listMaps(boolean reload) {
        if (maps == null || reload) {
            try {
                maps = TextUtil.split(fetch("maps.txt").trim(), '\n', Integer.MAX_VALUE);
                // An empty maps.txt gives one empty name, which is turned into no maps.
                if (maps.length == 1 && maps[0].length() == 0) {
                    maps = new String[0];
                }
            } catch (Exception e) {
                Logger.warn("map store: " + e);
                // A failure keeps the last list. When there was none, nothing is cached and the
                // next call asks again.
                return maps == null ? new String[0] : maps;
            }
        }
        return maps;
    }

    /** Stores the store's file at the local path; null when the store has no such file. */
    public String download(String localPath, String archivePath, int level, Object status) {
        try {
            LoadedFile file = FileLoader.load(url(archivePath), null, null, 16, level, new LoadStatus());
            if (file.isFailed()) {
                return null;
            }
            // Parent folders are created before writing.
            new File(TextUtil.normalizePath(localPath)).getParentFile().mkdirs();
            // Written through the app's file layer, whose existence cache then knows the file.
            new CopyStreamTask(null, localPath, 3, new ByteArrayInputStream(file.readAll())).execute();
            return localPath;
        } catch (Exception e) {
            Logger.warn("download " + archivePath + ": " + e);
            // Any exception gives null, just like a file the store lacks, so callers can't tell
            // the two apart.
            return null;
        }
    }
}
