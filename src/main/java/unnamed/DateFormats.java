package unnamed;

import java.text.DateFormat;
import java.util.Date;

/**
 * A date as the user's locale writes it.
 */
public class DateFormats {
    public static String format(Date date) {
        // Fetched on each call with the default locale, so a locale change shows at once.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }
}
