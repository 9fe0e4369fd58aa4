/*
 * A question task that submits a purchase request for the product's price id and, when finished,
 * clears the detail page's waiting title. It saves a licence only if the transaction succeeded.
 * The one-slot result array is shared with PaymentCallback, which fills it before completing, so
 * it stays null if no transaction came back.
 */
package unnamed;

class PaymentTask extends QuestionTask {

    final ProductDetailPage detail;
    final Product product;
    final Transaction[] result;

    PaymentTask(final ProductDetailPage detail, boolean modal, String title, String message,  final Product product, final Transaction[] result)
    {
        super(modal, title, message);
        this.detail = detail;
        this.product = product;
        this.result = result;
    }

    @Override
    public void execute()
    {
        Services.getInstance().submit(new PurchaseRequest(product.price.id, new PaymentCallback(this)));
    }

    @Override
    public void onCancel() {
        detail.setTitleInfo(null);
    }

    @Override
    public void onFinished()
    {
        detail.setTitleInfo(null);

        Transaction trans = result[0];
        if (trans == null || !trans.success)
        {
            // A null transaction or one whose message is "HiddenError" fails without a warning
            // being logged.
            if (trans != null && !"HiddenError".equals(trans.errorMessage)) Logger.warn("Bezahlung fehlgeschlagen!\n\"" + trans.errorMessage + "\"");
        }
        else
        {
            detail.saveLicense(product, trans);
        }
    }
}
