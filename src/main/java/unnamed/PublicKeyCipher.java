package unnamed;

/**
 * A block cipher with a public or private key.
 */
public interface PublicKeyCipher {
    /**
     * decrypt true sets up decryption with the key, false encryption.
     */
    void init(boolean decrypt, RsaKey key);

    byte[] process(byte[] data, int offset, int length) throws Exception;
}
