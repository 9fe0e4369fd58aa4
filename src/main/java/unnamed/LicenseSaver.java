package unnamed;

/**
 * Stores the licence that a successful purchase gives, under the hash of the product code.
 */
public class LicenseSaver {
    public void save(byte[] productHash, Transaction transaction) {
        // A missing or failed transaction stores nothing and leaves the manager untouched.
        if (transaction == null || !transaction.success) {
            return;
        }
        RecordDatabase store = null;
        try {
            store = RecordDatabase.open("A0001", true);
            // Stores the product hash together with a hash of the transaction id.
            byte[] record = new StoredLicense(productHash, TextUtil.hash(transaction.transactionId)).toBytes();
            store.addRecord(record, 0, record.length);
        } catch (Exception e) {
            Logger.showError(Strings.errorLicenseObtain, e);
        } finally {
            if (store != null) {
                store.close();
            }
        }
        // Runs even after a storage error.
        LicenseManager.getInstance().reset();
    }
}
