package unnamed;

/**
 * Told the store's answer to a purchase.
 */
public interface TransactionListener {
    /**
     * Called with the store's answer; read success before the other fields.
     */
    void onTransaction(Transaction transaction);
}
