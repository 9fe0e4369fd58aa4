package unnamed;

public class LanguageSwitcher {

    public static boolean switchLanguage(String lang) {
        if (Strings.currentLanguage.equals(lang)) {
            return true;
        }
        String lang2 = lang.toUpperCase(java.util.Locale.ROOT);
        String className = "fendelor.lang.StringTableImpl_" + lang2;
        try {
            long time = System.currentTimeMillis();
            Class.forName(className).newInstance();
            Strings.currentLanguage = lang2;
            Logger.debug("Duration-Load: " + (System.currentTimeMillis() - time));
            return true;
        } catch (Exception e) {
            Logger.error("switchLanguage failed \"" + className + "\"!", e);
            if (!lang2.equals("EN")) {
                return switchLanguage("EN");
            }
            return false;
        }
    }
}
