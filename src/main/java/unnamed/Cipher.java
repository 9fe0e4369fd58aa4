/*
 * Derives a 20-byte masked key. The input is padded to 20 bytes and read as int words, and the
 * first five words are XORed with one of three fixed constant sets. Mode 2 and mode 3 each pick
 * their own set, and any other mode falls to the third. encode wraps the result into a KeyRecord.
 */
package unnamed;

public class Cipher extends KeyUtil {
    // Masks the key words with a fixed set of constants chosen by the mode.
    public static byte[] transform(int param, byte[] data) {
        byte[] enc = KeyUtil.padTo20(data);
        int[] key = bytesToInts(enc);
        byte[] cipher;
        if (param == 2) {
            key[0] = key[0] ^ 0xcc365534;
            key[1] = key[1] ^ 0x114455aa;
            key[2] = key[2] ^ 0x1332ddcc;
            key[3] = key[3] ^ 0xb12134ee;
            key[4] = key[4] ^ 0x902133cd;
            cipher = intsToBytes(key);
        } else if (param == 3) {
            key[0] = key[0] ^ 0xcc362e12;
            key[1] = key[1] ^ 0xfe1067ef;
            key[2] = key[2] ^ 0x81d38d12;
            key[3] = key[3] ^ 0xb55dea14;
            key[4] = key[4] ^ 0x12aafaff;
            cipher = intsToBytes(key);
        } else {
            key[0] = key[0] ^ 0xc3d2e1f0;
            key[1] = key[1] ^ 0x8796a5b4;
            key[2] = key[2] ^ 0x4b5a6978;
            key[3] = key[3] ^ 0xf1e2d3c;
            key[4] = key[4] ^ 0x4b5a6978;
            cipher = intsToBytes(key);
        }
        return cipher;
    }
    
    public static KeyRecord encode(byte[] UserKey, int Mode) {
        // A null key falls back to the stored key, and transform pads it again.
        UserKey = KeyUtil.padTo20(UserKey == null ? KeyUtil.getStoredKey() : UserKey);
        KeyRecord keyRecord = new KeyRecord();
        keyRecord.keyBytes = transform(Mode, UserKey);
        // keyLength holds the xorChecksum of the masked bytes, not a byte count.
        keyRecord.keyLength = xorChecksum(keyRecord.keyBytes);
        return keyRecord;
    }
}
