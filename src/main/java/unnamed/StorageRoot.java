package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * A storage volume that files can be kept on: its id is the same for every path to it.
 */
public class StorageRoot {
    private final String path;
    private final String id;

    public StorageRoot(File folder, StringBuilder log) throws IOException {
        // The canonical path resolves links, so every path to the volume gives the same id.
        id = folder.getCanonicalPath();
        String absolute = folder.getAbsolutePath();
        // "/sdcard" becomes "sdcard/".
        path = TextUtil.ensureSlash(absolute.startsWith("/") ? absolute.substring(1) : absolute);
        log.append("     root: ").append(path).append(" id: ").append(id).append("\n");
    }

    public Object getId() {
        return id;
    }

    /** The root as the file browser lists it, without the leading '/'; file:/// goes before it. */
    public String getPath() {
        return path;
    }
}
