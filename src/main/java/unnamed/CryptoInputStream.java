/*
 * Deciphers bytes read from a wrapped stream with a ContentCipher, but only the first blockLimit
 * bytes (512 by default); later bytes pass through as read. Every instance uses one static cipher,
 * which getCipher creates once and rekeys only when the mode, key bytes or key length differ from
 * the previous call. Mode 1 uses the key Cipher.encode gives for no input, mode 4 one derived from
 * the supplied key, and mode 3 has LicenseManager fill the cipher from a stored license. The read
 * methods stop at length and count bytesRead, which decides how much of each chunk is still
 * deciphered.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class CryptoInputStream extends LoadedFile {
	private byte[] singleByte = new byte[1];
	private ContentCipher cipher = null;
	private int blockLimit = 512;
	private static int cachedMode = -1;
	private static byte[] cachedKey = null;
	private static int cachedKeyLength = 0;
	private static ContentCipher sharedCipher = null;

	/**
	 * The same reference or two nulls count as equal, arrays of different lengths never do, and
	 * otherwise every element must match.
	 */
	private static boolean bytesEqual(byte[] a, byte[] b) {
		boolean result = false;
		if (a == b) {
			result = true;
		} else if (a == null && b == null) {
			result = true;
		} else if (a != null && b != null && a.length == b.length) {
			for (int i = 0; i < a.length; i++) {
				if (a[i] != b[i]) {
					return result;
				}
			}
			result = true;
		}
		return result;
	}

	public CryptoInputStream(DataInputStream dataInputStream, int mode, byte[] key, int offset, int length) {
		this.input = dataInputStream;
		this.cipher = getCipher(mode, key, offset, length);
		// Resets the shared cipher on every construction, even when keyChanged found the key
		// unchanged.
		this.cipher.reset();
	}

	/**
	 * Returns true and stores mode, key and length as the new cached values when any of them
	 * differs from the last call, so a repeat with equal arguments keeps the cipher's current key.
	 */
	private static boolean keyChanged(int mode, byte[] key, int length) {
		boolean same = false;
		if (cachedMode == mode && cachedKeyLength == length && bytesEqual(cachedKey, key)) {
			same = true;
		}
		if (!same) {
			cachedMode = mode;
			cachedKey = key;
			cachedKeyLength = length;
		}
		return !same;
	}

	/**
	 * getCipher ignores the return value; only the keying of the shared cipher matters. For mode
	 * 3, fillCache returns null when no license matches the key.
	 */
	private static ContentCipher applyMode(ContentCipher cipher, int mode, byte[] key, int offset, int length) {
		boolean changed = keyChanged(mode, key, length);
		switch (mode) {
			case 1:
				if (changed) {
					cipher.init(Cipher.encode(null, 0).keyBytes, 0);
				}
				return cipher;
			case 2:
			default:
				return null;
			case 3:
				return LicenseManager.getInstance().fillCache(cipher, key);
			case 4:
				if (changed) {
					cipher.init(Cipher.encode(key, length).keyBytes, 0);
				}
				return cipher;
		}
	}

	private static ContentCipher getCipher(int mode, byte[] key, int offset, int length) {
		// Created lazily once and shared by every instance.
		if (sharedCipher == null) {
			sharedCipher = new ContentCipher();
		}
		// Exceptions while keying are swallowed, so the stream is still built with the shared
		// cipher in whatever state it was left.
		try {
			applyMode(sharedCipher, mode, key, offset, length);
		} catch (Exception e) {
		}
		return sharedCipher;
	}

	public CryptoInputStream(int mode, byte[] key, int offset, int length) {
		this(null, mode, key, offset, length);
	}

	@Override
	public int read() {
		try {
			if (this.bytesRead < this.length) {
				int c = this.input.read();
				if (c != -1) {
					// A blockLimit of zero or less deciphers every byte; with the default 512,
					// bytes from index 512 on are returned as read.
					if (this.blockLimit <= 0 || this.bytesRead < this.blockLimit) {
						this.singleByte[0] = (byte) c;
						this.cipher.process(this.singleByte, 0, 1);
						c = this.singleByte[0] & 0xff;
					}
					this.bytesRead++;
					return c;
				}
				return -1;
			}
			return -1;
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public int read(byte[] b, int off, int len) {
		try {
			if (this.bytesRead < this.length) {
				int remaining = this.length - this.bytesRead;
				int readCount = this.input.read(b, off, len > remaining ? remaining : len);
				if (readCount > 0) {
					// Deciphers only the part of the chunk below blockLimit: with blockLimit 512,
					// bytesRead 500 and readCount 100, count is 12 and the other 88 bytes stay as
					// read.
					int count = this.blockLimit < 0 || this.blockLimit - this.bytesRead >= readCount ? readCount : this.blockLimit - this.bytesRead;
					if (count > 0) {
						this.cipher.process(b, off, count);
					}
					// bytesRead grows by the full chunk, so chunks past blockLimit get a count of
					// zero or less and skip the cipher.
					this.bytesRead += readCount;
				}
				return readCount;
			}
			return -1;
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public byte[] readAll() {
		// Uses data when already loaded, otherwise loads everything through LoadedFile.readAll
		// before deciphering the first bytes up to blockLimit.
		byte[] bytes = this.data;
		if (bytes == null) {
			bytes = super.readAll();
		}
		int total = bytes.length;
		int count = this.blockLimit < 0 || this.blockLimit - this.bytesRead >= total ? total : this.blockLimit - this.bytesRead;
		if (count > 0) {
			this.cipher.process(bytes, 0, count);
		}
		this.bytesRead += bytes.length;
		return bytes;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
