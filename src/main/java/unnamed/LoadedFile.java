package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The bytes of a loaded file or URL, read as a stream of length bytes. A failed load has none.
 */
public class LoadedFile extends InputStream {
    protected DataInputStream input;
    protected int length;
    protected int bytesRead;
    protected byte[] data;
    private boolean failed;

    public LoadedFile() {
    }

    /** Makes the stream read the bytes; null marks the load failed. */
    void setData(byte[] bytes) {
        // A null array becomes an empty one, so reads give -1 at once; only isFailed tells a
        // failed load from an empty file.
        failed = bytes == null;
        data = bytes == null ? new byte[0] : bytes;
        length = data.length;
        bytesRead = 0;
        input = new DataInputStream(new ByteArrayInputStream(data));
    }

    public int read() throws IOException {
        // Before setData, length is 0, so this gives -1 without touching the null input.
        if (bytesRead >= length) {
            return -1;
        }
        int b = input.read();
        if (b >= 0) {
            bytesRead++;
        }
        return b;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        if (bytesRead >= length) {
            return -1;
        }
        // Never reads past length; for example, with 10 bytes left and len 4096 it reads 10.
        int n = input.read(b, off, Math.min(len, length - bytesRead));
        if (n > 0) {
            bytesRead += n;
        }
        return n;
    }

    /** All the bytes that are left, read through this stream. */
    public byte[] readAll() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            int n;
            // Stops on -1 or 0; bytes read before an IOException are kept.
            while ((n = read(buffer, 0, buffer.length)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Logger.error("read", e);
        }
        // Never null: an empty array for failed or used-up data.
        return out.toByteArray();
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isEmpty() {
        return length == 0;
    }

    public void close() {
        try {
            if (input != null) {
                input.close();
            }
        } catch (IOException e) {
            Logger.error("close", e);
        }
    }
}
