/*
 * Holds a single, lazily created list of products and works out which ones the user already owns
 * or should see first. applyLicenses maps every licence found in a key store onto a product by
 * key. filterProducts builds a sectioned display order of unlicensed products from region keys and
 * a position. getProductNames collects titles that are sent as price ids. The product objects are
 * shared and changed in place, so licence and price state set here is seen by every page holding
 * the array.
 */
package unnamed;

import java.util.Hashtable;

public class ProductCatalog
{
    private static ProductCatalog instance;
    private ProductListPage listPage;

    /**
     * getProducts returns this same array, so licence and price fields set on these entries last
     * for the life of the singleton.
     */
    private Product[] products = {
        new Product(LicenseKeys.PRIMARY_KEY, "P01", "HikeView Pro mit 3D", "Offline Karten mit Vorladen, alle Zoomstufen, 3D",   "http://hikeview.example/wiki/index.php/Produkt_HikeView_Vollversion", BoundingBox2.EMPTY, null),
        new Product(LicenseKeys.SECONDARY_KEY, "P05", "HikeView Tourenservice", "mehr als 70.000 Touren ",   "http://hikeview.example/wiki/index.php/Produkt_HikeView_Tourenservice", BoundingBox2.EMPTY, null),

        new Product(LicenseKeys.PREINSTALLED_KEY_5, "P07", "Wegweiser Komplett", "Wegweiser Wanderkarte von Deutschland, \u00d6sterreich, Nord-Italien",  "http://hikeview.example/wiki/index.php/Produkt_Wegweiser_Karte_Komplett", BoundingBox2.EMPTY, LicenseKeys.PREINSTALLED_KEY_1),
        new Product(LicenseKeys.PREINSTALLED_KEY_2, "P08", "Wegweiser Deutschland", "Wegweiser Wanderkarte von Deutschland",  "http://hikeview.example/wiki/index.php/Produkt_Wegweiser_Karte_Deutschland", new BoundingBox2(5.24f,47.1f,18f,55.0f), LicenseKeys.PREINSTALLED_KEY_1),
        new Product(LicenseKeys.PREINSTALLED_KEY_3, "P09", "Wegweiser \u00d6sterreich", "Wegweiser Wanderkarte von \u00d6sterreich",  "http://hikeview.example/wiki/index.php/Produkt_Wegweiser_Karte_\u00d6sterreich", new BoundingBox2(9.249f,46.328f,18f,48.983f), LicenseKeys.PREINSTALLED_KEY_1),
        new Product(LicenseKeys.PREINSTALLED_KEY_4, "P10", "Wegweiser Nord-Italien", "Wegweiser Wanderkarte von Nord-Italien",  "http://hikeview.example/wiki/index.php/Produkt_Wegweiser_Karte_Italien", new BoundingBox2(6.718f,43.373f,18f,47.043f), LicenseKeys.PREINSTALLED_KEY_1)
        };

	private ProductCatalog() { }

    public Product[] getProducts() { return products; }

    public void openProductList(LicenseKeys licenseKeys, DataBlob[] regionKeys)
    {
        listPage = new ProductListPage();
        listPage.showProductList(licenseKeys, regionKeys);
    }

    public void reset()
    {
    }

    public void applyLicenses(LicenseKeys input)
    {
        LicenseInfo[] licenses = input.findLicenses(null);
        // With no licenses found, no product keeps one.
        if (licenses == null)
            licenses = new LicenseInfo[0];

        // Licences are keyed by Product.keyOf; a later licence with the same key replaces an
        // earlier one in the map.
        Hashtable map = new Hashtable();
        for (int i = 0; i < licenses.length; i++)
            map.put(Product.keyOf(licenses[i]), licenses[i]);

        Product[] products = getProducts();

        for (int i = 0; i < products.length; i++)
        {
            Product product = products[i];
            // Every product is reassigned here, so a product whose licence is no longer in the
            // store ends up with null.
            product.license = (LicenseInfo)map.get(product.keyFor(true));

            // Fall back to the alternative key form
            if (product.license == null)
                product.license = (LicenseInfo)map.get(product.keyFor(false));
        }
    }

    public static ProductCatalog getInstance()
    {
        if (instance == null)
        {
            instance = new ProductCatalog();
        }
        return instance;
    }

    /**
     * Null entries and untitled products are skipped, so the returned array can be shorter than
     * the input.
     */
    public static String[] getProductNames(Product[] products)
    {
        PointList titles = new PointList();
        for (int i = 0; i < products.length; i++)
        {
            Product product = products[i];
            if (product != null && product.title != null)
                titles.add(product);
        }

        String[] ids = new String[titles.size()];

        for (int i = 0; i < ids.length; i++)
            ids[i] = ((Product)titles.get(i)).title;
        return ids;
    }

    /**
     * Reorder products by intrest
     */
    public static Product[] filterProducts(Product[] products, DataBlob[] regionKeys, GeoPoint position, boolean showInot)
    {
        // There are three groups: in region and at the position, in region but away from it, and
        // not in region. Licensed products go into no group and are left out of the result.
        PointList inRegion = new PointList();
        PointList inPosition = new PointList();
        PointList notInPosition = new PointList();

        // The first header is always output, and the second group always adds a blank header and a
        // second products header, even when the group holds no products.
        inRegion.add(new SectionHeaderProduct(Strings.labelProducts, ""));
        inPosition.add(new SectionHeaderProduct("", ""));
        inPosition.add(new SectionHeaderProduct(Strings.labelProducts, ""));

        for (int i = 0; i < products.length; i++)
        {
            Product product = products[i];
            boolean inArea = matchesRegion(product.regionKey, regionKeys);
            if (product.license == null)
            {
                // This is true only when a position and an area are both known and the area
                // excludes the position. Missing data counts as being in place.
                boolean inActive = (position != null && product.area != null && !product.area.contains(position));

                if (inArea)
                {
                    if (!inActive)
                        inRegion.add(product);
                    else
                        inPosition.add(product);
                }
                else notInPosition.add(product);
            }
        }

        // The groups are joined in order, keeping insertion order within each group.
        for (int i = 0; i < inPosition.size(); i++) inRegion.add(inPosition.get(i));
        for (int i = 0; i < notInPosition.size(); i++) inRegion.add(notInPosition.get(i));

        Product[] result = new Product[inRegion.size()];
        for (int i = 0; i < inRegion.size(); i++) result[i] = (Product)inRegion.get(i);

        return result;
    }

    /**
     * Compares productKey.length bytes from offset 0 of the product key against each region key's
     * data through TextUtil.regionMatches. A null product key, null regionKeys or null entries
     * never match.
     */
    private static boolean matchesRegion(byte[] productKey,  DataBlob[] regionKeys)
    {
        if (regionKeys != null)
        {
            for (int j = 0; j < regionKeys.length; j++)
                if (productKey != null && regionKeys[j] != null && TextUtil.regionMatches(productKey, 0, regionKeys[j].data, 0, productKey.length)) return true;
        }
        return false;
    }

}
