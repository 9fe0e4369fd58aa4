/*
 * Robolectric tests follow positions from the shadowed Android LocationManager, a stub receiver or
 * NMEA text, through LocationProvider to its status listeners, the map view and the GPS data
 * screen. LocationProvider is a singleton held in its static instance field, together with a
 * static initialized flag. Tests that swap the source or receiver reset both, and set "gps source"
 * back to "0", in a finally block so the next test builds a fresh provider. Background work is
 * awaited with bounded loops around MapsListTest.idle rather than fixed waits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import fendelor.apps.navBrowser.NavBrowser;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** GPS: Android's fixes through the system location source to the GPS data screen. */
@RunWith(AppTestRunner.class)
public class GpsTest {
    @Test
    public void anAndroidFixShowsOnTheGpsDataScreen() throws Exception {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        // With the network provider enabled, the provider registers a network fallback as well.
        // Turning the GPS off before any fix must remove that listener too, leaving no listeners
        // at all.
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The returned manager is the one whose shadow receives the simulated fixes below.
        LocationManager manager = StatisticsTest.gpsOn(app);
        // off before a fix: the network fallback ends too
        EngineTest.menu(app, Strings.menuGpsOnOff);
        MapsListTest.idle(100);
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        EngineTest.menu(app, Strings.menuGpsOnOff);
        assertTrue(LocationProvider.getInstance().isActive());
        // A one-element array lets the anonymous listener count deliveries; null fixes are not
        // counted.
        final int[] delivered = { 0 };
        LocationProvider.getInstance().addStatusListener(new StatusListener() {
            public void onStatusChanged(LocationProvider provider, Fix fix) {
                delivered[0] += fix != null ? 1 : 0;
            }

            public int getPriority() {
                return 0;
            }
        });

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(46.5);
        fix.setLongitude(7.25);
        fix.setAltitude(1000);
        fix.setAccuracy(8);
        Bundle extras = new Bundle();
        // The satellite count travels in the location's "satellites" extra and is shown as
        // "Sat.=6".
        extras.putInt("satellites", 6);
        fix.setExtras(extras);
        shadowOf(manager).simulateLocation(fix);
        MapsListTest.idle(200);
        // Exactly one non-null fix reaches the listener for the one simulated location.
        assertEquals(1, delivered[0]);
        // the data screen opens with the last fix
        EngineTest.menu(app, Strings.menuShowGpsData);
        GpsInfoScreen screen = (GpsInfoScreen) MainApp.getDisplay().getCurrent();
        StringBuilder shown = new StringBuilder();
        // Each row is rendered as prefix=label; so the checks below can search one string.
        for (int i = 0; i < screen.itemCount(); i++) {
            LabeledTextView row = (LabeledTextView) screen.itemAt(i);
            shown.append(row.getPrefix()).append('=').append(row.getLabelText()).append(';');
        }
        String[] position = new GeoPoint(46.5, 7.25, 0f).getDisplayFields();
        // Entries 1 and 3 of the point's display fields must appear in the rows, so the screen
        // formats the position the same way GeoPoint does.
        assertTrue(shown.toString(), shown.indexOf(position[1]) >= 0 && shown.indexOf(position[3]) >= 0);
        assertTrue(shown.toString(), shown.indexOf("Sat.=6;") >= 0);
        // The accuracy of 8 is shown under the label "Präzision" as "8.0m".
        assertTrue(shown.toString(), shown.indexOf("Präzision=8.0m;") >= 0);

        // a fix on the prime meridian is a fix
        StatisticsTest.fix(manager, 51.48, 0.0, System.currentTimeMillis());
        // A longitude of exactly 0.0 must be stored as given, not treated as a missing value.
        assertEquals(0.0, LocationProvider.getInstance().getLastFix().getPosition().getLongitude(), 1e-6);

        // The third toggle turns the GPS off again.
        EngineTest.menu(app, Strings.menuGpsOnOff);
        assertEquals(false, LocationProvider.getInstance().isActive());
    }

