package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * A record signed by the licence issuer: its header says which key, device and content it is for.
 */
public abstract class SignedRecord {
    /** Flag: the record is kept in the licence store. */
    public static final int STORE = 1;

    protected int keyNumber;
    protected int deviceId;
    protected byte[] deviceKey = new byte[20];
    protected String userKey = "";
    public byte[] contentId = new byte[0];
    protected int flags;

    /** The record's bytes out of the data; only plain records are taken. */
    public byte[] unpack(boolean encrypted, byte[] data, int offset, int length, Object key) {
        // key is not used; encrypted data is refused with IllegalArgumentException.
        if (encrypted) {
            throw new IllegalArgumentException("encrypted record");
        }
        byte[] record = new byte[length];
        System.arraycopy(data, offset, record, 0, length);
        return record;
    }

    /** Reads the header: key number, device id, device key, user key, content id and flags. */
    protected void readFrom(InputStream in) throws Exception {
        // Field order must match the writer: int, int, 20 bytes, UTF string, unsigned-short length
        // and content id, int.
        DataInputStream data = asDataStream(in);
        keyNumber = data.readInt();
        deviceId = data.readInt();
        // Fills the existing 20-byte array, so the device key is always 20 bytes.
        data.readFully(deviceKey);
        userKey = data.readUTF();
        // The length is 0..65535, so an empty content id is allowed.
        contentId = new byte[data.readUnsignedShort()];
        data.readFully(contentId);
        flags = data.readInt();
    }

    public DataInputStream asDataStream(InputStream in) {
        return KeyUtil.toDataInput(in);
    }

    public boolean shouldStore() {
        return (flags & STORE) != 0;
    }

    public int getFlags() {
        return flags;
    }
}
