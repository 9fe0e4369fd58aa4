/*
 * Drives the store screens of a started NavBrowser from the main menu and checks them against
 * ProductCatalog, LicenseManager and the BillingService singleton. Each test opens the product
 * list, picks the first row to reach its ProductDetailPage, and presses the page's private Buy or
 * Info entries by passing them, read by reflection, as the source of onAction. A purchase asks a
 * question that must be answered with the positive button. BillingService is unpaid by default,
 * and that paid flag is state shared by all tests, so a test that sets it must reset it. The first
 * row's lock image shows whether the product is owned.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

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
        // setup() runs the Activity through its start so that MainApp and its display exist before
        // the menu is used.
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        EngineTest.menu(app, Strings.menuStoreCards);
        // The menu action changes the screen, so the test idles before it reads the current screen
        // and casts it.
        MapsListTest.idle(300);
        ProductListPage list = (ProductListPage) MainApp.getDisplay().getCurrent();
        Product[] products = ProductCatalog.getInstance().getProducts();
        // The list has one row per catalog product, in catalog order, so row 0 names products[0].
        assertEquals(products.length, list.getCount());
        assertEquals(products[0].name, list.getItemText(0));

        // Setting selectedIndex and then picking defaultItem behaves like choosing the row, and it
        // opens that product's page.
        list.selectedIndex = 0;
        list.onItemPicked(list.defaultItem, list);
        MapsListTest.idle(400);
        ProductDetailPage page = (ProductDetailPage) MainApp.getDisplay().getCurrent();
        assertNotNull(products[0].price);
        // buyItem is private, so it is fetched by reflection and handed over as the view that was
        // acted on.
        page.onAction(null, (DialogView) ReflectionHelpers.getField(page, "buyItem"));
        MapsListTest.idle(300);
        Alert ask = (Alert) MainApp.getDisplay().getCurrent();
        assertEquals("Frage", ReflectionHelpers.getField(ask, "title"));
        // While the question is open, Back on the page is refused, so the page stays shown.
        page.onItemPicked(DialogHost.BACK_ITEM, page);
        assertTrue("Back is refused while the purchase is pending", page.isShown());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MapsListTest.idle(400);
        // BillingService answers the purchase as unpaid, so no licence may be stored under the
        // hash of the product code.
        assertNull(LicenseManager.getInstance().findLicense(TextUtil.hash(products[0].code)));
    }

    /**
     * Opens the page of the first product, with the same steps as the test above, and returns it.
     * The app must already be started, because the store is reached through its menu.
     */
    static ProductDetailPage openProduct(NavBrowser app) throws Exception {
        EngineTest.menu(app, Strings.menuStoreCards);
        MapsListTest.idle(300);
        ProductListPage list = (ProductListPage) MainApp.getDisplay().getCurrent();
        list.selectedIndex = 0;
        list.onItemPicked(list.defaultItem, list);
        MapsListTest.idle(400);
        return (ProductDetailPage) MainApp.getDisplay().getCurrent();
    }

    /**
     * Reads the adapter's private items list and returns the action image of row 0. The tests
     * expect e_lock.png for a product not owned and ae_lock.png for one that is bought.
     */
    static Image lockOfFirstRow() {
        ProductListPage list = (ProductListPage) MainApp.getDisplay().getCurrent();
        Object adapter = ReflectionHelpers.getField(list, "listAdapter");
        return ((ItemEntry) ((java.util.List) ReflectionHelpers.getField(adapter, "items")).get(0)).action;
    }

    @Test
    public void aPaidPurchaseSavesTheLicenceAndOpensTheLockAndMoreInfoOpensTheProductPage() throws Exception {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        ProductDetailPage page = openProduct(app);
        // The Info entry starts an ACTION_VIEW Intent that carries the product's url and leaves
        // the page open.
        page.onAction(null, (DialogView) ReflectionHelpers.getField(page, "infoItem"));
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, info.getAction());
        assertEquals(ProductCatalog.getInstance().getProducts()[0].url, info.getDataString());
        // Back returns to the list, and the first product is still shown as not owned.
        page.onItemPicked(DialogHost.BACK_ITEM, page);
        assertEquals(Images.loadImage("e_lock.png"), lockOfFirstRow());

        // Only after this call does a purchase succeed. The finally block sets it back so that
        // later tests see unpaid purchases again.
        stubs.BillingService.getInstance().setPaid(true);
        try {
            page = openProduct(app);
            page.onAction(null, (DialogView) ReflectionHelpers.getField(page, "buyItem"));
            MapsListTest.idle(300);
            ((Alert) MainApp.getDisplay().getCurrent()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            MapsListTest.idle(400);
            // the bought product is not for sale again
            page.onAction(null, (DialogView) ReflectionHelpers.getField(page, "buyItem"));
            MapsListTest.idle(300);
            // A second Buy on an owned product brings a notice instead of the purchase question.
            assertEquals("Hinweis", ReflectionHelpers.getField(MainApp.getDisplay().getCurrent(), "title"));
        } finally {
            stubs.BillingService.getInstance().setPaid(false);
        }
        // Licences are looked up by the hash of the product code, and the same key is used below.
        byte[] content = TextUtil.hash(ProductCatalog.getInstance().getProducts()[0].code);
        // Exactly one licence exists after the single paid purchase.
        assertEquals(1, LicenseManager.getInstance().findLicenses(content).length);
        // Returning to the main screen and opening the store again rebuilds the list, so the row
        // now shows the owned lock.
        MainApp.showMainScreen();
        EngineTest.menu(app, Strings.menuStoreCards);
        MapsListTest.idle(300);
        assertEquals(Images.loadImage("ae_lock.png"), lockOfFirstRow());

        // deleted licences show as gone; Update restores the purchase once, however often it runs
        MainApp.showMainScreen();
        EngineTest.menu(app, Strings.menuDeleteLicenses);
        ((Alert) MainApp.getDisplay().getCurrent()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MapsListTest.idle(400);
        MainApp.showMainScreen();
        EngineTest.menu(app, Strings.menuStoreCards);
        MapsListTest.idle(300);
        assertEquals(Images.loadImage("e_lock.png"), lockOfFirstRow());
        // UPDATE_ACTION is a private static item of ProductListPage, so it is read by reflection.
        ListItem update = (ListItem) ReflectionHelpers.getStaticField(ProductListPage.class, "UPDATE_ACTION");
        // Update runs twice. The second run must neither add a second licence for the same
        // purchase nor lose the owned lock.
        for (int i = 0; i < 2; i++) {
            ProductListPage list = (ProductListPage) MainApp.getDisplay().getCurrent();
            list.onItemPicked(update, list);
            MapsListTest.idle(300);
            assertEquals(Images.loadImage("ae_lock.png"), lockOfFirstRow());
            assertEquals(1, LicenseManager.getInstance().findLicenses(content).length);
        }
    }
}