    @Test
    public void theStandInReceiverIsListedPickedAndItsNmeaPositionsArrive() throws Exception {
        // The stub device is registered before the activity starts, so the receiver's device
        // search can find it.
        stubs.GpsDevice.add("Stand-in GPS", "src/test/resources/gps/walk.nmea");
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        EngineTest.menu(app, Strings.menuGpsOnOff);
        // the new source takes effect at once, and the GPS stays on
        Config.getInstance().set("gps source", "1");
        LocationProvider receiver = LocationProvider.getInstance();
        assertTrue(receiver instanceof DefaultGpsReceiver);
        assertTrue(receiver.isActive());
        ChoiceList devices = null;
        // The device list appears asynchronously; this waits up to 100 steps of 20 ms for it.
        for (int i = 0; i < 100 && !(MainApp.getDisplay().getCurrent() instanceof ChoiceList); i++) {
            MapsListTest.idle(20);
        }
        devices = (ChoiceList) MainApp.getDisplay().getCurrent();
        assertEquals("Stand-in GPS", devices.getItemText(0));
        devices.selectedIndex = 0;
        devices.listener.onItemPicked(ChoiceList.SELECT_ITEM, devices);
        try {
            for (int i = 0; i < 150 && MainApp.mapView.getPosition() == null; i++) {
                MapsListTest.idle(20);
            }
            // 4656.94 N in NMEA is 46 degrees and 56.94 minutes, which is 46 + 56.94/60 in
            // degrees.
            assertEquals(46 + 56.94 / 60, MainApp.mapView.getPosition().getLatitude(), 1e-5);
            assertEquals(7 + 26.88 / 60, MainApp.mapView.getPosition().getLongitude(), 1e-5);

            // the picked receiver is remembered: a new start asks for none
            receiver.stop();
            // The map's position is cleared so the wait below can only end on a new fix.
            ReflectionHelpers.setField(MainApp.mapView, "position", null);
            receiver.start(1, LocationProvider.STATE_SEARCHING);
            for (int i = 0; i < 150 && MainApp.mapView.getPosition() == null; i++) {
                MapsListTest.idle(20);
            }
            assertTrue(MainApp.mapView.getPosition() != null);
            // No device list is showing after the restart, because the receiver that was picked
            // earlier is reused.
            assertEquals(null, MainApp.getDisplay().getCurrent());

            // out of reach: four reconnects, then the failure is reported
            stubs.GpsDevice.clear();
            // Once the devices are cleared, reconnecting fails; this waits up to 400 steps of 20
            // ms for the receiver to stop running.
            for (int i = 0; i < 400 && ((GpsReceiverBase) receiver).isRunning(); i++) {
                MapsListTest.idle(20);
            }
            MapsListTest.idle(100);
            String told = String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // The toast carries the retry count 4, and the watchdog thread has ended.
            assertTrue(told, told.indexOf(TextUtil.format(Strings.errorConnectGpsRetry, new String[] { "4" })) >= 0);
            assertEquals(false, ((GpsReceiverBase) receiver).watchdog.isAlive());
        } finally {
            receiver.stop();
            stubs.GpsDevice.clear();
            Config.getInstance().set("gps source", "0");
            ReflectionHelpers.setStaticField(LocationProvider.class, "initialized", false);
            LocationProvider.instance = null;
        }
    }

