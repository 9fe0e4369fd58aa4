/*
 * Reads GPS data through a ReconnectingInputStream, which reopens the source at its end unless the
 * path ends in "trk". path is the only non-transient field, and toString returns it for log
 * messages.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class FileGpsReader implements GpsReader
{
	private String path = null;
	private transient InputStream stream = null;
	
	public FileGpsReader()
	{
		
	}
	
	public FileGpsReader(String path) throws IOException
	{
		this.path = path;
		this.open(path);
	}

	public InputStream getStream()
	{
		return this.stream;
	}
	
	public String readLine()
	{
		return null;
	}
	
	public boolean isEndOfStream()
	{
		return false;
	}

	public String toString()
	{
		return this.path;
	}
	
	public void open(String source) throws IOException
	{
		this.stream = new ReconnectingInputStream(source);
	}
	
	/**
	 * An IOException from closing is rethrown without being declared, since GpsReader.close
	 * declares none.
	 */
	public void close() 
	{		
		try
		{
			this.stream.close();
		}
		catch (IOException e)
		{
			throw sneakyThrow(e);
		}
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
