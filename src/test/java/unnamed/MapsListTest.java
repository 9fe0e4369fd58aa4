package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fendelor.apps.navBrowser.NavBrowser;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import stubs.StoreServer;

/** The maps list with the store's maps, downloading and opening a map, preloading its tiles. */
@RunWith(AppTestRunner.class)
public class MapsListTest {
    StoreServer store;
    NavBrowser app;

    @Before
    public void start() throws Exception {
        store = new StoreServer(TestMaps.STORE);
        app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        Config.getInstance().set("store url", store.url());
    }

    @After
    public void stop() {
        store.stop();
    }

    static void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    File local(String path) {
        return new File(app.getExternalFilesDir(null), "maps/" + path);
    }

    @Test
    public void aStoreMapIsListedDownloadedOpenedAndPreloaded() throws Exception {
        EngineTest.menu(app, Strings.menuMaps);
        idle(500);
        ChoiceList list = (ChoiceList) MainApp.getDisplay().getCurrent();
        assertEquals("Bern", list.getItemText(0));
        assertEquals("Schweiz", Config.getInstance().get("maps_group").split(",")[0]);

        list.selectedIndex = 0;
        list.listener.onItemPicked((ListItem) ReflectionHelpers.getStaticField(AbstractMapManager.class, "headerItem"), list);
        idle(600);
        assertEquals("Bern", MainApp.game.getMap().name);
        assertTrue(local("Bern/map.txt").isFile());
        for (File tile : local("Bern/12").listFiles()) {
            tile.delete();
        }
        FileTask.clearCache();

        MainApp.showMainScreen();
        EngineTest.menu(app, Strings.menuSaveMapArea);
        MapPreloadScreen preload = (MapPreloadScreen) MainApp.getDisplay().getCurrent();
        preload.onItemPicked((ListItem) ReflectionHelpers.getStaticField(MapPreloadScreen.class, "startItem"), preload);
        for (int i = 0; i < 100 && preload.isShown(); i++) {
            idle(20);
        }
        File[] tiles = local("Bern/12").listFiles();
        assertTrue(tiles.length > 0);
        for (File tile : tiles) {
            assertTrue(tile.getName(), new File(TestMaps.STORE, "Bern/12/" + tile.getName()).isFile());
        }
    }
}
