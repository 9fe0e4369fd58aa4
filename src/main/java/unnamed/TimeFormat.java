package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The time of day as HH:mm:ss.
 */
public class TimeFormat {
    public static String format(Date date) {
        // A new formatter for each call, as SimpleDateFormat is not thread-safe; the default time
        // zone applies.
        return new SimpleDateFormat("HH:mm:ss").format(date);
    }
}
