package unnamed;

import java.io.IOException;

/**
 * Liest die Eigenschaften des GPS Empfängers aus.
 */
public abstract interface GpsProtocolHandler 
{
	/**
	 * Called before readInfo to set the source stream.
	 */
	void setReader(GpsReader reader);

	/**
	 * IOException leads to a reconnect; parse errors are retried up to 10 times first.
	 */
	GpsInformation readInfo() throws IOException, InterruptedException, NavigationException;
	
}
