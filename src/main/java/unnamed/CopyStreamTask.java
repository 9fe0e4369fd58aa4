package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Ignores the input stream execute opens for it and copies from the stream given at construction.
 */
class CopyStreamTask extends FileTask {

	final CopyFileTask parentTask;
	final InputStream istream;

	/**
	 * Create a task that writes the given stream to the destination.
	 * 
	 * @param parentTask
	 *            the parent task
	 * @param destination
	 *            the destination
	 * @param mode
	 *            the mode
	 * @param istream
	 *            the stream
	 */
	CopyStreamTask(final CopyFileTask parentTask, final String destination,
			final int mode, final InputStream istream) {
		super(destination, mode);
		this.parentTask = parentTask;
		this.istream = istream;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * unnamed.FileTask#processStream(java.io.InputStream,
	 * java.io.OutputStream, java.lang.Object)
	 */

	@Override
	protected void processStream(final InputStream __dummy,
			final OutputStream ostream, final Object argument) {
		try {
			final byte[] b = new byte[2048];
			int l;
			// Reads until -1; a read of 0 bytes writes nothing and continues.
			while ((l = istream.read(b)) != -1) {
				if (l > 0) {
					ostream.write(b, 0, l);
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
