package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Read the whole file into a byte stream.
 */
final class ReadBytesTask extends FileTask {

	/**
	 * The caller's stream, which receives the file bytes.
	 */
	final ByteArrayOutputStream buf;
	
	/**
	 * @param path
	 */
	ReadBytesTask(final String path, final ByteArrayOutputStream ostream) {
		super(path);
		this.buf = ostream;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * unnamed.FileTask#processStream(java.io.InputStream,
	 * java.io.OutputStream, java.lang.Object)
	 */

	@Override
	protected void processStream(final InputStream istream,
			final OutputStream __dummy, final Object __result) {
		try {
			final byte[] b = new byte[2048];
			int l;
			// Stops on a read of 0 as well as -1, so a 0-byte read ends the copy early.
			while ((l = istream.read(b)) > 0) {
				buf.write(b, 0, l);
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
