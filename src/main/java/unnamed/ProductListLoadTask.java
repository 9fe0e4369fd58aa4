/*
 * Background task that prepares the list page's products. It resets the catalog, applies licences
 * from the given key store when one is present, takes the catalog array and, if region filters are
 * given, reorders it with filterProducts. onFinished then shows the rows, reports any error and
 * clears the loading title.
 */
package unnamed;

class ProductListLoadTask extends BaseTask
{
    final ProductListPage page;
    final LicenseKeys region;
    final DataBlob[] filters;
    final GeoPoint location;

    ProductListLoadTask(final ProductListPage page, LicenseKeys region, DataBlob[] filters, GeoPoint location)
    {
        super();
        this.page = page;
        this.region = region;
        this.filters = filters;
        this.location = location;
    }

    @Override
    public void execute()
    {
        ProductCatalog catalog = ProductCatalog.getInstance();
        catalog.reset();

        if (region != null) catalog.applyLicenses(region);

        page.products = ProductCatalog.getInstance().getProducts();
        if (filters != null && filters.length > 0)
            page.products = ProductCatalog.filterProducts(page.products, filters, location, false);
    }

    @Override
    public void onFinished()
    {
        page.showProducts();
        if (error != null) Logger.showError("Error retrieving product-information.", error);
        page.setTitleInfo(null);
    }
}
