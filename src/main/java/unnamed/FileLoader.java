package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Loads files and URLs: http(s) URLs over HTTP, "<pack>.pk/<entry>" from a pack (a ZIP file), any
 * other path or file:/// URL from the file system. Image data whose first four bytes are not an
 * image header is a JPEG with its header scrambled, read through XorHeaderInputStream.
 */
public class FileLoader {
    /**
     * Packs by path, opened once and kept open until reset().
     */
    private static final Hashtable packs = new Hashtable();

    /** Loads the url; status gets the HTTP status, or 404 when the file is not there. */
    public static LoadedFile load(String url, String file, String[] headers, int type, int level, LoadStatus status) throws LoadException {
        byte[] bytes;
        try {
            bytes = url.startsWith("http:") || url.startsWith("https:") ? get(url, headers, status) : read(url, status);
        } catch (IOException e) {
            throw new LoadException(url, e);
        }
        // Scrambled only when there are more than four bytes, no PNG or JPEG header, and the URL
        // ends with ".png".
        LoadedFile loaded = bytes != null && bytes.length > 4 && !isImageHeader(bytes) && url.endsWith(".png")
                ? new XorHeaderInputStream(0) : new LoadedFile();
        loaded.setData(bytes);
        return loaded;
    }

    /** Loads a file or pack entry; one that isn't there gives an empty result. */
    public static LoadedFile load(String path, Object unused, int type) {
        try {
            return load(path, null, null, type, 0, new LoadStatus());
        } catch (LoadException e) {
            Logger.error("load " + path, e);
            // A failed load gives data null instead of an exception; the error is logged.
            LoadedFile none = new LoadedFile();
            none.setData(null);
            return none;
        }
    }

    /** Closes the packs that were opened, so they are read anew. */
    public static synchronized void reset() {
        // Synchronized with openPack, so no pack is opened while the table is being emptied.
        for (Object pack : packs.values()) {
            try {
                ((ZipFile) pack).close();
            } catch (IOException e) {
                Logger.error("close pack", e);
            }
        }
        packs.clear();
    }

    private static boolean isImageHeader(byte[] b) {
        // A PNG starts with 0x89 'P', a JPEG with 0xFF 0xD8.
        return (b[0] & 0xff) == 0x89 && b[1] == 'P' || (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
    }

    private static byte[] get(String url, String[] headers, LoadStatus status) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 10 s to connect, 20 s between reads.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        // headers holds name, value pairs; a last name without a value is skipped.
        for (int i = 0; headers != null && i + 1 < headers.length; i += 2) {
            connection.setRequestProperty(headers[i], headers[i + 1]);
        }
        try {
            status.status = connection.getResponseCode();
            // Any status but 200 gives null data; status keeps the code.
            return status.status == 200 ? readAll(connection.getInputStream()) : null;
        } finally {
            // Runs after the body has been read, or after a failure.
            connection.disconnect();
        }
    }

    private static byte[] read(String url, LoadStatus status) throws IOException {
        String path = TextUtil.normalizePath(url);
        // "maps/a.pk/b/c.png" reads entry "b/c.png" from pack "maps/a.pk".
        int pack = path.indexOf(".pk/");
        if (pack >= 0) {
            ZipFile zip = openPack(path.substring(0, pack + 3));
            // A missing pack file gives no ZipFile and so a 404.
            ZipEntry entry = zip == null ? null : zip.getEntry(path.substring(pack + 4));
            if (entry == null) {
                status.status = 404;
                return null;
            }
            status.status = 200;
            return readAll(zip.getInputStream(entry));
        }
        File file = new File(path);
        // A folder or a missing file both give 404.
        if (!file.isFile()) {
            status.status = 404;
            return null;
        }
        status.status = 200;
        return readAll(new FileInputStream(file));
    }

    private static synchronized ZipFile openPack(String path) throws IOException {
        ZipFile zip = (ZipFile) packs.get(path);
        // Only an existing file is opened; a missing pack isn't cached, so it is looked up again
        // on the next read.
        if (zip == null && new File(path).isFile()) {
            zip = new ZipFile(path);
            packs.put(path, zip);
        }
        return zip;
    }

    static byte[] readAll(InputStream in) throws IOException {
        // The stream is closed whether reading ends or fails.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
