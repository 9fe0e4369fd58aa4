/*
 * A single test that drives the app from start to finish and prints what it shows instead of
 * asserting. Its output and the PNG are for a person to read. The order matters: the map is
 * installed before the activity starts, GPS is enabled and the provider started before a fix is
 * simulated, and the view is measured, laid out and drawn before the screenshot.
 */
package fendelor.apps.navBrowser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import unnamed.AppTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import unnamed.LocationProvider;
import unnamed.MainApp;
import unnamed.TestMaps;

/**
 * The start command (README): with the test map (src/test/resources/store/Bern) installed, starts
 * NavBrowser as Android does, turns GPS on with one fix from Android's location manager, prints the
 * main screen's title, map, position and options menu, and writes a screenshot to
 * target/screenshot.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestMaps.install("Bern");
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        // GPS on, and one fix from Android's location manager
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The provider is started and the main looper idled before the fix is simulated, so the
        // fix comes only after the work that start posts to the UI thread has run.
        LocationProvider.getInstance().start(1, LocationProvider.STATE_SEARCHING);
        ShadowLooper.idleMainLooper();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(46.949);
        fix.setLongitude(7.448);
        Bundle satellites = new Bundle();
        // The satellite count travels in the fix's extras bundle under the key "satellites".
        satellites.putInt("satellites", 7);
        fix.setExtras(satellites);
        Shadows.shadowOf(manager).simulateLocation(fix);
        // Polls at most 100 times, 20 ms apart (about 2 s), idling the looper each time so the fix
        // can reach the map view. The test goes on even if no position arrives.
        for (int i = 0; i < 100 && MainApp.mapView.getPosition() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        System.out.println("Map: " + MainApp.mapView.getMap() + ", position: " + MainApp.mapView.getPosition());
        System.out.println("Title: " + app.getTitle());
        Menu menu = new RoboMenu(app);
        app.onCreateOptionsMenu(menu);
        app.onPrepareOptionsMenu(menu);
        System.out.println("Menu entries: " + menu.size());
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("  " + menu.getItem(i).getTitle());
        }
        View decor = app.getWindow().getDecorView();
        // Two passes at 480×800, each followed by a 300 ms wait and an idle. This gives work
        // posted by centring or drawing time to finish before the final draw.
        for (int pass = 0; pass < 2; pass++) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 480, 800);
            // Centring is done after layout, so the view has its final size when it centres on the
            // position.
            MainApp.mapView.centerOn(MainApp.mapView.getPosition());
            decor.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
        }
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream needs the target folder to exist already; try-with-resources closes the
        // stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
