/*
 * Checks the string tables that fill the static String fields of Strings. A started app shows
 * English texts, and LanguageSwitcher changes them to Italian. Each table's constructor must also
 * set every text, with none mis-encoded. The fields of Strings are state shared by all tests, so
 * the language is set back to EN after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import fendelor.apps.navBrowser.NavBrowser;
import fendelor.lang.StringTableImpl_EN;
import fendelor.lang.StringTableImpl_IT;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

/** The string tables: the started app's texts come from EN, and switching to IT changes them all. */
@RunWith(AppTestRunner.class)
public class StringsTest {
    /**
     * Strings is static, so a language switched to IT would carry into the next test without this
     * reset.
     */
    @After
    public void back() {
        LanguageSwitcher.switchLanguage("EN");
    }

    /**
     * Builds a new menu each time and lets the Activity fill it, so the titles are taken from the
     * current texts. The method returns the title at that index.
     */
    static String menuText(NavBrowser app, int index) {
        RoboMenu menu = new RoboMenu(app);
        app.onCreateOptionsMenu(menu);
        return menu.getItem(index).getTitle().toString();
    }

    @Test
    public void theStartedAppShowsEnglishThenItalian() {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        assertEquals("Maps", menuText(app, 0));
        // Switching sets currentLanguage, and the next menu built shows the Italian title.
        LanguageSwitcher.switchLanguage("IT");
        assertEquals("IT", Strings.currentLanguage);
        assertEquals("Mappe", menuText(app, 0));
    }

    @Test
    public void bothTablesSetEveryText() throws Exception {
        for (Class<?> table : new Class<?>[] { StringTableImpl_EN.class, StringTableImpl_IT.class }) {
            for (Field field : Strings.class.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class && !field.getName().equals("currentLanguage")) {
                    field.set(null, null);
                }
            }
            table.getDeclaredConstructor().newInstance();
            for (Field field : Strings.class.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class && !field.getName().equals("currentLanguage")) {
                    String text = (String) field.get(null);
                    assertNotNull(table.getSimpleName() + " " + field.getName(), text);
                    // No text may contain U+00C3. That is the lead character that UTF-8 letters
                    // such as ä turn into when they are read as Latin-1.
                    assertFalse(table.getSimpleName() + " " + field.getName() + ": " + text, text.contains("\u00c3"));
                }
            }
        }
    }
}
