/*
 * Drives the app's maps list against a local store server and checks what the list shows, what
 * settings it stores and what it leaves on disk. Each test opens the list from the main menu and
 * waits on the main looper with idle. Row commands go through pick, which takes the command
 * objects from static fields of AbstractMapManager by name. Downloaded maps land in the app's
 * external files folder under maps, which local resolves. start and stop bring up and tear down
 * the store server and the default uncaught-exception handler around every test, so a worker
 * thread that throws fails the test in stop.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import fendelor.apps.navBrowser.NavBrowser;

import java.io.File;
import java.nio.file.Files;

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

    /** What a worker thread threw; on Android it would end the app. */
    Throwable crash;

    @Before
    public void start() throws Exception {
        // Set before the activity is built, so threads started during its setup are caught as
        // well.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crash = error);
        store = new StoreServer(TestMaps.STORE);
        app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        // Points the app at this test's server before any test opens the maps list.
        Config.getInstance().set("store url", store.url());
    }

    @After
    public void stop() {
        store.stop();
        // Restored before the assertion, so a failing test does not leave the handler behind for
        // later tests.
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertNull(crash);
    }

    /**
     * Lets background work run in real time while Robolectric handles queued main-thread messages.
     * It runs ms / 20 rounds of a 20 ms sleep and one looper run: idle(600) makes 30 rounds, and
     * any ms below 20 makes none.
     */
    static void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Reads the static ListItem of AbstractMapManager that has exactly this field name, such as
     * "headerItem"; a wrong name makes the reflection call fail.
     */
    static ListItem item(String name) {
        return (ListItem) ReflectionHelpers.getStaticField(AbstractMapManager.class, name);
    }

    /** Picks the row option or command on the row of the maps list, then waits for its task. */
    static Object pick(int row, String item) throws InterruptedException {
        ChoiceList list = (ChoiceList) MainApp.getDisplay().getCurrent();
        // The row is selected before the listener runs, since the command acts on the selected
        // row.
        list.selectedIndex = row;
        list.listener.onItemPicked(item(item), list);
        idle(600);
        // The screen shown after the task. It is null once the list has closed; otherwise it may
        // be a dialog or another list.
        return MainApp.getDisplay().getCurrent();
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
        // The first entry of maps_group begins with its group name;
        // groupUnlinkAndDeleteGroupAreStored checks the whole value.
        assertEquals("Schweiz", Config.getInstance().get("maps_group").split(",")[0]);

        list.selectedIndex = 0;
        // Picking the header of row 0 downloads the store's Bern map, opens it and closes the
        // list, as the next three assertions check.
        list.listener.onItemPicked((ListItem) ReflectionHelpers.getStaticField(AbstractMapManager.class, "headerItem"), list);
        idle(600);
        assertEquals("Bern", MainApp.mapView.getMap().name);
        assertTrue(local("Bern/map.txt").isFile());
        assertNull(MainApp.getDisplay().getCurrent());
        // Empties the local folder 12, so the preload below has to fetch its tiles from the store
        // again.
        for (File tile : local("Bern/12").listFiles()) {
            FileTask.delete(tile.getPath());
        }

        // Save Map: Area fetches the deleted tiles again; a second time they are cached.
        int count = preload().length;
        assertTrue(count > 0);
        // The alert gives fetched tiles, then cached ones. Here all count tiles came from the
        // store and none from the cache.
        assertEquals(Strings.menuSaveMapArea + ": " + count + " " + Strings.statusLoaded + "0 " + Strings.statusCached, LicenceTest.alertText());
        for (File tile : local("Bern/12").listFiles()) {
            // Every fetched tile has a file of the same name in the store's folder; the tile name
            // is the failure message.
            assertTrue(tile.getName(), new File(TestMaps.STORE, "Bern/12/" + tile.getName()).isFile());
        }
        assertEquals(count, preload().length);
        // The second run fetches 0 tiles and finds all count tiles cached.
        assertEquals(Strings.menuSaveMapArea + ": 0 " + Strings.statusLoaded + count + " " + Strings.statusCached, LicenceTest.alertText());
    }

    /** Saves the area of the map on screen from the main menu; the tiles that are there then. */
    File[] preload() throws Exception {
        // Returns to the map first, since Save Map: Area is picked from the main menu.
        MainApp.showMainScreen();
        EngineTest.menu(app, Strings.menuSaveMapArea);
        MapPreloadScreen preload = (MapPreloadScreen) MainApp.getDisplay().getCurrent();
        preload.onItemPicked((ListItem) ReflectionHelpers.getStaticField(MapPreloadScreen.class, "startItem"), preload);
        // Waits until the preload screen closes, for at most 100 rounds of idle(20), about 2 s.
        for (int i = 0; i < 100 && preload.isShown(); i++) {
            idle(20);
        }
        return local("Bern/12").listFiles();
    }

    @Test
    public void aFaultyLocalMapLeavesTheOthersListedAndShowsTheError() throws Exception {
        TestMaps.copy(new File(TestMaps.STORE, "Bern"), local("Bern"));
        local("Bad").mkdirs();
        // Writes a descriptor that the app must reject, while the list must still come up.
        Files.write(local("Bad/map.txt").toPath(), "layer=12;OSM,12;256;x\n".getBytes());
        EngineTest.menu(app, Strings.menuMaps);
        idle(500);
        assertEquals(Strings.titleError + ": " + Strings.msgFaultyMapDescriptor + " Bad ", LicenceTest.alertText());
        // Back closes the error alert and leaves the list, which still shows Bern.
        UiLayerTest.back(app);
        assertEquals("Bern", ((ChoiceList) MainApp.getDisplay().getCurrent()).getItemText(0));
    }

    @Test
    public void theHelpLinkOpensAndBackClosesTheList() throws Exception {
        EngineTest.menu(app, Strings.menuMaps);
        idle(500);
        // Row 0's help command opens a dialog. Its positive button then brings up a context menu
        // holding the online help entry.
        MenuDialog help = (MenuDialog) pick(0, "helpItem");
        help.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        UiLayerTest.pickContextMenu(Strings.buttonOnlineHelp);
        // The help page opens as a view intent for another activity, while the list stays current.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("http://wiki.example/"));
        assertTrue(MainApp.getDisplay().getCurrent() instanceof ChoiceList);
        UiLayerTest.back(app);
        assertNull(MainApp.getDisplay().getCurrent());
    }

    @Test
    public void groupUnlinkAndDeleteGroupAreStored() throws Exception {
        EngineTest.menu(app, Strings.menuMaps);
        idle(500);
        // maps_group holds each group as its name followed by its maps, comma separated and ended
        // by a semicolon: here group Schweiz with the map Bern.
        assertEquals("Schweiz,Bern;", Config.getInstance().get("maps_group"));
        ChoiceList list = (ChoiceList) pick(0, "unlinkItem");
        // Unlinking row 0's map from its only group empties the setting and removes the Schweiz
        // header from the list.
        assertEquals("", Config.getInstance().get("maps_group"));
        assertEquals(-1, ((CachedMenu) list).indexOfLabel("Schweiz"));

        GroupSelector groups = (GroupSelector) pick(0, "groupItem");
        // New Group asks for a name in a text form, and the default command confirms it.
        groups.onItemPicked((ListItem) ReflectionHelpers.getStaticField(GroupSelector.class, "NEW_GROUP"), groups);
        TextInputForm name = (TextInputForm) MainApp.getDisplay().getCurrent();
        name.field.setText("Ferien");
        name.onItemPicked(MainApp.defaultCommand, name);
        // The map of row 0 now forms group Ferien, stored as Ferien,Bern;.
        assertEquals("Ferien,Bern;", Config.getInstance().get("maps_group"));
        list = (ChoiceList) MainApp.getDisplay().getCurrent();
        int header = ((CachedMenu) list).indexOfLabel("Ferien");
        assertEquals("Ferien", list.getItemText(header));

        // Delete on the group's header row drops the group from the setting again.
        pick(header, "deleteItem");
        assertEquals("", Config.getInstance().get("maps_group"));
    }

    @Test
    public void uncheckedRemovesALocalMapCheckedFetchesItAndAFailingStoreShowsTheError() throws Exception {
        // Clears the open map, so no open map holds the Bern folder when the folder is removed.
        ReflectionHelpers.setStaticField(MapOpener.class, "current", null);
        TestMaps.copy(new File(TestMaps.STORE, "Bern"), local("Bern"));
        EngineTest.menu(app, Strings.menuMaps);
        idle(500);
        pick(0, "reloadItem");
        // Unchecking row 0 after a reload removes the local copy of the map.
        pick(0, "uncheckedItem");
        idle(600);
        assertEquals("Bern", ((ChoiceList) MainApp.getDisplay().getCurrent()).getItemText(0));
        // The local folder is gone, yet Bern stays listed as a store map, first in the cached
        // list.
        assertTrue(!local("Bern").exists());
        assertTrue(MapArchive.listCached(3)[0].isRemote());

        // With the server stopped, opening the store map fails with an information alert.
        store.stop();
        pick(0, "headerItem");
        assertEquals(Strings.titleInformation + ": " + Strings.msgMapCouldNotOpen, LicenceTest.alertText());

        // A new server needs its URL stored again before the list is reopened.
        store = new StoreServer(TestMaps.STORE);
        Config.getInstance().set("store url", store.url());
        EngineTest.menu(app, Strings.menuMaps);
        idle(500);
        // Checking the row downloads the map again and opens it.
        pick(0, "checkedItem");
        assertTrue(local("Bern/map.txt").isFile());
        assertEquals("Bern", MainApp.mapView.getMap().name);
    }
}
