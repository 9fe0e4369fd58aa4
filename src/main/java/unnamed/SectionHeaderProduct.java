/*
 * Placeholder product used as a heading row; list picks on it are ignored.
 */
package unnamed;

public class SectionHeaderProduct extends Product
{
    public SectionHeaderProduct(String title, String description) {
        super(null,null, title, description, "", null, null);
    }
}
