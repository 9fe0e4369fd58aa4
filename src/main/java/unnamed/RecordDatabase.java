/*
 * Keeps numbered byte records in a TreeMap in memory and mirrors them to one file. The constructor
 * loads the file when it exists, and each setRecord, called directly or through addRecord,
 * rewrites the whole file. The id counter is saved along with the records, so ids keep rising
 * across reopenings. The file holds nextId and the record count, then for each record its id, byte
 * length and bytes, in ascending id order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.TreeMap;

import javax.microedition.midlet.MIDlet;

/**
 * A named store of numbered byte records, kept as one file in the app's private storage.
 */
public class RecordDatabase {
    private final File file;
    private final TreeMap records = new TreeMap();
    /**
     * The id the next addRecord hands out; 1 for a store that has no file yet.
     */
    private int nextId = 1;

    private RecordDatabase(File file) throws IOException {
        this.file = file;
        if (file.exists()) {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            try {
                nextId = in.readInt();
                // A short or cut file ends in an EOFException from these reads, and the finally
                // below still closes the stream.
                for (int count = in.readInt(); count > 0; count--) {
                    int id = in.readInt();
                    byte[] data = new byte[in.readInt()];
                    in.readFully(data);
                    records.put(new Integer(id), data);
                }
            } finally {
                in.close();
            }
        }
    }

    private static File fileOf(String name) {
        // Mode 0 of getDir is the private mode; every store of the app lives in this one "records"
        // folder.
        return new File(MIDlet.getCurrent().getDir("records", 0), name);
    }

    /** Opens the store; without create, a store that doesn't exist is an error. */
    public static RecordDatabase open(String name, boolean create) throws IOException {
        File file = fileOf(name);
        // With create, a missing file is not written here; it first appears at the first save.
        if (!create && !file.exists()) {
            throw new IOException("no record store " + name);
        }
        return new RecordDatabase(file);
    }

    public static void delete(String name) throws IOException {
        if (!fileOf(name).delete()) {
            throw new IOException("no record store " + name);
        }
    }

    public synchronized int addRecord(byte[] data, int offset, int length) throws IOException {
        // Example: with nextId 5 the record gets id 5, and the next add gets 6.
        int id = nextId++;
        setRecord(id, data, offset, length);
        return id;
    }

    public synchronized void setRecord(int id, byte[] data, int offset, int length) throws IOException {
        // Copies the slice, so later changes to the caller's array don't reach the store.
        byte[] record = new byte[length];
        System.arraycopy(data, offset, record, 0, length);
        records.put(new Integer(id), record);
        save();
    }

    public synchronized byte[] getRecord(int id) throws IOException {
        byte[] record = (byte[]) records.get(new Integer(id));
        if (record == null) {
            throw new IOException("no record " + id);
        }
        return record;
    }

    /** The records' ids in ascending order; filter and comparator are not supported. */
    public synchronized RecordIterator enumerateRecords(Object filter, Object comparator, boolean keepUpdated) {
        // The ids are taken now, so records added later are not in the iterator, whatever
        // keepUpdated says.
        int[] ids = new int[records.size()];
        Iterator keys = records.keySet().iterator();
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((Integer) keys.next()).intValue();
        }
        return new RecordIterator(ids);
    }

    public void close() {
    }

    private void save() throws IOException {
        // The stream starts the file afresh, and the whole map is written each time.
        DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
        try {
            out.writeInt(nextId);
            out.writeInt(records.size());
            for (Iterator i = records.keySet().iterator(); i.hasNext();) {
                Integer id = (Integer) i.next();
                byte[] data = (byte[]) records.get(id);
                out.writeInt(id.intValue());
                out.writeInt(data.length);
                out.write(data);
            }
        } finally {
            out.close();
        }
    }
}
