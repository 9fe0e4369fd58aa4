/*
 * Restores the first four bytes of a stream and passes the rest through unchanged. Mode 1 XORs
 * those bytes with xorKey; any other mode replaces them with the JPEG start-of-image and APP0
 * marker bytes. position counts the header bytes handled so far and is shared by both read
 * methods, so mixed single and bulk reads change each of the first four bytes once.
 */
package unnamed;

import java.io.IOException;

public class XorHeaderInputStream extends LoadedFile {
    private int mode;

    private static final int[] jpegHeader = {255, 216, 255, 224};
    private static final int[] xorKey = {0, 0, 0, 0};

    private int position = 0;

    public XorHeaderInputStream(int i) {
        this.mode = i;
    }

    public static void applyXorKey(byte[] bArr) {
        // Arrays shorter than four bytes are left untouched.
        if (bArr.length >= xorKey.length) {
            bArr[0] = (byte) (bArr[0] ^ xorKey[0]);
            bArr[1] = (byte) (bArr[1] ^ xorKey[1]);
            bArr[2] = (byte) (bArr[2] ^ xorKey[2]);
            bArr[3] = (byte) (bArr[3] ^ xorKey[3]);
        }
    }

    public static void writeJpegHeader(byte[] buf) {
        // The length check uses xorKey's length, which equals the header's four entries.
        if (buf.length >= xorKey.length) {
            buf[0] = (byte) jpegHeader[0];
            buf[1] = (byte) jpegHeader[1];
            buf[2] = (byte) jpegHeader[2];
            buf[3] = (byte) jpegHeader[3];
        }
    }

    @Override
    public int read() throws IOException {
        if (this.bytesRead < this.length) {
            int read = this.input.read();
            if (read != -1) {
                if (this.mode == 1) {
                    // Only the first four bytes delivered change; position advances with each one.
                    if (this.position < xorKey.length) {
                        read ^= xorKey[this.position++];
                    }
                } else if (this.position < jpegHeader.length) {
                    read = jpegHeader[this.position++];
                }
                this.bytesRead++;
                return read;
            }
            return -1;
        }
        return -1;
    }

    @Override
    public int read(byte[] b, int off, int len) {
        try {
            if (this.bytesRead < this.length) {
                // len goes to the wrapped stream as given, and bytesRead grows by the full count.
                int read = this.input.read(b, off, len);
                if (read > 0) {
                    this.bytesRead += read;
                    int readCount = 0;
                    int dataOffset = off;
                    if (this.mode == 1) {
                        // Changes header bytes only at the front of the chunk: with position 2 and
                        // read 10, b[off] and b[off+1] change and position reaches 4.
                        while (this.position < xorKey.length && readCount < read) {
                            b[dataOffset] = (byte) (b[dataOffset] ^ xorKey[this.position++]);
                            readCount++;
                            dataOffset++;
                        }
                    } else {
                        while (this.position < jpegHeader.length && readCount < read) {
                            b[dataOffset] = (byte) jpegHeader[this.position++];
                            readCount++;
                            dataOffset++;
                        }
                    }
                }
                return read;
            }
            return -1;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public byte[] readAll() {
        // Applies the header change to the whole loaded array, regardless of position.
        byte[] bArr = super.readAll();
        if (this.mode == 1) {
            applyXorKey(bArr);
        } else {
            writeJpegHeader(bArr);
        }
        return bArr;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
