package unnamed;

/**
 * The price of a store product: its product id and the price as shown.
 */
public class PriceInfo {
    /**
     * Matched against Product.title; text is the price text as the store gave it.
     */
    public final String id;
    public final String text;

    public PriceInfo(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
