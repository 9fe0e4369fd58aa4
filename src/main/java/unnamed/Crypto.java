package unnamed;

/**
 * Helpers on strings and bytes.
 */
public class Crypto {
    /** The text with each '@' replaced by the next argument, in order; spare '@' stay. */
    public static String format(String text, String[] args) {
        StringBuffer out = new StringBuffer();
        int next = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '@' && next < args.length) {
                out.append(args[next++]);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** The bytes that a text of hexadecimal digit pairs stands for. */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
