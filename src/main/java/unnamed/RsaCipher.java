package unnamed;

/**
 * The licence block cipher. Licence data is the issuer's own hidden data: this build holds no
 * decoder for it, so every block is refused and no licence code is taken.
 */
public class RsaCipher implements PublicKeyCipher {
    public void init(boolean decrypt, RsaKey key) {
    }

    /**
     * Always throws, whatever the data; the key given to init is never used.
     */
    public byte[] process(byte[] data, int offset, int length) throws Exception {
        throw new Exception("licence data is not decoded");
    }
}
