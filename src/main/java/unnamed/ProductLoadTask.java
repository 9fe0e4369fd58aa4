/*
 * Makes sure prices are known before opening a product's detail page. If the product already has a
 * price, or the device is offline, the task completes at once. Otherwise it requests prices for
 * all titled products on the list and lets PricesCallback apply them and complete. onFinished
 * clears the list's loading title, opens a new ProductDetailPage and stores it on the list page.
 */
package unnamed;

class ProductLoadTask extends BaseTask {

    final ProductListPage list;
    final Product product;
    final ProductListPage listPage;

    ProductLoadTask(final ProductListPage list, boolean modal, final Product product, final ProductListPage listPage)
    {
        super(modal);
        this.list = list;
        this.product = product;
        this.listPage = listPage;
    }

    @Override
    public void execute() throws Exception
    {
        if (product.price != null)
        {
            complete();
        }
        else
        {
            if (Services.getInstance().isOnline())
                Services.getInstance().submit(ProductCatalog.getProductNames(list.products), new PricesCallback(this));
            else
            {
                complete();
            }
        }
    }

    @Override
    public void onFinished()
    {
        list.setTitleInfo(null);
        try
        {
            // This still runs when no price was fetched; the detail page then shows the price as
            // not available.
            listPage.detailPage = new ProductDetailPage(listPage, product);
            MainApp.getDisplay().show(listPage.detailPage);
        }
        catch (Exception e)
        {
            Logger.showError("Error displaying product details.", e);
        }
    }
}
