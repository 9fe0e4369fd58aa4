package unnamed;

/**
 * A purchase of the product with that store id, and who is told the answer.
 */
public class PurchaseRequest {
    /**
     * The store's product id, as in Product.title; listener hears the result.
     */
    final String productId;
    final TransactionListener listener;

    public PurchaseRequest(String productId, TransactionListener listener) {
        this.productId = productId;
        this.listener = listener;
    }
}
