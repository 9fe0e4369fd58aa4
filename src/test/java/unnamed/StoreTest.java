package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import fendelor.apps.navBrowser.NavBrowser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The store: the product list, a product page with its price, buying answered unpaid. */
@RunWith(AppTestRunner.class)
public class StoreTest {
    @Test
    public void aProductPageShowsItsPriceAndBuyingIsAnsweredUnpaid() throws Exception {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        EngineTest.menu(app, Strings.menuStoreCards);
        MapsListTest.idle(300);
        ProductListPage list = (ProductListPage) MainApp.getDisplay().getCurrent();
        Product[] products = ProductCatalog.getInstance().getProducts();
        assertEquals(products.length, list.getCount());
        assertEquals(products[0].name, list.getItemText(0));

        list.selectedIndex = 0;
        list.onItemPicked(list.defaultItem, list);
        MapsListTest.idle(400);
        ProductDetailPage page = (ProductDetailPage) MainApp.getDisplay().getCurrent();
        assertNotNull(products[0].price);
        page.onAction(null, (DialogView) ReflectionHelpers.getField(page, "buyItem"));
        MapsListTest.idle(300);
        Alert ask = (Alert) MainApp.getDisplay().getCurrent();
        assertEquals("Frage", ReflectionHelpers.getField(ask, "title"));
        page.onItemPicked(DialogHost.BACK_ITEM, page);
        assertTrue("Back is refused while the purchase is pending", page.isShown());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MapsListTest.idle(400);
        assertNull(LicenseManager.getInstance().findLicense(LicenseKeys.PRIMARY_KEY.data));
    }
}
