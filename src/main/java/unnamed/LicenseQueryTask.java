package unnamed;

import java.util.Vector;

/**
 * Holds the list page and the collection vector for a license query.
 */
class LicenseQueryTask implements LicenseQueryListener
{
    final ProductListPage owner;
    final Vector found;
    final ProductListPage page;

    LicenseQueryTask(final ProductListPage owner, final Vector found, final ProductListPage page)
    {
        this.owner = owner;
        this.found = found;
        this.page = page;
    }

    /**
     * Stores a licence for each restored purchase of a listed product that has none yet, then
     * shows the rows with their licences and ends the update.
     */
    public void onRestored(Transaction[] purchases)
    {
        for (int i = 0; i < purchases.length; i++)
        {
            for (int j = 0; j < owner.products.length; j++)
            {
                Product product = owner.products[j];
                if (product.title != null && product.title.equals(purchases[i].transactionId)
                        && LicenseManager.getInstance().findLicense(TextUtil.hash(product.code)) == null)
                {
                    new LicenseSaver().save(TextUtil.hash(product.code), purchases[i]);
                    found.addElement(product);
                }
            }
        }
        ProductCatalog.getInstance().applyLicenses(LicenseManager.getInstance());
        page.showProducts();
        page.setTitleInfo(null);
    }
}
