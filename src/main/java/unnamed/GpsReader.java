package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Liefert den Datenstrom eines GPS Empfängers.
 */
public interface GpsReader extends Persistable
{
	/**
	 * Declares no checked exception, so implementations must handle or rethrow failures
	 * themselves.
	 */
	void close();

	String readLine() throws IOException;

	/**
	 * Implementations may never report end of stream.
	 */
	boolean isEndOfStream();

	InputStream getStream();
}
