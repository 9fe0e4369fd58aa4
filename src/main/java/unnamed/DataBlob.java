package unnamed;

public class DataBlob {

	public byte[] data;

	public DataBlob(byte[] data2) {
		this.data = data2;
	}

	public DataBlob(String uid) {
		this.data = Crypto.hexToBytes(uid);
	}
}
