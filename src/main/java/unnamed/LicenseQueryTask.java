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
}
