/*
 * Detail screen for one product. The constructor builds its rows once: image, licence code, name,
 * price, buy and info actions, and a trust note. It then handles back, buy and info picks. A
 * pending purchase is marked by the page's title info, which startPurchase sets and PaymentTask
 * clears; while it is set, going back or buying again is refused with a warning. After a
 * successful payment, saveLicense stores the licence and reapplies licences to the shared catalog
 * products.
 */
package unnamed;

public class ProductDetailPage extends MenuDialog implements SelectionListener, ItemAction {

    private Product product;


    private DialogHost navigator;
    private LabeledTextView buyItem;
    private LabeledTextView infoItem;

    private static final ListItem BUY_ACTION = new ListItem("Kaufen", 5, 1);
    private static final ListItem INFO_ACTION = new ListItem("Mehr Info", 8, 2);

	public ProductDetailPage(DialogHost current, final Product product)
	{
		super(product.name);
        this.product = product;
        navigator = current;

		addMenuItem(DialogHost.BACK_ITEM);
        setItemListener(this);

        Image image = product.getImage();
        if (image != null)
            addItem(new ImageDialogView(null, image, 1, null));

        if (product.license != null)
        {
            // The licence code is shown only when its flags are positive.
            int licenseCode = product.license.getFlags();
            if (licenseCode > 0 )
                addItem(new LabeledTextView(null, "Du hast eine Lizenz, dein Code: \"" + licenseCode +"\""));
        }

        addItem(new LabeledTextView(null, "" + product.getDisplayName()));

        // A product whose price failed to load shows a not-available text, and startPurchase
        // refuses to buy it.
        String priceText = product.price != null ? product.price.text : "Nicht verf\u00fcgbar";
        addCustom(new LayoutSize(5, 5));
        addItem(new LabeledTextView("Preis", priceText));

        buyItem = new LabeledTextView("Kaufen", "", 2);
        buyItem.addMenuItem(BUY_ACTION);
        buyItem.setCallback(this);
        addItem(buyItem);

        // The info row is added only for a non-empty URL; otherwise infoItem stays null.
        if (product.url != null && product.url.length() > 0)
        {
            infoItem = new LabeledTextView("Mehr Info", "", 2);
            infoItem.addMenuItem(INFO_ACTION);
            infoItem.setCallback(this);
            addItem(infoItem);
        }

        ImageDialogView extraImage =  new ImageDialogView(Strings.msgLicenseSecureConnection, Images.loadImage("trust.png"), 2, "");

        addItem(extraImage);
	}

    // Callback from SelectionListener
    @Override
    public void onItemPicked(ListItem picked, DialogHost host)
    {
        if (picked == DialogHost.BACK_ITEM)
        {
            // While a purchase is pending, leaving is refused and only a warning is logged.
            if (updateButtons())
                Logger.warn("Ein Kauf ist gerade in Arbeit, bitte schlie\u00dfen den Kauf vorher ab!");   // Might interrupt purchase process
            else
                MainApp.getDisplay().show(navigator);
        }
        else if (picked == BUY_ACTION)
        {
            startPurchase(product);
        }
    }

    // Callback from LabeledTextView with menu action
    @Override
    public void onAction(ListItem picked, DialogView source)
    {
        // A buy can arrive here or through onItemPicked; the pending check in startPurchase keeps
        // it from starting twice.
        if (source == buyItem)
            startPurchase(product);

        if (source == infoItem)
            MessageDialogs.openUrl(product.url);
    }

    private boolean updateButtons()
    {
        // True while a title info is set on this page, which startPurchase uses to mark a pending
        // payment.
        return getTitleInfo() != null;
    }

    private void startPurchase(final Product product) {

        // The checks run in order: a pending purchase, then an existing licence, then a missing
        // price. Each one stops before any payment is dispatched.
        if (updateButtons())
        {
            Logger.warn("Ein Kauf ist bereits in Arbeit, bitte schlie\u00dfe diesen vorher ab.");
            return;
        }

        if (product.license != null)
        {
            MessageDialogs.showInfo("Hinweis", "F\u00fcr dieses Produkt ist auf deinem Telefon bereits eine Lizenz aktiv, ein Kauf ist nicht n\u00f6tig. (Code: " + product.license.getFlags() + ")");
            return;
        }

        if (product.price == null)
        {
            MessageDialogs.showInfo("Hinweis", "F\u00fcr dieses Produkt konnte der Preis nicht heruntergeladen werden, hast du eine Internetverbindung?");
            return;
        }

        // One-slot holder shared with PaymentTask and PaymentCallback to carry the transaction
        // back.
        final Transaction[] result = new Transaction[1];
        // Set before dispatch so that a second tap sees the purchase as pending; PaymentTask's
        // onCancel and onFinished clear it.
        setTitleInfo(new TitleSource("Warte auf Bezahlung..."));

        String message = "Produkt \"" + product.name + "\" um " + product.price.text + " kaufen?";
        Dispatcher.execute(new PaymentTask(this, true, "Frage", message, product, result));
	}

    void saveLicense(final Product product, Transaction trans)
   {
        // The licence is keyed by a hash of product.code, the same key LicenseQueryTask looks up
        // before saving.
        new LicenseSaver().save(TextUtil.hash(product.code), trans);
        ProductCatalog.getInstance().applyLicenses(LicenseManager.getInstance());
   }
}
