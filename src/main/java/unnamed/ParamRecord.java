package unnamed;

import java.util.Hashtable;

/**
 * A record of "name=value" pairs between separator characters.
 */
public class ParamRecord {
    private final Hashtable values = new Hashtable();

    public ParamRecord(String record, int separator) {
        String[] pairs = TextUtil.split(record, separator, Integer.MAX_VALUE);
        for (int i = 0; i < pairs.length; i++) {
            int eq = pairs[i].indexOf('=');
            // Pairs without '=' or with an empty name are skipped; a repeated name keeps its last
            // value.
            if (eq > 0) {
                values.put(pairs[i].substring(0, eq), pairs[i].substring(eq + 1));
            }
        }
    }

    /** The value, or null when the record has none of that name. */
    public String get(String name) {
        return (String) values.get(name);
    }

    public int getInt(String name) {
        String value = get(name);
        // -1 when the name is absent.
        return value == null ? -1 : TextUtil.parseInt(value);
    }
}
