/*
 * Product list screen. showProductList remembers the calling screen and key store, shows itself
 * with a loading title, reads the position only when region keys are given, and hands the work to
 * ProductListLoadTask. Picking a product row starts ProductLoadTask, which fetches prices if
 * needed and opens the detail page. The update action queries restored purchases through
 * LicenseQueryTask, and the refresh action opens the key store's licence dialog. The
 * package-visible products field is read and replaced by those tasks.
 */
package unnamed;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class ProductListPage extends CachedMenu implements SelectionListener
{
    private static final ListItem BUY_ACTION = new ListItem(Strings.buttonBuy, 5, 1);
    private static final ListItem UPDATE_ACTION = new ListItem(Strings.menuUpdate, 1, 1);
    private static final ListItem REFRESH_ACTION = new ListItem(Strings.buttonReload, 1, 2);

    /**
     * May hold SectionHeaderProduct rows. Indexes match menu rows because showProducts inserts one
     * entry per element, in order.
     */
    Product[] products;
    private DialogHost navigator;
    private LicenseKeys region;
    ProductDetailPage detailPage;

    public ProductListPage()
    {
        super(Strings.labelProducts, 3);

        addMenuItem(DialogHost.BACK_ITEM);
        // The update action is offered only to premium users.
        if (Services.getInstance().isPremium())
            addMenuItem(UPDATE_ACTION);
        addMenuItem(REFRESH_ACTION);

        setDefaultItem(BUY_ACTION);
        setItemListener(this);
    }

    private void loadProductDetails(final Product product)
    {
        try {

            setTitleInfo(new TitleSource(Strings.msgLoadingProductInfo));
            Dispatcher.execute(new ProductLoadTask(this, true, product, this));

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void showProductList(LicenseKeys inputs, DataBlob[] regionKeys)
    {
        region = inputs;
        navigator = MainApp.getDisplay().getCurrent();
        setTitleInfo(new TitleSource(Strings.msgLoadingProductInfo));
        MainApp.getDisplay().show(this);

        GeoPoint currentLocation = null;

        // The position is used only for filtering, so it is not fetched without region keys. A
        // failed lookup leaves it null, which filterProducts treats as being in place for every
        // product.
        if (regionKeys != null && regionKeys.length > 0)
        {
            try
            {
                currentLocation = Platform.getCurrent().getLocationTracker().getPosition();
            }
            catch (Exception e)
            {
                Logger.error("Get currentLocation failed!", e);
            }
        }

        Dispatcher.execute(new ProductListLoadTask(this, inputs, regionKeys, currentLocation));
    }

    // Callback from SelectionListener
    @Override
    public void onItemPicked(ListItem picked, DialogHost host)
    {
        // Exceptions here are shown, so a bad pick never escapes the listener.
        try {

            if (picked == DialogHost.BACK_ITEM)
            {
                MainApp.getDisplay().show(navigator);
                return;
            }

            if  (picked == UPDATE_ACTION)
            {
                loadProducts();
                return;
            }

            if  (picked == REFRESH_ACTION)
            {
                region.showLicenseDialog();
                return;
            }

            int idx = getSelectedIndex();

            // An index outside products is only logged. Header rows are ignored, so only real
            // products open details.
            if (idx >= 0 && idx < products.length)
            {
                Product product = products[idx];
                if (product instanceof SectionHeaderProduct) return;

                if (picked == BUY_ACTION)
                {
                    loadProductDetails(product);
                }
            }
            else
                Logger.warn("No product selected! (" + idx + ")");

        } catch (Exception e) {
            setTitleInfo(null);
            Logger.showError(Strings.titleError, e);
        }
    }

    private void loadProducts() throws Exception
    {
        setTitleInfo(new TitleSource(Strings.menuUpdate +"..."));
        // Collects the products whose licences LicenseQueryTask restores.
        Vector found = new Vector();

        Services.getInstance().submit(new LicenseQueryTask(this, found, this));
    }

    /**
     * Matches prices to products by product title against price id; products with no matching
     * price keep the one they have.
     */
    static void applyPriceInfo(Product[] products, PriceInfo[] prices)
    {
        // A later price with the same id replaces an earlier one. For example, a product titled
        // P01 gets the price whose id is P01, and a product with no match keeps its current price.
        Hashtable map = new Hashtable();
        for (int i = 0; i < prices.length; i++)
            map.put(prices[i].id, prices[i]);

        for (int i = 0; i < products.length; i++)
            if (products[i].title != null && map.get(products[i].title) != null) products[i].price = (PriceInfo)map.get(products[i].title);
    }

    /** Shows a row for each product, with its licence state. */
    void showProducts()
    {
        refresh();
        // A null products array leaves the list empty.
        if (products != null) for (int i = 0; i < products.length; i++) insertEntry(buildListItem(products[i]));
    }

    static MenuEntry buildListItem(Product product)
    {
        MenuEntry result;
        if (product instanceof SectionHeaderProduct)
            result = new MenuEntry(product.name, null, "");
        else
        {
            // The icon shows whether the product is licensed.
            Image image = Images.loadImage((product.license == null) ? "e_lock.png" : "ae_lock.png");
            String endDate = "";
            try {
                       if (product.license != null)
                {
                    // The end time is read as epoch milliseconds by Date; zero or less means no
                    // end date line is added.
                    long time  = product.license.getEndTime();
                    if (time > 0)
                    {
                        Date date = new Date(time);
                        endDate = "\n" + Strings.labelLicenseValidUntil + " " + DateFormats.format(date);
                    }
                }
            }
            catch (Exception e) { Logger.error("EndDate Parsing", e); }
            result = new MenuEntry(product.name, image, product.description + endDate);
        }
        return result;
    }

}
