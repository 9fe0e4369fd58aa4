/*
 * Tests the app's tracks: the .trk file round trip, loading and opening a track from track
 * management, following it with GPS fixes, editing it on the map, and a new track that is saved.
 * Before each test the Bern map is installed, the app is started, and a three-point walk.trk is
 * written into the tracks folder. The track management list is reached through the menu, and its
 * rows are chosen by position, so the row numbers used here depend on its order. The loaded track
 * is held by MainApp's map screen, and that same object is the router's current route.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.location.LocationManager;
import android.view.KeyEvent;

import fendelor.apps.navBrowser.NavBrowser;

import java.io.File;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Tracks: the .trk file, loading from track management, a new track, the track on the map. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrackTest {
    NavBrowser app;
    String walk;

    @Before
    public void start() throws Exception {
        TestMaps.install("Bern");
        app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        // The file is written before each test, so each test starts from the same three points.
        walk = TrackManagementDialog.getTracksDir() + "walk.trk";
        Track track = new Track(true, walk, false);
        track.add(new TrackPoint(46.950, 7.440, 540f, 1000L, "Start", 1));
        track.add(new TrackPoint(46.952, 7.445, 545.5f, 2000L, null, 0));
        // The name contains a semicolon, and it reads back with a comma in its place, so a
        // semicolon does not survive in the .trk file.
        track.add(new TrackPoint(46.949, 7.452, 550f, 3000L, "End; here", 2));
        track.save();
    }

    /** Picks the row of the track management list. */
    void pickTrackAction(int row) throws InterruptedException {
        // Opens track management, selects the given row and fires SELECT_ITEM on the list's
        // listener, just as a tap would, then waits for the screen it opens.
        EngineTest.menu(app, Strings.menuTrackManagement);
        ChoiceList actions = (ChoiceList) MainApp.getDisplay().getCurrent();
        actions.selectedIndex = row;
        actions.listener.onItemPicked(ChoiceList.SELECT_ITEM, actions);
        MapsListTest.idle(300);
    }

    @Test
    public void aSavedTrackLoadsWithTheSamePoints() {
        // Reads the track from its path alone. The doubles are compared within 1e-9 and the float
        // altitude within 1e-3.
        Track loaded = new Track(walk);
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
        // Row 0 opens a file list whose listener is a TrackFileChooser.
        pickTrackAction(0);
        ChoiceList files = (ChoiceList) MainApp.getDisplay().getCurrent();
        assertTrue(files.listener instanceof TrackFileChooser);
        // If several files start with "walk", the last of them is selected.
        for (int i = 0; i < files.getCount(); i++) {
            if (files.getItemText(i).startsWith("walk")) {
                files.selectedIndex = i;
            }
        }
        files.listener.onItemPicked(files.defaultItem, files);
        MapsListTest.idle(800);
        Track current = MainApp.instance.mapScreen.track;
        assertNotNull(current);
        // The map's track and the router's route are the same object, not two copies.
        assertSame(current, Platform.getCurrent().getRouter().getCurrentRoute());
        assertEquals(3, current.size());
        // With a track loaded, row 3 opens a TrackSelectDialog.
        pickTrackAction(3);
        assertTrue(MainApp.getDisplay().getCurrent() instanceof TrackSelectDialog);
    }

    @Test
    public void followingATrackSnapsOnEachSegmentKeepsItDrawnAndAFixFarOffIsOffTrack() throws Exception {
        Track zigzag = new Track(true, TrackManagementDialog.getTracksDir() + "zigzag.trk", false);
        for (int i = 0; i < 5; i++) {
            // The latitude alternates between 46.950 and 46.955 while the longitude rises by 0.01
            // from 7.440, giving four zigzag segments. Point 1 is at (46.955, 7.450) and point 2
            // at (46.950, 7.460).
            zigzag.add(new TrackPoint(46.950 + (i % 2) * 0.005, 7.440 + i * 0.01, 540f, 1000L * i, null, 0));
        }
        zigzag.save();
        TrackView.show(new Track(zigzag.getPath()), false);
        MapsListTest.idle(100);
        LocationManager manager = StatisticsTest.gpsOn(app);
        long now = System.currentTimeMillis();
        MapScreen pane = MainApp.instance.mapScreen;
        for (int k = 1; k < 4; k++) {
            // about 4 m off the middle of the segment from point k to k + 1
            StatisticsTest.fix(manager, 46.9525 + 0.00004, 7.445 + k * 0.01, now + k * 60000);
            assertFalse("segment " + k, (Boolean) ReflectionHelpers.getField(pane, "stuck"));
            assertEquals(k + 1, pane.segid);
        }
        // This fix lies about 1 km south of the track, so the map screen is set to stuck.
        StatisticsTest.fix(manager, 46.9400, 7.4425, now + 600000);
        assertTrue((Boolean) ReflectionHelpers.getField(pane, "stuck"));
        // the followed track stays on the map
        Bitmap map = MapViewTest.draw(MainApp.mapView);
        // (46.9525, 7.455) is the middle of segment 1-2, and the pixel there must have the track's
        // colour.
        int[] middle = MainApp.mapView.toScreenPoint(new GeoPoint(46.9525, 7.455, 0f));
        assertEquals(Resources.getColor(pane.track.iconId), map.getPixel(middle[0], middle[1]));
        // The GPS on/off entry is pressed again after StatisticsTest.gpsOn.
        EngineTest.menu(app, Strings.menuGpsOnOff);
    }

    @Test
    public void anOpenedTrackIsEditedWithAPointInsertedOnASegmentAndOneMoved() throws Exception {
        MapView map = MainApp.mapView;
        // The points are placed in screen pixels and converted to positions with the map as it
        // stands before the track opens. The offsets only match because, as noted below, the
        // opened track is centred the same way.
        int s = map.getWidth() / 3;
        int cx = map.cursorX();
        int cy = map.cursorY();
        // the track opens centred on point 0; a step right brings the cursor onto the middle of the
        // segment 1-2, a second one just off point 3
        int[][] at = { { cx, cy }, { cx + s, cy - 30 }, { cx + s, cy + 30 }, { cx + 2 * s - 2, cy + 8 }, { cx + 3 * s, cy + 8 } };
        // The points are: 0 at the cursor, 1 and 2 one third of the width to the right and 30 px
        // above and below, 3 at two thirds less 2 px and 8 px down, 4 at the full width and 8 px
        // down.
        Track five = new Track(true, TrackManagementDialog.getTracksDir() + "five.trk", false);
        for (int[] point : at) {
            GeoPoint p = map.toPosition(point[0], point[1]);
            five.add(new TrackPoint(p.getLatitude(), p.getLongitude(), 540f, 0L, null, 0));
        }
        five.save();
        pickTrackAction(0);
        ChoiceList files = (ChoiceList) MainApp.getDisplay().getCurrent();
        files.selectedIndex = files.indexOfName("five.trk");
        // openTracksCommand is used instead of the default item, and it opens the track for
        // editing, which is why isTracking holds.
        files.listener.onItemPicked(TrackManagementDialog.openTracksCommand, files);
        MapsListTest.idle(800);
        MapScreen pane = MainApp.instance.mapScreen;
        assertEquals(5, pane.track.size());
        assertTrue(pane.isTracking());
        // the file list shows again; Back brings the map
        UiLayerTest.back(app);

        // After one step right the cursor is at (cx + s, cy), the middle of the vertical segment
        // 1-2. The centre key inserts a point there as index 2, so the track has 6 points.
        MapViewTest.drag(-s, 0);
        MapViewTest.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(6, pane.track.size());
        assertEquals(map.cursorX(), pane.track.get(2).x);
        assertEquals(map.cursorY(), pane.track.get(2).y);
        // The second step puts the cursor at (cx + 2s, cy), 2 px and 8 px from the old point 3,
        // now index 4. The centre key moves that point onto the cursor, and the size stays 6.
        MapViewTest.drag(-s, 0);
        MapViewTest.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(6, pane.track.size());
        assertEquals(map.cursorX(), pane.track.get(4).x);
        assertEquals(map.cursorY(), pane.track.get(4).y);
    }

    @Test
    public void aNewTrackAsksBeforeOverwritingIsEditedOnTheMapAndSaved() throws Exception {
        // Row 2 asks for the name of a new track. "walk" already exists, so a caution question
        // shows first.
        pickTrackAction(2);
        TextInputForm form = (TextInputForm) MainApp.getDisplay().getCurrent();
        form.field.setText("walk");
        form.onItemPicked(MainApp.defaultCommand, form);
        Alert ask = (Alert) MainApp.getDisplay().getCurrent();
        assertEquals(Strings.titleCaution, ReflectionHelpers.getField(ask, "title"));
        // That answer starts editing an empty track at walk's path, and no file exists at that
        // path afterwards.
        ask.itemListener.onItemPicked(MessageDialogs.helpCommand, ask);
        MapsListTest.idle(300);
        Track edited = MainApp.instance.mapScreen.track;
        assertEquals(walk, edited.getPath());
        assertEquals(0, edited.size());
        assertTrue(MainApp.instance.mapScreen.isTracking());
        assertTrue(!new File(TextUtil.normalizePath(walk)).exists());

        MapScreen pane = MainApp.instance.mapScreen;
        // FIRE adds a point at the cursor. Moving the map by (120, 40) between the two presses
        // makes the second point differ from the first.
        pane.onKey(Canvas.FIRE, 0);
        MainApp.mapView.centerOn(MainApp.mapView.cursorX() + 120, MainApp.mapView.cursorY() + 40);
        pane.onKey(Canvas.FIRE, 0);
        assertEquals(2, edited.size());
        // Row 5 saves the track. Reading it back gives the same points, and the first one lies
        // within the Bern map.
        pickTrackAction(5);
        Track saved = new Track(walk);
        assertEquals(2, saved.size());
        assertEquals(edited.get(1).getLatitude(), saved.get(1).getLatitude(), 1e-9);
        assertTrue(saved.get(0).getLatitude() > 46.9 && saved.get(0).getLatitude() < 47);
    }
}
