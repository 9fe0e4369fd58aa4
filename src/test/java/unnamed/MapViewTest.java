/*
 * Robolectric tests with native graphics check the main screen's map. A small Bern map is
 * installed and drawn into a 480 by 480 bitmap, and the colours of known tiles are compared at the
 * screen points the projection gives for their centres. Other tests cover fixes moving the
 * position, projections converting both ways, zoom keys, and the licence gate on locked levels.
 * Tile loading is asynchronous, so a first draw is followed by a wait and an idle before a second
 * draw is inspected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import fendelor.apps.navBrowser.NavBrowser;

import javax.microedition.midlet.MIDlet;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main screen's map: tiles from the map folder, the position, projections, the licence gate. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapViewTest {
    static NavBrowser startWithMap() throws Exception {
        TestMaps.install("Bern");
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        // Work the activity posted at startup runs before the test looks at the map.
        ShadowLooper.idleMainLooper();
        return app;
    }

    static Bitmap draw(View view) {
        // Exact 480 by 480 specs plus a layout give the view a size, which the draw into the ARGB
        // bitmap needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 480);
        Bitmap bitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void showsTheTilesWhereTheProjectionPutsThemAndDragMoves() throws Exception {
        startWithMap();
        MapView map = MainApp.mapView;
        assertEquals("Bern", map.getMap().name);
        // The first draw starts the tile loads; after the 300 ms wait and the idle, the next draw
        // shows the tiles.
        draw(map);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        map.centerOn(256, 256);
        Bitmap bitmap = draw(map);
        // tile 2132_1441 (green) lies left of and above tile 2133_1442 (pink)
        int[] green = map.toScreenPoint(map.getProvider().toPosition(2132 * 256 + 128, 1441 * 256 + 128));
        int[] pink = map.toScreenPoint(map.getProvider().toPosition(2133 * 256 + 128, 1442 * 256 + 128));
        assertEquals(0xffc8e6c8, bitmap.getPixel(green[0], green[1]));
        assertEquals(0xffdcc8dc, bitmap.getPixel(pink[0], pink[1]));

        GeoPoint before = map.getCenter();
        long t = System.currentTimeMillis();
        // The finger moves from (200,200) to (150,120), 50 px left and 80 px up. The centre
        // therefore moves south and east.
        map.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        map.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, 120, 0));
        map.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 150, 120, 0));
        assertTrue(map.getCenter().getLatitude() < before.getLatitude());
        assertTrue(map.getCenter().getLongitude() > before.getLongitude());
    }

    @Test
    public void aFixMovesThePosition() throws Exception {
        NavBrowser app = startWithMap();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationProvider.getInstance().start(1, LocationProvider.STATE_SEARCHING);
        ShadowLooper.idleMainLooper();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(46.951);
        fix.setLongitude(7.452);
        fix.setAltitude(540);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        android.os.Bundle satellites = new android.os.Bundle();
        satellites.putInt("satellites", 7);
        fix.setExtras(satellites);
        shadowOf(manager).simulateLocation(fix);
        // The fix arrives asynchronously; this waits up to 100 steps of 20 ms for the map
        // position.
        for (int i = 0; i < 100 && MainApp.mapView.getPosition() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(46.951, MainApp.mapView.getPosition().getLatitude(), 1e-6);
        assertEquals(7.452, MainApp.mapView.getPosition().getLongitude(), 1e-6);
        LocationProvider.getInstance().stop();
    }

    @Test
    public void projectionsConvertBothWays() throws Exception {
        GeoPoint bern = new GeoPoint(46.95, 7.45, 0f);
        Projection osm = Projection.createProjection("OSM,12", null);
        int[] px = osm.toPixels(bern);
        // At zoom 12 the world is 256 × 4096 = 1048576 px wide, and (7.45 + 180) / 360 × 1048576 ≈
        // 545988.
        assertEquals(545988, px[0]);
        assertEquals(369025, px[1]);
        assertEquals(46.95, osm.toCoordinate(px[0], px[1]).getLatitude(), 1e-3);
        // Three calibration points, each pixel x, y then latitude, longitude: (0,0) at 47.0,7.4,
        // (500,250) at 46.975,7.45 and (1000,500) at 46.95,7.5.
        ReferenceSection[] calibration = { new ReferenceSection("0,0,47.0,7.4,500,250,46.975,7.45,1000,500,46.95,7.5") };
        String[] kinds = { "UTM,32", "GEO", "CH1903" };
        for (String kind : kinds) {
            Projection p = Projection.createProjection(kind, calibration);
            int[] corner = p.toPixels(new GeoPoint(46.95, 7.5, 0f));
            // Each projection must put the third calibration point back at pixel (1000,500),
            // within 3 px.
            assertEquals(kind, 1000, corner[0], 3);
            assertEquals(kind, 500, corner[1], 3);
            GeoPoint back = p.toCoordinate(p.toPixels(bern)[0], p.toPixels(bern)[1]);
            assertEquals(kind, 46.95, back.getLatitude(), 1e-3);
            assertEquals(kind, 7.45, back.getLongitude(), 1e-3);
        }
        double[] ch = Projection.createProjection("CH1903", calibration).projectForward(46.95, 7.45);
        // The Swiss grid's origin lies at Bern with an easting of 600000, so a Bern point lands
        // within 2000 of it.
        assertEquals(600000, ch[0], 2000);
    }

    /** Starts with the Bern map of three zoom levels (tiles only in the third), locked or not. */
    static NavBrowser startWithLevels(boolean unlocked) throws Exception {
        TestMaps.install("Bern");
        File map = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "maps/Bern/map.txt");
        // The written map.txt replaces the installed one with an unlocked flag and three layer
        // lines; the last layer's 2132;1441 matches the tile numbers drawn elsewhere.
        Files.write(map.toPath(), ("unlocked=" + unlocked + "\nlayer=10;OSM,10;256;533;360;1;1\nlayer=11;OSM,11;256;1066;720;2;2\nlayer=12;OSM,12;256;2132;1441;2;2\n").getBytes());
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        ShadowLooper.idleMainLooper();
        return app;
    }

    /** Presses the key on the Activity, whose window is in touch mode as a phone's is. */
    static void key(int keyCode) {
        // The check makes sure the keys go through the same touch-mode path a phone uses.
        assertTrue(MIDlet.getCurrent().getWindow().getDecorView().isInTouchMode());
        MIDlet.getCurrent().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        MIDlet.getCurrent().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        ShadowLooper.idleMainLooper();
    }

    /** Drags the map by the distance in a finger's steps of about 15 pixels. */
    static void drag(int dx, int dy) {
        long t = System.currentTimeMillis();
        // There is one move event per 15 px of the longer axis: a 60 px drag gives 4 moves, 16 ms
        // apart. A drag under 15 px sends no moves, only down and up.
        int x = 240, y = 240, steps = Math.max(Math.abs(dx), Math.abs(dy)) / 15;
        MainApp.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= steps; i++) {
            MainApp.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps, 0));
        }
        MainApp.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 16 + 16, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theStartIsCentredAndTheKeysZoomKeepingTheMiddle() throws Exception {
        startWithLevels(true);
        MapView map = MainApp.mapView;
        assertTrue(map.getWidth() > 0);
        // At zoom 0 the view is centred on pixel (128,128). Zooming in one level doubles that to
        // 256 while keeping the same latitude.
        assertEquals(128, map.centerX());
        assertEquals(128, map.centerY());
        GeoPoint middle = map.getCenter();
        key(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(1, map.getZoom());
        assertEquals(256, map.centerX());
        assertEquals(middle.getLatitude(), map.getCenter().getLatitude(), 1e-4);
        key(KeyEvent.KEYCODE_MINUS);
        assertEquals(0, map.getZoom());
        assertEquals(128, map.centerX());
        // Volume down at zoom 0 stays at 0, and three pluses stop at level 2, the last level. With
        // the map unlocked, no toast is shown.
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(0, map.getZoom());
        for (int i = 0; i < 3; i++) {
            key(KeyEvent.KEYCODE_PLUS);
        }
        assertEquals(2, map.getZoom());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void theLicenceGateRefusesALockedLevelAndItsTiles() throws Exception {
        startWithLevels(false);
        // Running the timer ends the trial before the activity is restarted.
        new UsageTimer().run();
        // With the trial over, the next start shows the locked map as its licence allows.
        Robolectric.buildActivity(NavBrowser.class).setup();
        ShadowLooper.idleMainLooper();
        MapView map = MainApp.mapView;
        key(KeyEvent.KEYCODE_PLUS);
        assertNull(ShadowToast.getLatestToast());
        key(KeyEvent.KEYCODE_PLUS);
        // The second plus still reaches zoom 2, but a toast says the level needs the pro licence.
        assertEquals(2, map.getZoom());
        assertEquals(Strings.msgZoomLevelRequiresPro, ShadowToast.getTextOfLatestToast());
        map.centerOn(128, 128);
        draw(map);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = draw(map);
        int[] green = map.toScreenPoint(map.getProvider().toPosition(2132 * 256 + 64, 1441 * 256 + 64));
        // The sampled point inside the green tile does not show the tile's green, because its
        // tiles are refused.
        assertEquals(0xffe8e8e0, bitmap.getPixel(green[0], green[1]));
    }

    @Test
    public void aReferenceSectionKeepsThePixelOffsetOfItsPoints() {
        GeoPoint[] geo = { new GeoPoint(46.95, 7.44, 0f), new GeoPoint(46.945, 7.452, 0f), new GeoPoint(46.93, 7.46, 0f) };
        GeoPoint target = new GeoPoint(46.94, 7.45, 0f);
        int[] plain = new ReferenceSection(new int[] { 0, 100, 200 }, new int[] { 0, 80, 200 }, geo).toPixels(target, null);
        // The second section's points are the first's shifted by (30,50) px, so the target's
        // pixels must shift by exactly the same amount.
        int[] moved = new ReferenceSection(new int[] { 30, 130, 230 }, new int[] { 50, 130, 250 }, geo).toPixels(target, null);
        assertEquals(plain[0] + 30, moved[0]);
        assertEquals(plain[1] + 50, moved[1]);
    }
}
