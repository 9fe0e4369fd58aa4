package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Vector;

/**
 * Task to read lines in { @link #execute() }.
 */
final class ReadLinesTask extends FileTask {

	final long skipOffset;
	final Vector lines;
	final int maxLines;

	/**
	 * @param path
	 */
	ReadLinesTask(final String path, final long skipOffset,
			final Vector lines, final int maxLines) {
		super(path);
		this.skipOffset = skipOffset;
		this.lines = lines;
		this.maxLines = maxLines;
	}

	/*
	 * (non-Javadoc)
	 * @see unnamed.FileTask#processStream(java.io.InputStream,
	 * java.io.OutputStream, java.lang.Object)
	 */

	@Override
	protected void processStream(final InputStream istream,
			final OutputStream __dummy, final Object __result) {
		try {
			long from = 0;
			final long filesize = getSize();
			if (skipOffset < 0) {
				from = 0;
			} else {
				// Reads only the tail: for a 10000-byte file and an offset of 3000, reading starts
				// at byte 7000. A file smaller than the offset is read whole.
				from = filesize - this.skipOffset;
			}
			if (from > 0) {
				istream.skip(from);
			}
			/** line reader. */
			final BufferedReader reader = new BufferedReader(new InputStreamReader(istream));
			// After skipping, the first line is probably partial, so it is dropped.
			if (from > 0) {
				/** skip to the next line... */
				reader.readLine();
			}
			String line = null;

			while ((line = reader.readLine()) != null) {
				lines.addElement(line);
			}
			reader.close();
			// A maxLines of 0 or less keeps every line read.
			if (maxLines > 0) {
				final int remove = lines.size() - maxLines;
				if (remove > 0) {
					/** remove lines from the start, limit to maxLines... */
					for (int i = 0; i < remove; i++) {
						lines.removeElementAt(0);
					}
				}
			}
		} catch (final Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Throw any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
		throw (T) t;
	}
}
