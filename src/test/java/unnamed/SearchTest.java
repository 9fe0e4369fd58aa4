/*
 * Runs the app's place search through its search screen, issuing commands taken from static
 * ListItem fields of LocationSearchScreen. One test searches with the online pack against a local
 * store server and opens a hit on the map. The other writes a local pack of 20 places and pages
 * through its results. Both give the search time to finish with MapsListTest.idle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import fendelor.apps.navBrowser.NavBrowser;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import stubs.StoreServer;

/** The place search: the online pack finds the places, a pick shows it on the map. */
@RunWith(AppTestRunner.class)
public class SearchTest {
    @Test
    public void aPlaceFoundOnlineIsShownOnTheMap() throws Exception {
        StoreServer store = new StoreServer(TestMaps.STORE);
        // The server is stopped in finally, so a failing assertion does not leave it running for
        // other tests.
        try {
            // The map is installed before the activity starts, so the app comes up with it.
            TestMaps.install("Bern");
            NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
            Config.getInstance().set("store url", store.url());
            EngineTest.menu(app, Strings.menuLocalSearch);
            SearchScreen search = (SearchScreen) MainApp.getDisplay().getCurrent();
            // Checks the last pack in the list, the online one.
            search.packList.setItemChecked(search.packList.getCount() - 1, true);
            ((DialogAwareView) ReflectionHelpers.getField(search, "entryField")).setText("bern");
            search.onItemPicked((ListItem) ReflectionHelpers.getStaticField(LocationSearchScreen.class, "CMD_SEARCH"), search);
            MapsListTest.idle(600);
            CachedMenu results = search.menu;
            // The query "bern" yields exactly these two places, in this order.
            assertEquals(2, results.getCount());
            assertEquals("Bern", results.getItemText(0));
            assertEquals("Bernina", results.getItemText(1));

            results.selectedIndex = 0;
            // Picking row 0 moves the map to the place; its centre must lie within 0.002 degrees
            // of these coordinates.
            search.onItemPicked(ChoiceList.SELECT_ITEM, results);
            MapsListTest.idle(600);
            assertEquals(46.948, MainApp.mapView.getCenter().getLatitude(), 0.002);
            assertEquals(7.447, MainApp.mapView.getCenter().getLongitude(), 0.002);
        } finally {
            store.stop();
        }
    }

    @Test
    public void aLocalPackPagesBySixteenForwardAndBack() throws Exception {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        File pack = new File(TextUtil.normalizePath(Platform.getCurrent().getFolder("search")), "test");
        pack.mkdirs();
        StringBuilder places = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            // One line per place, name then (latitude;longitude): for i = 3 the line is Ort
            // 03(46.03;7.40).
            places.append(String.format("Ort %02d(46.%02d;7.40)\n", i, i));
        }
        Files.write(new File(pack, "places.txt").toPath(), places.toString().getBytes("UTF-8"));
        EngineTest.menu(app, Strings.menuLocalSearch);
        SearchScreen search = (SearchScreen) MainApp.getDisplay().getCurrent();
        search.packList.setItemChecked(0, true);
        ((DialogAwareView) ReflectionHelpers.getField(search, "entryField")).setText("ort");
        search.onItemPicked((ListItem) ReflectionHelpers.getStaticField(LocationSearchScreen.class, "CMD_SEARCH"), search);
        MapsListTest.idle(400);
        // The first page shows 16 of the 20 places plus one more row, 17 rows in all, with Ort 01
        // first.
        assertEquals(17, search.menu.getCount());
        assertEquals("Ort 01", search.menu.getItemText(0));
        search.onItemPicked((ListItem) ReflectionHelpers.getStaticField(LocationSearchScreen.class, "CMD_NEXT"), search.menu);
        // After Next, Ort 17 sits at index 1, behind another row at index 0.
        assertEquals("Ort 17", search.menu.getItemText(1));
        search.onItemPicked((ListItem) ReflectionHelpers.getStaticField(LocationSearchScreen.class, "CMD_PREV"), search.menu);
        // Previous goes back to the first page, and Next then gives the same second page again.
        assertEquals("Ort 01", search.menu.getItemText(0));
        search.onItemPicked((ListItem) ReflectionHelpers.getStaticField(LocationSearchScreen.class, "CMD_NEXT"), search.menu);
        assertEquals("Ort 17", search.menu.getItemText(1));
    }
}
