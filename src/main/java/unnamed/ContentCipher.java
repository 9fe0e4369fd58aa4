package unnamed;

/**
 * Decrypts the encrypted content of a licensed map with the key of its licence. The content is
 * the map publisher's hidden data: this build holds no decoder for it, so process refuses.
 */
public class ContentCipher {
    /** The content id whose key the cipher holds. */
    public byte[] keyId;
    private byte[] key;

    public boolean hasKey(byte[] contentId) {
        // True only while a key is held and keyId is the same array as contentId or matches it
        // over contentId's length.
        return key != null && (keyId == contentId || keyId != null && contentId != null
                && TextUtil.regionMatches(keyId, contentId, contentId.length));
    }

    public void init(byte[] key, int offset) {
        this.key = key;
    }

    public void reset() {
        key = null;
        keyId = null;
    }

    /**
     * Throws for every call, so callers must not pass content here expecting it decoded.
     */
    public void process(byte[] data, int offset, int length) {
        throw new UnsupportedOperationException("encrypted map content is not decoded");
    }
}
