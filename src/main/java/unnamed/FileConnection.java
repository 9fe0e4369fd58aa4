package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A file or folder named by a file:/// URL. A folder's URL and name end with '/'; getPath() is the
 * URL part of the folder that holds it, getName() its name, getURL() the whole URL.
 */
public class FileConnection {
    private final File file;

    FileConnection(File file) {
        this.file = file;
    }

    public boolean exists() {
        return file.exists();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public boolean canRead() {
        return file.canRead();
    }

    public long fileSize() {
        return file.length();
    }

    public long lastModified() {
        return file.lastModified();
    }

    public String getName() {
        // Folders get a trailing '/', so getPath() + getName() joins into a URL without a doubled
        // or missing slash.
        return file.getName() + (file.isDirectory() ? "/" : "");
    }

    /** The folder that holds this one, as it stands in the URL: "/sdcard/maps/". */
    public String getPath() {
        String parent = file.getParent();
        // getParent() is null for a root or a bare name; the path is then "/".
        return parent == null ? "/" : TextUtil.ensureSlash(parent);
    }

    public String getURL() {
        return "file://" + getPath() + getName();
    }

    /** The names in this folder, folders ending with '/'. */
    public Enumeration list() {
        return list("*", false);
    }

    /** The names in this folder that match the filter ('*' stands for any text); none for a file. */
    public Enumeration list(String filter, boolean includeHidden) {
        String[] names = file.list();
        // list() gives null for a plain file or a folder that can't be read, so both list as
        // nothing.
        if (names == null) {
            names = new String[0];
        }
        // Sorted by name so the order doesn't depend on the file system.
        Arrays.sort(names);
        // Only '.' is made literal and '*' made "any text"; other regex characters keep their
        // meaning. "*.map" becomes ".*\.map", matched against the whole name.
        String pattern = filter.replace(".", "\\.").replace("*", ".*");
        Vector found = new Vector();
        for (int i = 0; i < names.length; i++) {
            File child = new File(file, names[i]);
            if ((includeHidden || !child.isHidden()) && names[i].matches(pattern)) {
                found.addElement(names[i] + (child.isDirectory() ? "/" : ""));
            }
        }
        return found.elements();
    }

    public void create() throws IOException {
        // createNewFile() is false when the file already exists, so creating an existing file
        // throws.
        if (!file.createNewFile()) {
            throw new IOException("can't create " + getURL());
        }
    }

    public void mkdir() throws IOException {
        if (!file.mkdir()) {
            throw new IOException("can't create " + getURL());
        }
    }

    public void delete() throws IOException {
        if (!file.delete()) {
            throw new IOException("can't delete " + getURL());
        }
    }

    /** Renames it within its folder. */
    public void rename(String newName) throws IOException {
        // Folder names carry a trailing '/' that the file system name must not have.
        if (newName.endsWith("/")) {
            newName = newName.substring(0, newName.length() - 1);
        }
        if (!file.renameTo(new File(file.getParentFile(), newName))) {
            throw new IOException("can't rename " + getURL());
        }
    }

    public InputStream openInputStream() throws IOException {
        return new FileInputStream(file);
    }

    public OutputStream openOutputStream() throws IOException {
        return new FileOutputStream(file);
    }

    /** Writes from the offset on, keeping what stands before it. */
    public OutputStream openOutputStream(long offset) throws IOException {
        // "rw" creates the file when it is missing and doesn't truncate it; bytes before the
        // offset stay.
        final RandomAccessFile out = new RandomAccessFile(file, "rw");
        out.seek(offset);
        return new OutputStream() {
            public void write(int b) throws IOException {
                out.write(b);
            }

            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
            }

            public void close() throws IOException {
                out.close();
            }
        };
    }

    /**
     * Nothing is held open here; each stream is closed on its own.
     */
    public void close() {
    }
}