    @Test
    public void noReceiverInReachIsReportedAndTheGpsEndsOff() throws Exception {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        Config.getInstance().set("gps source", "1");
        // the receiver's opener fails before the start goes on: the order that a fast failure gives
        LocationProvider.instance = new DefaultGpsReceiver() {
            // The threads alive before the call are recorded, so any thread the start spawns can
            // be told apart from them.
            protected void startProvider(int updatesHz) {
                Set<Thread> before = Thread.getAllStackTraces().keySet();
                super.startProvider(updatesHz);
                try {
                    for (Thread opener : Thread.getAllStackTraces().keySet()) {
                        if (!before.contains(opener)) {
                            // Each new thread is joined for up to 5 s. An opener that fails fast
                            // therefore finishes before the start carries on, which makes the
                            // failure's order of events repeatable.
                            opener.join(5000);
                        }
                    }
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        };
        try {
            EngineTest.menu(app, Strings.menuGpsOnOff);
            for (int i = 0; i < 100 && !(MainApp.getDisplay().getCurrent() instanceof Alert); i++) {
                MapsListTest.idle(20);
            }
            // The error alert names the GPS menu entry and the not-found reason, and the GPS ends
            // inactive.
            assertEquals(Strings.titleError + ": " + Strings.menuGpsOnOff + "\n" + Strings.gpsReaderNotFound, LicenceTest.alertText());
            assertFalse(LocationProvider.getInstance().isActive());
        } finally {
            Config.getInstance().set("gps source", "0");
            ReflectionHelpers.setStaticField(LocationProvider.class, "initialized", false);
            LocationProvider.instance = null;
        }
    }

    /**
     * Each epoch of a receiver's NMEA stream is one whole fix, whatever the sentence order; a bad
     * sentence costs its own epoch only.
     */
    @Test
    public void eachNmeaEpochMakesOneFixAndABadSentenceOnlyItsOwn() throws Exception {
        // The two orders put the fix sentences in different positions. The second order also adds
        // VTG and GSV filler sentences that carry a single field.
        String[][] orders = { { "GSA", "GGA", "RMC" }, { "RMC", "VTG", "GGA", "GSA", "GSV", "GLL" } };
        for (String[] order : orders) {
            StringBuilder stream = new StringBuilder();
            for (int second = 0; second < 5; second++) {
                // Five one-second epochs, with times 120000.00 to 120004.00.
                String time = "12000" + second + ".00";
                // Only second 1 gets an altitude that does not parse, "5X2.0"; every other second
                // gets 550 to 554.
                String altitude = second == 1 ? "5X2.0" : "55" + second + ".0";
                for (String type : order) {
                    stream.append(type.equals("GGA") ? "$GPGGA," + time + ",4656.940,N,00726.880,E,1,07,1.0," + altitude + ",M,48.0,M,,*00"
                            : type.equals("RMC") ? "$GPRMC," + time + ",A,4656.940,N,00726.880,E,2.0,90.0,131226,,,A*00"
                            : type.equals("GLL") ? "$GPGLL,4656.940,N,00726.880,E," + time + ",A*00"
                            : type.equals("GSA") ? "$GPGSA,A,3,01,02,03,04,05,06,07,,,,,,2.0,1.0,1.7*00"
                            : "$GP" + type + ",1*00").append("\r\n");
                }
            }
            File file = File.createTempFile("epochs", ".nmea");
            Files.write(file.toPath(), stream.toString().getBytes("US-ASCII"));
            DefaultProtocolHandler handler = new DefaultProtocolHandler();
            handler.setReader(new FileGpsReader("file://" + file.getAbsolutePath()));
            for (int epoch = 0; epoch < 4; epoch++) {
                String told = String.join(",", order) + " epoch " + epoch;
                if (epoch == 1) {
                    // The bad epoch throws GpsParseException, and the next epoch still reads
                    // normally.
                    assertThrows(told, GpsParseException.class, () -> handler.readInfo());
                    continue;
                }
                NmeaFix fix = (NmeaFix) handler.readInfo();
                // Epoch n gives altitude 550 + n, so epochs 0, 2 and 3 give 550, 552 and 553.
                assertEquals(told, 550 + epoch, fix.position.getAltitude(), 0.01);
                // RMC's 2.0 knots is 2 × 1852 / 3600 ≈ 1.03 m/s.
                assertEquals(told, 1.03, fix.speed, 0.01);
                // Seven satellites come from GGA's "07" field.
                assertEquals(told, 7, fix.satellites);
                assertEquals(told, 5, fix.accuracy, 0.01);
            }
        }
    }

    @Test
    public void theNmeaFileIsReplayed() throws Exception {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        // The recorded walk is copied to gps.txt in the app folder, the file that MODE_NMEA
        // replays.
        TestMaps.copy(new java.io.File("src/test/resources/gps/walk.nmea"), new java.io.File(TextUtil.normalizePath(Platform.getCurrent().getFolder("app")), "gps.txt"));
        LocationProvider replay = LocationProvider.createProvider(LocationProvider.MODE_NMEA);
        replay.addStatusListener(MainApp.mapView);
        replay.start(1, LocationProvider.STATE_SEARCHING);
        try {
            for (int i = 0; i < 150 && MainApp.mapView.getPosition() == null; i++) {
                MapsListTest.idle(20);
            }
            double latitude = MainApp.mapView.getPosition().getLatitude();
            // Either 56.94 or 56.95 minutes north of 46 degrees is accepted; the check does not
            // fix which of these the replay has reached.
            assertTrue("" + latitude, Math.abs(latitude - (46 + 56.94 / 60)) < 1e-5 || Math.abs(latitude - (46 + 56.95 / 60)) < 1e-5);
        } finally {
            replay.stop();
            ReflectionHelpers.setStaticField(LocationProvider.class, "initialized", false);
            LocationProvider.instance = null;
        }
    }

    @Test
    public void theAltitudeIsFilteredAdjustedOrTakenFromTheMap() throws Exception {
        TestMaps.install("Bern");
        Robolectric.buildActivity(NavBrowser.class).setup();
        LocationProvider provider = LocationProvider.getInstance();
        // alt_adjustment adds 20 m to every fix. alt_filter is set to 0 and then to 1 before the
        // fixes are processed.
        Config.getInstance().set("alt_adjustment", "20");
        Config.getInstance().set("alt_filter", "0");
        Config.getInstance().set("alt_filter", "1");
        int[] altitudes = { 500, 600 };
        // The first fix is 500 + 20 = 520. The second, 600 + 20 = 620, comes out filtered to 570,
        // halfway between 520 and 620.
        int[] expected = { 520, 570 };
        for (int i = 0; i < 2; i++) {
            Fix fix = new LocationFix(null, 5, 10, new GeoPoint(46.5, 7.25, altitudes[i]), 0, 0, 6, 1);
            provider.processFix(fix);
            assertEquals(expected[i], fix.getPosition().getAltitude(), 0.01);
        }
        // without a pressure sensor the second choice is the elevation model of the map
        Config.getInstance().set("alt_values", "1");
        GeoPoint position = new GeoPoint(46.94, 7.45, 0f);
        provider.processFix(new LocationFix(null, 5, 10, position, 0, 0, 6, 1));
        assertEquals(MainApp.mapView.toScreenPoint(position)[1], position.getAltitude(), 0.01);
        // The altitude settings are reset so that later tests see plain altitudes.
        Config.getInstance().set("alt_values", "0");
        Config.getInstance().set("alt_adjustment", "0");
    }
}
