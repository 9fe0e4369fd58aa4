/*
 * A ListItem made from text with the fixed arguments 8 and 0.
 */
package unnamed;

public class StringItem extends ListItem {
    public StringItem(String content) {
        super(content, 8, 0);
    }
}
