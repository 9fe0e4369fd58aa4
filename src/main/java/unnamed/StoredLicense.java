/*
 * Holds one stored licence record and turns it to and from bytes. toBytes writes the fields in a
 * fixed order, and the byte-array constructor reads them back in that same order. The License
 * constructor copies the fields from a licence. The getters return the fields as they are.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A licence as the licence store "A0001" keeps it: the content it unlocks, its period, its key
 * hash, its area and its flags.
 */
public class StoredLicense implements LicenseInfo {
    public int recordId;
    public byte[] contentUid;
    public long startTime;
    public long endTime;
    /**
     * The byte constructor reads exactly 20 bytes into this array, so a record reads back
     * correctly only when the hash written was 20 bytes long.
     */
    byte[] hash = new byte[20];
    BoundingBox2 area;
    int flags;

    public StoredLicense(License license) throws Exception {
        contentUid = license.contentId;
        startTime = license.getStartTime();
        endTime = license.getEndTime();
        hash = license.getHash();
        area = license.getBoundingBox();
        flags = license.getFlags();
    }

    /** A licence for the content with no period and no area, e.g. a bought one. */
    StoredLicense(byte[] contentUid, byte[] hash) {
        // startTime, endTime and flags stay 0 and area stays null, so toBytes writes false for the
        // area and no area.
        this.contentUid = contentUid;
        this.hash = hash;
    }

    public StoredLicense(byte[] record) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(record));
        // The record holds an unsigned short uid length, then the uid, start and end as longs, 20
        // hash bytes, a boolean telling whether an area follows, that area, and the flags as an
        // int.
        contentUid = new byte[in.readUnsignedShort()];
        in.readFully(contentUid);
        startTime = in.readLong();
        endTime = in.readLong();
        in.readFully(hash);
        area = in.readBoolean() ? new BoundingBox2(in) : null;
        flags = in.readInt();
    }

    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // writeShort keeps only the low 16 bits, so the length read back matches only for uids of
        // up to 65535 bytes.
        out.writeShort(contentUid.length);
        out.write(contentUid);
        out.writeLong(startTime);
        out.writeLong(endTime);
        out.write(hash);
        out.writeBoolean(area != null);
        if (area != null) {
            area.write(out);
        }
        out.writeInt(flags);
        return bytes.toByteArray();
    }

    public long getEndTime() {
        return endTime;
    }

    public byte[] getHash() {
        return hash;
    }

    public BoundingBox2 getBoundingBox() throws Exception {
        return area;
    }

    public byte[] getRawBytes() {
        return contentUid;
    }

    public int getFlags() {
        return flags;
    }
}
