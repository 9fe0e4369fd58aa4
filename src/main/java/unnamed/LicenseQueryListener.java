package unnamed;

/**
 * Told the purchases that the store restored.
 */
public interface LicenseQueryListener {
    /**
     * Called with the transactions that the store reports as restored.
     */
    void onRestored(Transaction[] purchases);
}
