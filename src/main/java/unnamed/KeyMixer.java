/*
 * Mixes a key by padding it to 20 bytes and XORing each of the five little-endian words with a
 * fixed constant. Running it again on the result gives back the padded input.
 */
package unnamed;

public class KeyMixer extends KeyUtil
{
	public static byte[] mixKey(byte[] srcBytes)
	{
		int[] ints = bytesToInts( padTo20( srcBytes ));
		ints[0] ^= 0xcc36aefa;
		ints[1] ^= 0xfe1067ef;
		ints[2] ^= 0x12ae8f23; 
		ints[3] ^= 0xb0cdea98; 
		ints[4] ^= 0x1be8b3a0;
		return intsToBytes(ints);
	}
}
