package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copy a local file.
 */
final class CopyFileTask extends FileTask {

	final String destination;

	/**
	 * Create a new local copy task.
	 * 
	 * @param source
	 *            From
	 * @param destination
	 *            To
	 */
	CopyFileTask(final String source, final String destination) {
		super(source);
		this.destination = destination;
	}

	/**
	 * Runs inside the parent's execute, so the source stream is still open while the destination
	 * is written.
	 */
	@Override
	protected void processStream(final InputStream istream,
			final OutputStream ostream, final Object argument) {
		/** Execute the child operation, replacing the destination. */
		new CopyStreamTask(this, destination, 3, istream)
				.execute();
	}

}
