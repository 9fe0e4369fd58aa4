/*
 * Runs each billing call on a Dispatcher background thread, then hands the result to its listener
 * through MainApp.invokeLater. One shared instance wraps one BillingService. Prices, purchases and
 * restores each have their own submit overload.
 */
package unnamed;

import stubs.BillingService;

/**
 * The app's store: prices, purchases and restoring them, through the platform's billing service
 * (here the stand-in stubs.BillingService). Answers reach the listeners on the UI thread.
 */
public class Services {
    private static final Services instance = new Services();
    private final BillingService billing = BillingService.getInstance();

    public static Services getInstance() {
        return instance;
    }

    /** Whether restoring purchases is offered. */
    public boolean isPremium() {
        // Asks UsageTimer, not the billing service.
        return UsageTimer.isPremium();
    }

    public boolean isOnline() {
        return billing.isAvailable();
    }

    public void submit(final String[] productIds, final PriceListener listener) {
        Dispatcher.execute(new Runnable() {
            public void run() {
                // Prices are paired with the ids by index, so prices[i] belongs to productIds[i];
                // a null array reaches the listener as null.
                final String[] prices = billing.getPrices(productIds);
                MainApp.invokeLater(new Runnable() {
                    public void run() {
                        PriceInfo[] info = null;
                        if (prices != null) {
                            info = new PriceInfo[productIds.length];
                            for (int i = 0; i < info.length; i++) {
                                info[i] = new PriceInfo(productIds[i], prices[i]);
                            }
                        }
                        listener.onPricesLoaded(info);
                    }
                });
            }
        });
    }

    public void submit(final PurchaseRequest request) {
        Dispatcher.execute(new Runnable() {
            public void run() {
                // answer[0] is the first Transaction argument; the second is true just when
                // answer[1] is null, and answer[1] goes along as the third.
                final String[] answer = billing.purchase(request.productId);
                MainApp.invokeLater(new Runnable() {
                    public void run() {
                        request.listener.onTransaction(new Transaction(answer[0], answer[1] == null, answer[1]));
                    }
                });
            }
        });
    }

    public void submit(final LicenseQueryListener listener) {
        Dispatcher.execute(new Runnable() {
            public void run() {
                // Each purchased id becomes a Transaction marked true with no third value; an
                // empty array gives the listener an empty one.
                final String[] ids = billing.getPurchases();
                MainApp.invokeLater(new Runnable() {
                    public void run() {
                        Transaction[] restored = new Transaction[ids.length];
                        for (int i = 0; i < ids.length; i++) {
                            restored[i] = new Transaction(ids[i], true, null);
                        }
                        listener.onRestored(restored);
                    }
                });
            }
        });
    }
}
