/*
 * Passes each read, available and close call on to whatever stream was last set, so a reader keeps
 * one stream object while its source is swapped; setStream must come before any read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads from a stream that can be replaced while reading.
 */
public class DelegatingInputStream extends InputStream {
    protected InputStream delegate;

    /**
     * The old stream is neither closed nor drained.
     */
    public void setStream(InputStream stream) {
        delegate = stream;
    }

    public int read() throws IOException {
        return delegate.read();
    }

    public int read(byte[] b, int off, int len) throws IOException {
        return delegate.read(b, off, len);
    }

    public int available() throws IOException {
        return delegate.available();
    }

    public void close() throws IOException {
        delegate.close();
    }
}
