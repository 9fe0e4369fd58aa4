/*
 * Input stream over a file connection that reopens the same source whenever it reaches the end, so
 * the data is read again from the start; sources ending in "trk" are read only once. Reads go to
 * the delegate set by setStream, and openSource closes the earlier stream and connection before
 * opening again.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * Datenstrom, welcher sich am Ende des Stroms selbst wieder erneuert.
 * </p>
 */
class ReconnectingInputStream extends DelegatingInputStream
{
    String sourceName;
    FileConnection currentSource = null;
    InputStream currentStream = null;
    boolean reconnect = true;
    
	ReconnectingInputStream(String source) throws IOException
	{
        this.reconnect = !(source.endsWith("trk")); // no reconnect for track files
		setStream(openSource(source));
	}
    
	private InputStream openSource(String source) throws IOException
	{
		if (this.currentStream != null)
		{
			this.currentStream.close();
		}
		if (this.currentSource != null)
		{
			this.currentSource.close();
		}
		this.currentSource = FileConnector.open(source, FileConnector.READ);
		// A missing file becomes an IOException naming the source.
		if (!this.currentSource.exists())
		{
			throw new IOException(TextUtil.format(Strings.errorFileNotFound, new String[] { source }));
		}
		
		this.currentStream = this.currentSource.openInputStream();
		this.sourceName = source;
		
		return this.currentStream;
	}
	
	public int read() throws IOException
	{
		int n = super.read();
		// At end of data the source is reopened and read once more; a source that is still empty
		// returns -1.
		if (n < 0 && this.reconnect)
		{
			setStream(openSource(this.sourceName));
			n = super.read();
		}				
		return n;
	}
	
	public int read(byte[] b) throws IOException 
	{
		int n = super.read(b);
		if (n < 0 && this.reconnect)
		{
			setStream(openSource(this.sourceName));
			n = super.read(b);
		}
		return n;
	}

	public int read(byte[] b, int off, int len) throws IOException
	{
		// Reads pass through a 160-byte buffer. For a len of 500, at most 160 bytes are copied
		// into b at off, and every call then sleeps 300 ms, including at the end of the stream.
		byte data[] = new byte[160];		
		
		if (len > 160)
		{
			len = 160;
		}
		
		int n = super.read(data, 0, len);
		
		if (n > 0)
		{
			System.arraycopy(data, 0, b, off, n);
		}
		
		try
		{
			Thread.sleep(300L);
		}
		catch (InterruptedException e) {
			// Restores the interrupt flag so the calling thread still sees the interrupt.
			Thread.currentThread().interrupt();
		}
		
		if (n < 0 && this.reconnect) 
		{
			setStream(openSource(this.sourceName));
			n = super.read(data, 0, len);
			if (n > 0)
			{
				System.arraycopy(data, 0, b, off, n);
			}
		}
		
		return n;
	}
	
	public void close()
	{
		// Errors from closing are only logged, never thrown.
		try
		{			
			this.delegate.close();
			this.currentSource.close();
		}
		catch (Exception e)
		{
			Logger.warn("close failed!\nError: " + e);
		}
	}
}
