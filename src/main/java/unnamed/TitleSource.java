/*
 * Holds display text that is never null, returned by toString, together with an index starting at
 * 0 and a selected index starting at -1.
 */
package unnamed;

public class TitleSource {

    int index = 0;

    int selectedIndex = -1;

    String text;

    public TitleSource(String itemText) {
        // Null is rejected both here and in setText, so toString never returns null.
        if (itemText == null) {
            throw new NullPointerException();
        }
        text = itemText;
    }

    @Override
    public String toString() {
        return text;
    }

    public void setText(String text) {
        if (text == null) {
            throw new NullPointerException();
        }
        this.text = text;
    }
}
