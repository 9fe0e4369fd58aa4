/*
 * Loads the string table for the platform locale on construction and logs the time taken.
 */
package unnamed;

public class StringTableLoader {
    public StringTableLoader() {
        long sTime = System.currentTimeMillis();
        LanguageSwitcher.switchLanguage(PlatformUtil.getLocale());
        Logger.debug("duration: " + (System.currentTimeMillis() - sTime));
    }
}
