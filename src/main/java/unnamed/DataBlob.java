/*
 * Holds raw bytes, given directly or decoded from a hex string.
 */
package unnamed;

public class DataBlob {

	public byte[] data;

	public DataBlob(byte[] data) {
		this.data = data;
	}

	public DataBlob(String uid) {
		this.data = TextUtil.hexToBytes(uid);
	}
}
