/*
 * Drives the elevation profile and the statistics screen with simulated GPS fixes, and checks the
 * values and drawings they produce. gpsOn turns the app's GPS on, and fix feeds it one Robolectric
 * location at a time. profile adds points to a track, makes it the current track, opens its
 * profile and draws the chart once before returning. The tests then read chart fields such as
 * xScale and markerX by reflection. Native graphics mode makes the drawing comparison work on real
 * pixels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;

import fendelor.apps.navBrowser.NavBrowser;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The elevation profile of the current track and the statistics of the fixes. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatisticsTest {
    /** Turns the GPS on from the main menu, with Android's GPS provider enabled; its location manager. */
    static LocationManager gpsOn(NavBrowser app) {
        // Enables Android's GPS provider in the shadow before the menu entry turns the app's GPS
        // on.
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        EngineTest.menu(app, Strings.menuGpsOnOff);
        return manager;
    }

    /**
     * A fix at the default speed of 2 m/s, which is 7.2 km/h.
     */
    static void fix(LocationManager manager, double lat, double lon, long time) throws Exception {
        fix(manager, lat, lon, 2, time);
    }

    static void fix(LocationManager manager, double lat, double lon, float speed, long time) throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // Altitude 540 m, accuracy 5 m and 7 satellites are the same for every fix, so only
        // position, speed and time change between fixes.
        fix.setAltitude(540);
        fix.setSpeed(speed);
        fix.setAccuracy(5);
        fix.setTime(time);
        Bundle extras = new Bundle();
        extras.putInt("satellites", 7);
        fix.setExtras(extras);
        // Advances Robolectric's clock by one second before stamping the fix, so each fix's
        // elapsed realtime is later than the one before.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
        // Gives the app 15 looper rounds to handle the fix.
        MapsListTest.idle(300);
    }

    @Test
    public void theProfileOfTheCurrentTrackShowsItsExtentAndMarker() throws Exception {
        TestMaps.install("Bern");
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        // An empty track; profile adds its points and makes it current.
        Track track = new Track(true, TrackManagementDialog.getTracksDir() + "climb.trk", false);
        // Three points at 500 m, then up to 700 m and down to 600 m, each 0.005 degrees from the
        // last in both directions.
        ElevationProfilePanel profile = profile(app, track, 46.950, 7.440, 500, 46.955, 7.445, 700, 46.960, 7.450, 600);
        ElevationChart chart = profile.scrollBar.chart;
        int xStep = ReflectionHelpers.getField(chart, "xStep");
        int xDivisions = ReflectionHelpers.getField(chart, "xDivisions");
        // The x axis, xDivisions steps of xStep, must cover the whole length of the track's
        // statistics.
        assertTrue(xStep * xDivisions >= track.stats.length);
        profile.setPosition(0.5f);
        float xScale = ReflectionHelpers.getField(chart, "xScale");
        // Halfway along, the marker sits at xScale times half the statistics length, truncated to
        // int.
        assertEquals((int) (xScale * track.stats.length / 2), (int) ReflectionHelpers.getField(chart, "markerX"));
        // a drag to the left scrolls the chart
        profile.scrollBar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));
        profile.scrollBar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 300, 0));
        assertEquals(50, chart.scrollX);

        // drawn where the dialog puts it (its parent saves and moves the canvas): the same picture, moved
        Bitmap plain = MapViewTest.draw(profile.scrollBar);
        // Leaves room for the compared 480 by 480 area shifted by 100 and 80.
        Bitmap moved = Bitmap.createBitmap(580, 560, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(moved);
        canvas.save();
        canvas.translate(100, 80);
        profile.scrollBar.draw(canvas);
        int differing = 0;
        // Compares every second pixel of the 480 by 480 area, 240 by 240 samples. A sample counts
        // as differing when its red, green and blue differences add up to 30 or more.
        for (int y = 0; y < 480; y += 2) {
            for (int x = 0; x < 480; x += 2) {
                int a = plain.getPixel(x, y);
                int b = moved.getPixel(x + 100, y + 80);
                differing += Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 30 ? 0 : 1;
            }
        }
        // only the smoothing of a few edges may differ
        assertTrue("" + differing, differing < 400);

        // while it is open, the marker follows the fixes
        LocationManager manager = gpsOn(app);
        // A fix at the second track point moves the marker to that point's distance times xScale,
        // within one pixel.
        fix(manager, 46.955, 7.445, System.currentTimeMillis());
        assertEquals(xScale * track.tracker.distances[1], (int) ReflectionHelpers.getField(chart, "markerX"), 1);
        // The same menu entry toggles GPS off again at the end.
        EngineTest.menu(app, Strings.menuGpsOnOff);
    }

    @Test
    public void aRunOfFixesGivesTheStatisticsAndResetClearsThem() throws Exception {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        LocationManager manager = gpsOn(app);
        EngineTest.menu(app, Strings.titleStatistics);
        StatisticsScreen screen = (StatisticsScreen) MainApp.getDisplay().getCurrent();
        String before = text(screen);
        long now = System.currentTimeMillis();
        // Speeds in m/s; the fixes are 0.001 degrees of latitude and 50 s apart.
        float[] speeds = { 2, 4, 2, 2 };
        for (int i = 0; i < speeds.length; i++) {
            fix(manager, 46.950 + i * 0.001, 7.440, speeds[i], now + i * 50000);
        }
        String after = text(screen);
        assertNotEquals(before, after);
        StatisticManager statistics = StatisticManagerImpl.getInstance();
        // The last fix's speed, 2 m/s, appears in the screen text as 7.2 in name=value; form.
        assertTrue(after, after.contains(statistics.getStatistic(StatisticSpeed.speedKey).getShortName() + "=7.2;"));
        // The highest speed, 4 m/s, is 14.4 km/h.
        assertEquals("14.4", statistics.getStatistic(StatisticSpeedMax.speedMaxKey).getFormattedValue());
        // At 2 m/s a kilometre takes 500 s, shown as 8:20.
        assertEquals("8:20", statistics.getStatistic(StatisticPace.paceKey).getFormattedValue());
        // Three steps of 0.001 degrees of latitude, about 111 m each, put the last fix 0.33 km
        // from the start.
        assertEquals("0.33", statistics.getStatistic(StatisticDistanceStart.distanceStartKey).getFormattedValue());
        float average = statistics.getStatistic(StatisticSpeedAverage.speedAverageKey).getFloatValue();
        assertTrue("" + average, average > 7.2f && average < 14.4f);
        // The average's int value is its float value truncated.
        assertEquals((int) average, statistics.getStatistic(StatisticSpeedAverage.speedAverageKey).getValue());
        assertTrue(statistics.getStatistic(StatisticTime.timeKey).getFloatValue() > 0);
        // 600 s over the run's 0.333 km: seconds per km
        ReflectionHelpers.setField(statistics.getStatistic(StatisticTime.timeKey), "elapsedMillis", 600000L);
        assertEquals("30:01", statistics.getStatistic(StatisticPaceAverage.paceAverageKey).getFormattedValue());

        // Resetting brings distance and maximum speed back to 0.0.
        EngineTest.menu(app, Strings.menuResetStatistics);
        assertEquals("0.0", statistics.getStatistic(StatisticDistanceStart.distanceStartKey).getFormattedValue());
        assertEquals("0.0", statistics.getStatistic(StatisticSpeedMax.speedMaxKey).getFormattedValue());
        EngineTest.menu(app, Strings.menuGpsOnOff);
    }

    @Test
    public void aNearlyFlatShortTrackAndOnePointDrawTheirProfile() throws Exception {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        Track flat = new Track(true, TrackManagementDialog.getTracksDir() + "flat.trk", false);
        // Two points 0.0001 degrees apart that rise only 2 m.
        ElevationProfilePanel profile = profile(app, flat, 46.950, 7.440, 500, 46.9501, 7.440, 502);
        int[] points = ReflectionHelpers.getField(profile.scrollBar.chart, "points");
        // Even this small rise must show: the value at index 1 of the drawn points is greater than
        // the one at index 3.
        assertTrue(points[1] > points[3]);

        // A one-point track must still open and draw its profile without throwing.
        profile(app, new Track(true, TrackManagementDialog.getTracksDir() + "point.trk", false), 46.950, 7.440, 500);
    }

    @Test
    public void simplifyingKeepsThePointsFartherThanTheTolerance() {
        // The middle point lies 3 from the line between the ends. Tolerance 2 keeps all 3 points,
        // and tolerance 4 drops the middle one, leaving 2.
        PointList path = new PointList();
        path.add(new PlanarPoint(0, 0));
        path.add(new PlanarPoint(5, 3));
        path.add(new PlanarPoint(10, 0));
        assertEquals(3, PathSimplifier.simplifyPath(2, path).size());
        assertEquals(2, PathSimplifier.simplifyPath(4, path).size());
    }

    /** Makes the track of the points (latitude, longitude, altitude) the current one and draws its profile from the menu. */
    static ElevationProfilePanel profile(NavBrowser app, Track track, double... points) throws Exception {
        for (int i = 0; i < points.length; i += 3) {
            // Each triple of values becomes a track point with time 0.
            track.add(new TrackPoint(points[i], points[i + 1], (float) points[i + 2], 0L, null, 0));
        }
        TrackView.show(track, true);
        // Lets the app make the track current before the profile is opened.
        MapsListTest.idle(100);
        EngineTest.menu(app, Strings.titleHeightProfile);
        ElevationProfilePanel profile = (ElevationProfilePanel) MainApp.getDisplay().getCurrent();
        // Draws the chart once, so the tests read the fields of a drawn chart.
        MapViewTest.draw(profile.scrollBar);
        return profile;
    }

    /**
     * Joins every row as prefix=label; followed by a space: a row with prefix P and label 7.2
     * gives "P=7.2; ".
     */
    static String text(MenuDialog screen) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < screen.itemCount(); i++) {
            LabeledTextView row = (LabeledTextView) screen.itemAt(i);
            text.append(row.getPrefix()).append('=').append(row.getLabelText()).append("; ");
        }
        return text.toString();
    }
}
