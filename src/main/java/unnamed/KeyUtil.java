/*
 * Converts between 20-byte keys and five 32-bit words, and pads byte arrays and strings to 20. It
 * also derives a device key from the device id and keeps it as hex text in the config under
 * "PROP0002". getStoredKey is the entry point: it reads the stored key, or derives and stores a
 * new one on first use. It reports any failure as an unchecked throw of a checked Exception.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class KeyUtil
{
	/**
	 * Reads the first 20 bytes as five little-endian words; for example bytes 01 02 03 04 give
	 * 0x04030201. Shorter input throws ArrayIndexOutOfBoundsException.
	 */
	static public int[] bytesToInts(byte[] inBytes)
	{
		int[] out = new int[5];
		for(int n = 0; n < 5; n++)
		{
			out[n] = 0;
			for(int i = 0; i < 4; i++)
			{
				out[n] ^= (((int) inBytes[(n * 4) + i]) & 0xff) << (i * 8);
			}
		}
		return out;
	}

	public static int xorFirstWord(byte[] inBytes, int val)
	{
		int out = 0;
		for(int i = 0; i < 4; i++)
		{
			out ^= (((int) inBytes[i]) & 0xff) << (i * 8);
		}

		return out;
	}

	/**
	 * The inverse of bytesToInts for any number of words: each word becomes 4 bytes, least
	 * significant first.
	 */
	static public byte[] intsToBytes(int[] ins)
	{
		byte[] out = new byte[(ins.length * 4)];
		for(int j = 0; j < out.length; j++)
		{
			out[j] = (byte) 0;
		}

		for(int i = 0; i < ins.length; i++)
		{
			out[(i * 4) + 0] ^= (byte) (ins[i] >>> 0);
			out[(i * 4) + 1] ^= (byte) (ins[i] >>> 8);
			out[(i * 4) + 2] ^= (byte) (ins[i] >>> 16);
			out[(i * 4) + 3] ^= (byte) (ins[i] >>> 24);
		}

		return out;
	}

	static public int xorChecksum(byte[] inBytes)
	{
		int checksum = 0;
		// XOR of the five words after padding, so any byte change alters the checksum.
		int[] sums = bytesToInts(padTo20(inBytes));
		for(int i = 0; i < sums.length; i++)
		{
			checksum ^= sums[i];
		}

		return checksum;
	}

	static public byte[] padTo20(byte[] srcBytes)
	{
		// A 20-byte input is returned as the same array, not a copy.
		if(srcBytes.length == 20)
		{
			return srcBytes;
		}

		byte[] dstBytes = new byte[20];
		int srcLen = srcBytes.length;
		// Repeats the source cyclically; {1,2,3} gives 1,2,3,1,2,3,…,1,2, and longer input is cut
		// to its first 20 bytes. An empty source makes i % 0 throw ArithmeticException.
		for(int i = 0; i < dstBytes.length; i++)
		{
			dstBytes[i] = srcBytes[i % srcLen];
		}

		return dstBytes;
	}

	private static String padString(String str, int l)
	{
		// A null or blank string is replaced by "xxxxx" before padding.
		if((str == null) || (str.trim().length() == 0))
			str = "xxxxx";

		int ms = str.length();

		// A string of length l or more is returned unchanged; a shorter one is repeated to exactly
		// l characters.
		if(ms < l)
		{
			StringBuffer sb = new StringBuffer();
			
			for(int i = 0; i < l; i++)
				sb.append( str.charAt(i % ms));
			
			str = sb.toString();
		}

		return str;
	}
	
	static public byte[] stringToKey(String str)
	{
		String padded = padString(str, 20);
		byte[] finalBytes = new byte[20];
		for(int i = 0; i < finalBytes.length; i++)
		{
			// Only the low 8 bits of each char are kept.
			finalBytes[i] = (byte) padded.charAt(i);
		}
		return finalBytes;
	}


	public static DataOutputStream toDataOutput(OutputStream o)
	{
		return o instanceof DataOutputStream ? (DataOutputStream) o : new DataOutputStream(o);
	}

	public static DataInputStream toDataInput(InputStream i)
	{
		return i instanceof DataInputStream ? (DataInputStream) i : new DataInputStream(i);
	}
	
	private static String deviceId()
	{
		String id = Platform.getCurrent().getProperty("DeviceID");
		// The platform's "DeviceID" property wins; DeviceProperties is asked only when that
		// property is null.
		return (id == null) ? DeviceProperties.getInstance().getDeviceId() : id;
	}
	
	private static byte[] keyFromString(String keyStr)
	{
		byte[] keyBytes = null;
		if(keyStr != null)
		{
			int kl = keyStr.length();
			// Doubles the text until it has at least 20 characters; "abcdefgh" becomes 32
			// characters and then keeps its first 20. deviceKey rejects ids shorter than two
			// characters before this runs.
			while (kl < 20)
			{
				keyStr = keyStr + keyStr;
				kl = keyStr.length();
			}
			if (kl > 20)
			{
				kl = 20;
			}
			keyBytes = new byte[kl];
			int i = 0;
			for (i = 0; i < kl; i++)
			{
				keyBytes[i] = (byte) keyStr.charAt(i);
			}
			keyBytes = padTo20(keyBytes);
		}
		return keyBytes;
	}

	public static String deviceKey() throws Exception
	{
		String devit = deviceId();
		// Ids shorter than two characters are treated as missing.
		if(( null != devit) && (devit.length() < 2))
		{
			devit = null;
		}
		if(null == devit)
		{
			throw new Exception("no device id found!");
		}
		byte[] keyBytes = keyFromString(devit);
		return TextUtil.toHex(keyBytes);
	}

	public static byte[] getStoredKey()
	{
		try
		{
			String str = null;

			str = Config.getInstance().get("PROP0002");
			// The localized form of the stored value, when there is one, takes precedence over the
			// raw stored value.
			String pref = PlatformUtil.getLocalized(str);

			byte[] tmpKey;
			if(pref != null)
			{
				tmpKey = TextUtil.hexToBytes(pref);
			}
			else if(str != null)
			{
				tmpKey = TextUtil.hexToBytes(str);
			}
			else
			{
				// nothing stored yet: derive the key from the device id and store it
				String newKey = deviceKey();
				Config.getInstance().set("PROP0002", newKey);
				tmpKey = TextUtil.hexToBytes(newKey);
			}
			return(tmpKey);
		} catch(Throwable t) {
			// Any Throwable, including the missing device id, surfaces as an Exception whose
			// message joins the content-key error text and the cause. The throw keyword only tells
			// the compiler this path ends, since rethrowUnchecked never returns.
			throw rethrowUnchecked(new Exception(Strings.errorContentKey + "*" + t ));
		}
	}

	// throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
