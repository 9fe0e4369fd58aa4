/*
 * Logs a finished purchase transaction, stores it in slot 0 of its PaymentTask's shared result
 * array, and then completes that task.
 */
package unnamed;

class PaymentCallback implements TransactionListener {

        final PaymentTask paymentTask;

        PaymentCallback(final PaymentTask task)
        {
            paymentTask = task;
        }

        @Override
        public void onTransaction(Transaction trans)
        {
            Logger.info("BougthTransaction: " + trans.transactionId);
            paymentTask.result[0] = trans;
            paymentTask.complete();
        }
}
