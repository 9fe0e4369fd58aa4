package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import fendelor.apps.navBrowser.NavBrowser;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Tracks: the .trk file, loading from track management, a new track, the track on the map. */
@RunWith(AppTestRunner.class)
public class TrackTest {
    NavBrowser app;
    String walk;

    @Before
    public void start() throws Exception {
        TestMaps.install("Bern");
        app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        walk = TrackManagementDialog.getTracksDir() + "walk.trk";
        Handler2 track = new Handler2(true, walk, false);
        track.add(new Job(46.950, 7.440, 540f, 1000L, "Start", 1));
        track.add(new Job(46.952, 7.445, 545.5f, 2000L, null, 0));
        track.add(new Job(46.949, 7.452, 550f, 3000L, "End; here", 2));
        track.save();
    }

    /** Picks the row of the track management list. */
    void pickTrackAction(int row) throws InterruptedException {
        EngineTest.menu(app, Strings.menuTrackManagement);
        ChoiceList actions = (ChoiceList) MainApp.getDisplay().getCurrent();
        actions.selectedIndex = row;
        actions.listener.onItemPicked(ChoiceList.SELECT_ITEM, actions);
        MapsListTest.idle(300);
    }

    @Test
    public void aSavedTrackLoadsWithTheSamePoints() {
        Handler2 loaded = new Handler2(walk);
        assertEquals(3, loaded.size());
        assertEquals(46.952, loaded.get(1).getLatitude(), 1e-9);
        assertEquals(7.452, loaded.get(2).getLongitude(), 1e-9);
        assertEquals(545.5f, loaded.get(1).getAltitude(), 1e-3);
        assertEquals(3000L, loaded.get(2).time);
        assertEquals("Start", loaded.get(0).name);
        assertEquals("End, here", loaded.get(2).name);
        assertEquals(2, loaded.get(2).marks);
    }

    @Test
    public void aTrackLoadedFromTrackManagementIsTheMapsCurrentTrack() throws Exception {
        pickTrackAction(0);
        ChoiceList files = (ChoiceList) MainApp.getDisplay().getCurrent();
        assertTrue(files.listener instanceof TrackFileChooser);
        for (int i = 0; i < files.getCount(); i++) {
            if (files.getItemText(i).startsWith("walk")) {
                files.selectedIndex = i;
            }
        }
        files.listener.onItemPicked(files.defaultItem, files);
        MapsListTest.idle(800);
        Handler2 current = MainApp.instance.mapScreen.track;
        assertNotNull(current);
        assertSame(current, Platform.getCurrent().getRouter().getCurrentRoute());
        assertEquals(3, current.size());
    }

    @Test
    public void followingTheTrackSnapsNearItAndAFixFarOffIsOffTrack() throws Exception {
        TrackView.show(new Handler2(walk), false);
        MapsListTest.idle(100);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        EngineTest.menu(app, Strings.menuGpsOnOff);
        long now = System.currentTimeMillis();
        StatisticsTest.fix(manager, 46.9511, 7.4425, now);
        MapScreen pane = MainApp.instance.mapScreen;
        assertFalse((Boolean) ReflectionHelpers.getField(pane, "stuck"));
        assertEquals(1, pane.segid);
        StatisticsTest.fix(manager, 46.9400, 7.4425, now + 600000);
        assertTrue((Boolean) ReflectionHelpers.getField(pane, "stuck"));
        EngineTest.menu(app, Strings.menuGpsOnOff);
    }

    @Test
    public void aNewTrackAsksBeforeOverwritingIsEditedOnTheMapAndSaved() throws Exception {
        pickTrackAction(2);
        TextInputForm form = (TextInputForm) MainApp.getDisplay().getCurrent();
        form.field.setText("walk");
        form.onItemPicked(MainApp.defaultCommand, form);
        Alert ask = (Alert) MainApp.getDisplay().getCurrent();
        assertEquals(Strings.titleCaution, ReflectionHelpers.getField(ask, "title"));
        ask.itemListener.onItemPicked(MessageDialogs.helpCommand, ask);
        MapsListTest.idle(300);
        Handler2 edited = MainApp.instance.mapScreen.track;
        assertEquals(walk, edited.getPath());
        assertEquals(0, edited.size());
        assertTrue(MainApp.instance.mapScreen.isTracking());
        assertTrue(!new File(Crypto.normalizePath(walk)).exists());

        MapScreen pane = MainApp.instance.mapScreen;
        pane.onKey(javax.microedition.lcdui.Canvas.FIRE, 0);
        MainApp.game.centerOn(MainApp.game.cursorX() + 120, MainApp.game.cursorY() + 40);
        pane.onKey(javax.microedition.lcdui.Canvas.FIRE, 0);
        assertEquals(2, edited.size());
        pickTrackAction(5);
        Handler2 saved = new Handler2(walk);
        assertEquals(2, saved.size());
        assertEquals(edited.get(1).getLatitude(), saved.get(1).getLatitude(), 1e-9);
        assertTrue(saved.get(0).getLatitude() > 46.9 && saved.get(0).getLatitude() < 47);
    }
}
