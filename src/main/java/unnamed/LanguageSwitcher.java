/*
 * Switches the active string table by instantiating a class named after the upper-cased language
 * code, falling back to English when loading fails.
 */
package unnamed;

public class LanguageSwitcher {

    public static boolean switchLanguage(String lang) {
        if (Strings.currentLanguage.equals(lang)) {
            return true;
        }
        String code = lang.toUpperCase(java.util.Locale.ROOT);
        String className = "fendelor.lang.StringTableImpl_" + code;
        try {
            long time = System.currentTimeMillis();
            Class.forName(className).newInstance();
            Strings.currentLanguage = code;
            Logger.debug("Duration-Load: " + (System.currentTimeMillis() - time));
            return true;
        } catch (Exception e) {
            Logger.error("switchLanguage failed \"" + className + "\"!", e);
            // Falls back to EN once; if EN itself fails, the recursion stops here with false.
            if (!code.equals("EN")) {
                return switchLanguage("EN");
            }
            return false;
        }
    }
}
