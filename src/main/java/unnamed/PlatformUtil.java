/*
 * The literal key microedition.platform reads the current MIDlet's Platform app property, or gives
 * null without a MIDlet; other keys read System properties. The locale is fixed to DE.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

public class PlatformUtil {
    public static String getProperty(String property) {
        if ("microedition.platform" == property) {
            MIDlet midlet = MIDlet.getCurrent();
            return midlet != null ? midlet.getAppProperty("Platform") : null;
        }
        return System.getProperty(property);
    }

    public static String getLocale() {
        return "DE";
    }

    public static String getLocalized(String key) {
        return null;
    }
}
