package unnamed;

import java.io.File;

/**
 * Opens the file or folder that a file:/// URL (or a plain path) names.
 */
public class FileConnector {
    public static final int READ = 1;
    public static final int READ_WRITE = 3;

    public static FileConnection open(String url) {
        return open(url, READ_WRITE);
    }

    public static FileConnection open(String url, int mode) {
        return new FileConnection(new File(TextUtil.normalizePath(url)));
    }
}
