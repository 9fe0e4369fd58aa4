package unnamed;

/**
 * A list row that only carries a heading; it has no key or price and cannot be bought.
 */
public class SectionHeaderProduct extends Product
{
    public SectionHeaderProduct(String title1, String description1) {
        super(null,null, title1, description1, "", null, null);
    }
}
