package unnamed;

import java.util.StringTokenizer;

/**
 * Splits a text at any of the delimiter characters.
 */
public class PathTokenizer extends StringTokenizer {
    public PathTokenizer(String text, String delimiters) {
        super(text, delimiters);
    }
}
