/*
 * Decodes a license record from raw bytes and answers questions about it. The constructor unpacks
 * the data, deciphers at most the first MAX_HEADER_LENGTH bytes with a fixed RSA public key,
 * copies the result back over the start of the buffer and parses it through readFrom, which adds
 * the license text and a 20-byte hash to what SignedRecord reads. The license text carries tagged
 * payloads: a '#00#' prefix holds start and end times, a '#01#' prefix a bounding box. isValid and
 * getHash bind the license to this device through DeviceIdentity and KeyMixer.
 */
package unnamed;

import java.math.BigInteger;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

public class License extends SignedRecord implements LicenseInfo {
	static int MAX_HEADER_LENGTH = 128;
    static BigInteger MODULUS;
    static BigInteger EXPONENT;

    static {
    	MODULUS = new BigInteger("00AA4A87C01AD0D378DDBA2797E2B8816ABCDB5AB1D94EBACC90EB90DA4C0343495294CB80C86620CC44E25A3DF37D78A4F1914C2E6345E4EE2590DD3DD77873CF61D56C75E8053F061833D939587B7E2258E2BD170E6284D4CFFE0A893940BECE6AF1CA84CCF806D263658F8A38FF9797C4C1FDA5216F33D4158B28B6FCA6140B", 16);
		EXPONENT = new BigInteger("71AEFF11", 16);
	}

	public String licenseText;
	public byte[] hash;
	private Object cachedBox;

	private License() {
		this.hash = new byte[20];
		this.licenseText = "";
	}

    public License(byte[] data) throws Exception {
		byte[] bArr;
		this.hash = new byte[20];
		this.licenseText = "";
        bArr = unpack(false, data, 0, data.length, null);
        // Only the header, up to 128 bytes, is RSA-deciphered, and longer data keeps its tail
        // unchanged; the copy loop needs the deciphered block to hold at least length bytes.
        int length = bArr.length > MAX_HEADER_LENGTH ? MAX_HEADER_LENGTH : bArr.length;
        byte[] decryptData = decryptBlock(bArr, 0, length);
        for (int i = 0; i < length; i++) {
            bArr[i] = decryptData[i];
        }
        readFrom(new ByteArrayInputStream(bArr));
    }

	/**
	 * XORs the first 20 bytes of both arrays, so each must hold at least 20 bytes and longer
	 * inputs are cut to 20.
	 */
	public static byte[] xorBytes(byte[] bArr, byte[] bArr2) {
		byte[] result = new byte[20];
		for (int i = 0; i < result.length; i++) {
			result[i] = (byte) (bArr[i] ^ bArr2[i]);
		}
		return result;
	}

	@Override
	public BoundingBox2 getBoundingBox() throws Exception {
		// Only a parsed box is cached, so text without the '#01#' prefix is parsed again on each
		// call and yields null.
		if (this.cachedBox != null && (this.cachedBox instanceof BoundingBox2)) {
			return (BoundingBox2) this.cachedBox;
		}
		BoundingBox2 boundingBox2 = parseBoundingBox(this.licenseText);
		if (boundingBox2 != null) {
			this.cachedBox = boundingBox2;
		}
		return boundingBox2;
	}

    /**
     * Text after '#01#' must be four comma-separated integers in thousandths of a degree;
     * '#01#8000,47000,9000,48000' gives longitude 8.0 to 9.0 and latitude 47.0 to 48.0.
     */
    public static BoundingBox2 parseBoundingBox(String str) throws Exception {
        if (str.startsWith("#01#")) {
            return new BoundingBox2(str.substring("#01#".length()));
        }
        return null;
    }

	public long getStartTime() {
		return parseStartTime(this.licenseText);
	}

    /**
     * The four chars after '#00#' form a little-endian int of seconds, multiplied by 1000 to give
     * milliseconds; without the prefix the result is 0.
     */
    public static long parseStartTime(String str) {
        if (str.startsWith("#00#")) {
            return readIntFromChars(str, "#00#".length() + 0) * 1000L;
        }
        return 0;
    }

