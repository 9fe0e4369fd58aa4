package stubs;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the platform's billing service (the app store), which is not rebuilt here. It has
 * its own price list and answers every purchase unpaid; only a test's own call to setPaid lets
 * purchases go through. A purchase is answered as {transaction id, error message or null}.
 */
public class BillingService {
    private static final BillingService instance = new BillingService();
    private final Hashtable prices = new Hashtable();
    private final Vector purchases = new Vector();
    private boolean paid;
    private int transactions;

    private BillingService() {
        prices.put("P01", "4,99 EUR");
        prices.put("P05", "9,99 EUR");
        prices.put("P07", "19,99 EUR");
        prices.put("P08", "12,99 EUR");
        prices.put("P09", "12,99 EUR");
        prices.put("P10", "12,99 EUR");
    }

    public static BillingService getInstance() {
        return instance;
    }

    /** For tests only: whether purchases are paid. */
    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isAvailable() {
        return true;
    }

    /** The prices of the products, in their order; null for one it doesn't sell. */
    public String[] getPrices(String[] productIds) {
        String[] result = new String[productIds.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = (String) prices.get(productIds[i]);
        }
        return result;
    }

    public synchronized String[] purchase(String productId) {
        String id = "T" + (++transactions) + "-" + productId;
        if (!paid) {
            return new String[] { id, "unpaid" };
        }
        if (!prices.containsKey(productId)) {
            return new String[] { id, "unknown product" };
        }
        purchases.addElement(productId);
        return new String[] { id, null };
    }

    /** The ids of the products bought. */
    public synchronized String[] getPurchases() {
        String[] ids = new String[purchases.size()];
        purchases.copyInto(ids);
        return ids;
    }
}
