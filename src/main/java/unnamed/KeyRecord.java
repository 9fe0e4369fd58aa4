package unnamed;

/**
 * Plain holder for key bytes and a length; nothing here keeps keyLength equal to keyBytes.length.
 */
public class KeyRecord
{
	public int keyLength;
	public byte[] keyBytes;

	public KeyRecord()
	{
	}
}
