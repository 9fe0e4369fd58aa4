package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * List the contents of folders. Returns the files, excluding directories.
 */
public class FileList {

	/**
	 * Found file entries in scan order.
	 */
	private Vector entries = new Vector();

	/**
	 * Named entries into hash table for faster lookups.
	 */
	private Hashtable entryMap = new Hashtable();

	/**
	 * Maximum scan depth - infinite if this is < 0.
	 */
	public int maxDepth = -1;

	/**
	 * Folder currently being scanned.
	 */
	private String currentBase;
	/**
	 * Length of the scanned folder's path, cut from the entry paths.
	 */
	private int baseLength;

	/**
	 * Create an empty List.
	 * 
	 */
	FileList() {
	}

	/**
	 * List files recursively.
	 * 
	 * @param depth
	 * @param directories
	 * @throws Exception
	 */
	public FileList(final int depth, final String[] directories)
			throws Exception {
		super();
		// A null array throws here.
		final int number = directories.length;
		this.maxDepth = depth;
		/** list the directories. */
		for (int i = 0; i < number; i++) {
			currentBase = TextUtil.ensureSlash(directories[i]);
			// Entry paths are cut after this many characters of their URL, so they are relative to
			// the scanned folder.
			baseLength = currentBase.length();

			/** This adds all files. */
			scan(currentBase, 0);
		}
	}

	/**
	 * Return entry number <code>n</code>.
	 * 
	 * @param n
	 *            the n
	 * @return FileEntry
	 */
	public FileEntry getEntry(final int n) {
		return (FileEntry) entries.elementAt(n);
	}

	/**
	 * A Directory scanner with depth limitation.
	 * 
	 * @param fileBase
	 *            the file base
	 * @param depth
	 *            the depth
	 * @throws Exception
	 */
	private void scan(final String fileBase, final int depth) throws Exception {

		final FileConnection conn = FileConnector.open(fileBase, FileConnector.READ);
		if (conn == null) {
			throw new Exception("Opening folder/file: \"" + fileBase
					+ "\" failed!");
		}
		try {
			if (conn.exists()) {
				if (conn.isDirectory()) {
					// depth counts from 0 at the start folder; with maxDepth 0 only files directly
					// inside are listed, and deeper folders are entered but not listed.
					if (maxDepth < 0 || depth <= maxDepth) {
						final Enumeration contents = conn.list();
						while (contents.hasMoreElements()) {
							final String name = (String) contents.nextElement();
							scan(TextUtil.ensureSlash(fileBase) + name, depth + 1);
						}
					}
				} else {
					/** a file: */
					addFile(conn);
				}
			}
		} finally {
			conn.close();
		}
	}

	/**
	 * Adds a new file entry.
	 * 
	 * @param file
	 *            the file
	 */
	private void addFile(final FileConnection file) {
		addEntry(new FileEntry(baseLength, file));
	}

	/**
	 * Add an entry.
	 * 
	 * @param fe
	 *            the fe
	 */
	private void addEntry(final FileEntry fe) {
		entries.addElement(fe);
		// A later entry with the same relative path replaces the earlier one in the map, but both
		// stay in the list.
		entryMap.put(fe.path, fe);
	}

	/**
	 * Return the number of files.
	 */
	public int size() {
		return entries.size();
	}

	/**
	 * Return a textual description of the file list.
	 */
	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		for (int i = 0; i < size(); i++) {
			sb.append(getEntry(i) + "\n");
		}
		return sb.toString();
	}
}
