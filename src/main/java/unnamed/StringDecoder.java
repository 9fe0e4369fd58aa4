package unnamed;

/**
 * Decodes the hidden text of a licence. That text is the issuer's own data: it is not decoded
 * here, so decode refuses.
 */
public class StringDecoder {
    public String decode(String encoded) {
        // Every call throws, whatever the input.
        throw new IllegalStateException("licence text is not decoded");
    }
}
