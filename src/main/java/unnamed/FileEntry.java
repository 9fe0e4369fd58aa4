package unnamed;

import java.util.Date;

/**
 * A found file entry.
 */
public class FileEntry {

	/**
	 * The size of the file in bytes
	 */
	public long size;

	/**
	 * Latest modification date
	 */
	public long lastModified;

	/**
	 * Full URL (file://...)
	 */
	public String url;

	/**
	 * Path to the file relative to the start path
	 */
	public String path;

	/**
	 * Create a new file entry.
	 * 
	 * @param length
	 *            the length
	 * @param file
	 *            the file
	 */
	public FileEntry(final int length, final FileConnection file) {
		// Size and modification time are taken now, when the entry is created.
		this.size = file.fileSize();
		this.lastModified = file.lastModified();
		String path = TextUtil.ensureSlash(file.getPath())
				+ file.getName();
		if (!path.startsWith("/")) {
			// add leading URL "/"
			path = "/" + path;
		}
		this.url = "file://" + path;
		// length is the base folder length; the base must be formatted the same way as this URL
		// for the cut to line up.
		this.path = url.substring(length);
	}

	/**
	 * Return the last modification date.
	 * 
	 * @return the date
	 */
	public Date getDate() {
		return new Date(this.lastModified);
	}

	/**
	 * Return a textual description of the file entry.
	 */
	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer();
		sb.append(path);
		sb.append(" size: ").append(Long.toString(size));
		sb.append(" changed: ").append(Long.toString(lastModified)).append(" ")
				.append(getDate().toString());
		return sb.toString();
	}
}
