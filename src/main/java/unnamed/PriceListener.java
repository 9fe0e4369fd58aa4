package unnamed;

/**
 * Told the prices that the store gave; null when it gave none.
 */
public interface PriceListener {
    /**
     * Entries follow the order of the product ids that were asked for.
     */
    void onPricesLoaded(PriceInfo[] prices);
}