	@Override
	public long getEndTime() {
		return parseEndTime(this.licenseText);
	}

    /**
     * The end time sits in the next four chars, from offset 8 of the text, in the same encoding as
     * the start time.
     */
    public static long parseEndTime(String str) {
        if (str.startsWith("#00#")) {
            return readIntFromChars(str, "#00#".length() + 4) * 1000L;
        }
        return 0;
    }

	@Override
	protected void readFrom(InputStream inputStream) throws Exception {
		super.readFrom(inputStream);
		DataInputStream dataInputStream = asDataStream(inputStream);
		this.licenseText = dataInputStream.readUTF();
		dataInputStream.read(this.hash);
	}

	@Override
	public byte[] getHash() {
		// XORs the stored hash in turn with the key number repeated five times, the bytes of the
		// device key and the stored key from KeyMixer.
		return xorBytes(xorBytes(xorBytes(this.hash, repeatInt(this.keyNumber)), intsToBytes(DeviceIdentity.getKey())), KeyMixer.getStoredKey());
	}

    public boolean isValid() {
        // Valid only when the license names no device (0) or this one, its device key equals the
        // stored key, and its user key is the placeholder 'xxxxx' or the hex form of this device's
        // key.
        return (this.deviceId == 0 || this.deviceId == DeviceIdentity.getId()) && bytesEqual(KeyMixer.getStoredKey(), this.deviceKey) && (this.userKey.equals("xxxxx") || TextUtil.toHex(intsToBytes(DeviceIdentity.getKey())).equals(this.userKey));
    }

    private static boolean bytesEqual(byte[] bArr, byte[] bArr2) {
        boolean result = false;
        if (bArr.length == bArr2.length) {
            for (int i = 0; i < bArr.length; i++) {
                if (bArr[i] != bArr2[i]) {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * Any failure becomes an IllegalArgumentException, so the constructor stops instead of parsing
     * undeciphered bytes.
     */
    private byte[] decryptBlock(byte[] data, int offset, int length) {
        try {
            RsaKey param = new RsaKey(false, MODULUS, EXPONENT);
            PublicKeyCipher cipher = new RsaCipher();
            cipher.init(true, param);
            return cipher.process(data, offset, length);
        } catch (Exception e) {
            throw new IllegalArgumentException("License decryption failed: " + e);
        }
    }

	/**
	 * Five copies of value give 20 bytes, matching the hash length.
	 */
	public static byte[] repeatInt(int value) {
		return intsToBytes(new int[]{value, value, value, value, value});
	}

    /**
     * Assembles the first four bytes little-endian; bytes 0x10, 0x00, 0x00, 0x00 give 16.
     */
    private static int bytesToInt(byte[] data) {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result ^= (data[i] & 255) << (i * 8);
        }
        return result;
    }

    /**
     * Writes each int as four little-endian bytes, so {1} becomes 01 00 00 00.
     */
    public static byte[] intsToBytes(int[] values) {
        byte[] result = new byte[values.length * 4];
        for (int i = 0; i < result.length; i++) {
            result[i] = 0;
        }
        for (int i2 = 0; i2 < values.length; i2++) {
            result[(i2 * 4) + 0] = (byte) (values[i2] >>> 0);
            result[(i2 * 4) + 1] = (byte) (values[i2] >>> 8);
            result[(i2 * 4) + 2] = (byte) (values[i2] >>> 16);
            result[(i2 * 4) + 3] = (byte) (values[i2] >>> 24);
        }
        return result;
    }

    /**
     * Takes the low eight bits of four chars from offset, so the string must hold at least offset
     * plus 4 chars.
     */
    private static int readIntFromChars(String s, int offset) {
        byte[] buf = new byte[4];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = (byte) s.charAt(offset + i);
        }
        return bytesToInt(buf);
    }

	@Override
	public byte[] getRawBytes() {
		// The content id serves as the license's identifier, matched by LicenseComparer and
		// LicenseManager.
		return this.contentId;
	}
}
