/*
 * An immutable record of one store answer: the transaction id, whether it succeeded and an error
 * message, all set once in the constructor.
 */
package unnamed;

/**
 * The store's answer to a purchase.
 */
public class Transaction {
    public final String transactionId;
    public final boolean success;
    public final String errorMessage;

    public Transaction(String transactionId, boolean success, String errorMessage) {
        this.transactionId = transactionId;
        this.success = success;
        this.errorMessage = errorMessage;
    }
}
