package unnamed;

import static org.junit.Assert.assertEquals;

import fendelor.apps.navBrowser.NavBrowser;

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
        try {
            TestMaps.install("Bern");
            NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
            Config.getInstance().set("store url", store.url());
            EngineTest.menu(app, Strings.menuLocalSearch);
            SearchScreen search = (SearchScreen) MainApp.getDisplay().getCurrent();
            search.packList.setItemChecked(search.packList.getCount() - 1, true);
            ((DialogAwareView) ReflectionHelpers.getField(search, "entryField")).setText("bern");
            search.onItemPicked((ListItem) ReflectionHelpers.getStaticField(LocationSearchScreen.class, "CMD_SEARCH"), search);
            MapsListTest.idle(600);
            CachedMenu results = search.menu;
            assertEquals(2, results.getCount());
            assertEquals("Bern", results.getItemText(0));
            assertEquals("Bernina", results.getItemText(1));

            results.selectedIndex = 0;
            search.onItemPicked(ChoiceList.SELECT_ITEM, results);
            MapsListTest.idle(600);
            assertEquals(46.948, MainApp.game.getCenter().getLatitude(), 0.002);
            assertEquals(7.447, MainApp.game.getCenter().getLongitude(), 0.002);
        } finally {
            store.stop();
        }
    }
}
