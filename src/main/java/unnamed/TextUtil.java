package unnamed;

import java.security.MessageDigest;
import java.util.Vector;

/**
 * Helpers on strings, paths and bytes.
 */
public class TextUtil {
    /** The text with each '@' replaced by the next argument, in order; spare '@' stay. */
    public static String format(String text, String[] args) {
        // format("@ of @", {"1", "5"}) is "1 of 5"; with one argument, "1 of @".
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

    /** The parts of the text between separators, at most max of them; the last keeps the rest. */
    public static String[] split(String text, int separator, int max) {
        Vector parts = new Vector();
        int start = 0;
        int end;
        // split("a;b;c", ';', 2) is {"a", "b;c"}; a max of 1 or less gives the whole text, and
        // empty text gives {""}.
        while (parts.size() < max - 1 && (end = text.indexOf(separator, start)) >= 0) {
            parts.addElement(text.substring(start, end));
            start = end + 1;
        }
        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    public static String[] concat(String[] first, String[] second) {
        String[] all = new String[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    /** The number the text stands for, or 0 when it is none. */
    public static int parseInt(String text) {
        try {
            // A null, empty or mixed text like "12a" gives 0, the same as "0".
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The bytes that a text of hexadecimal digit pairs stands for. */
    public static byte[] hexToBytes(String hex) {
        // An odd last character is ignored: "0aff" gives {10, -1}.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String toHex(byte[] bytes) {
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // The mask drops the sign that >> copies in: byte -1 gives "ff".
            hex.append(Character.forDigit((bytes[i] >> 4) & 15, 16)).append(Character.forDigit(bytes[i] & 15, 16));
        }
        return hex.toString();
    }

    /** The SHA-1 digest (20 bytes) of the text's UTF-8 bytes. */
    public static byte[] hash(String text) {
        try {
            // SHA-1 and UTF-8 are always present in Java, so the exception is not expected.
            return MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the first length bytes of both arrays are the same. */
    public static boolean regionMatches(byte[] a, byte[] b, int length) {
        return regionMatches(a, 0, b, 0, length);
    }

    public static boolean regionMatches(byte[] a, int offsetA, byte[] b, int offsetB, int length) {
        // Nulls, or arrays too short for the region, give false rather than an exception.
        if (a == null || b == null || a.length < offsetA + length || b.length < offsetB + length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (a[offsetA + i] != b[offsetB + i]) {
                return false;
            }
        }
        return true;
    }

    /** The path with '\' turned into '/' and without a file:// prefix. */
    public static String normalizePath(String path) {
        path = path.replace('\\', '/');
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        return path;
    }

    /** The path with one '/' at its end. */
    public static String ensureSlash(String path) {
        return path.endsWith("/") ? path : path + "/";
    }

    /** The text with each character that a file name can't hold replaced by '_'. */
    public static String toFileName(String text) {
        StringBuffer name = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // "My track 1" becomes "My_track_1"; letters outside ASCII are kept.
            name.append(Character.isLetterOrDigit(c) || c == '-' || c == '.' ? c : '_');
        }
        return name.toString();
    }
}
