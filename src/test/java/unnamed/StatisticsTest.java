package unnamed;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;

import fendelor.apps.navBrowser.NavBrowser;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The elevation profile of the current track and the statistics of the fixes. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatisticsTest {
    static void fix(LocationManager manager, double lat, double lon, long time) throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAltitude(540);
        fix.setSpeed(2);
        fix.setAccuracy(5);
        fix.setTime(time);
        Bundle extras = new Bundle();
        extras.putInt("satellites", 7);
        fix.setExtras(extras);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
        MapsListTest.idle(300);
    }

    @Test
    public void theProfileOfTheCurrentTrackOpensAndTheStatisticsFollowTheFixes() throws Exception {
        TestMaps.install("Bern");
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        Handler2 track = new Handler2(true, TrackManagementDialog.getTracksDir() + "climb.trk", false);
        track.add(new Job(46.950, 7.440, 500f, 0L, null, 0));
        track.add(new Job(46.955, 7.445, 700f, 0L, null, 0));
        track.add(new Job(46.960, 7.450, 600f, 0L, null, 0));
        TrackView.show(track, true);
        MapsListTest.idle(100);
        EngineTest.menu(app, Strings.titleHeightProfile);
        ElevationProfilePanel profile = (ElevationProfilePanel) MainApp.getDisplay().getCurrent();
        MapViewTest.draw(profile.scrollBar);
        profile.setPosition(0.5f);
        MapViewTest.draw(profile.scrollBar);
        MainApp.showMainScreen();

        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        EngineTest.menu(app, Strings.menuGpsOnOff);
        EngineTest.menu(app, Strings.titleStatistics);
        StatisticsScreen screen = (StatisticsScreen) MainApp.getDisplay().getCurrent();
        String before = text(screen);
        long now = System.currentTimeMillis();
        fix(manager, 46.950, 7.440, now);
        fix(manager, 46.951, 7.440, now + 50000);
        fix(manager, 46.952, 7.440, now + 100000);
        String after = text(screen);
        assertNotEquals(before, after);
        StatisticValue speed = StatisticManagerImpl.getInstance().getStatistic(StatisticSpeed.speedKey);
        assertTrue(after, after.contains(speed.getShortName() + "=7.2;"));
        EngineTest.menu(app, Strings.menuGpsOnOff);
    }

    static String text(MenuDialog screen) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < screen.itemCount(); i++) {
            LabeledTextView row = (LabeledTextView) screen.itemAt(i);
            text.append(row.getPrefix()).append('=').append(row.getLabelText()).append("; ");
        }
        return text.toString();
    }
}
