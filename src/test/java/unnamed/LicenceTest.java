/*
 * Robolectric tests cover the licence side of the app. The trial time is kept in the "PTIME"
 * config entry, whose first letter marks the state and whose rest holds a millisecond count.
 * UsageTimer reports which numbered features the trial allows and ends the trial when run. Stored
 * licences are matched by content hash, and entered codes and server requests are refused by a
 * local stub store server. The shared alertText helper reads the current MenuDialog as "title:
 * message", the form every error assertion compares against.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fendelor.apps.navBrowser.NavBrowser;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubs.StoreServer;

/** Licences: the trial period, codes and the licence server refused, deleting the stored licences. */
@RunWith(AppTestRunner.class)
public class LicenceTest {
    static String alertText() {
        // The message is child 0 of the content layout when that child is a TextView, otherwise
        // child 1.
        MenuDialog alert = (MenuDialog) MainApp.getDisplay().getCurrent();
        int text = alert.contentLayout.getChildAt(0) instanceof android.widget.TextView ? 0 : 1;
        return ReflectionHelpers.getField(alert, "title") + ": "
                + ((android.widget.TextView) alert.contentLayout.getChildAt(text)).getText();
    }

    @Test
    public void theTrialRunsAtStartAndItsEndClosesTheGatedFeatures() {
        Robolectric.buildActivity(NavBrowser.class).setup();
        // During the trial PTIME starts with "p" and feature 2 is allowed. Running the timer
        // switches it to "c", which closes feature 2 while feature 1 stays allowed.
        assertTrue(Config.getInstance().get("PTIME").startsWith("p"));
        assertTrue(UsageTimer.isFeatureAllowed(2, true));
        new UsageTimer().run();
        assertTrue(Config.getInstance().get("PTIME").startsWith("c"));
        assertFalse(UsageTimer.isFeatureAllowed(2, true));
        assertTrue(UsageTimer.isFeatureAllowed(1, true));
    }

    @Test
    public void trialTimeCountsOnceAndOnlyWhileInUse() throws Exception {
        ActivityController<NavBrowser> app = Robolectric.buildActivity(NavBrowser.class).setup();
        Thread.sleep(500);
        app.pause().stop();
        // The count after the letter is at least the 500 ms the activity ran, and no timer is left
        // once the activity stops.
        long first = Long.parseLong(Config.getInstance().get("PTIME").substring(1));
        assertTrue("" + first, first >= 500);
        assertNull(ReflectionHelpers.getStaticField(UsageTimer.class, "timer"));
        Thread.sleep(1000);
        app.restart().resume();
        Thread.sleep(200);
        app.pause().stop();
        long second = Long.parseLong(Config.getInstance().get("PTIME").substring(1)) - first;
        // Only the 200 ms of renewed use is added. The 1000 ms spent stopped would have pushed the
        // gain to at least 1200, past the 1100 bound.
        assertTrue("" + second, second >= 200 && second < 1100);
    }

    @Test
    public void theLicencesOfOneContentAreFoundWithoutAnothers() throws Exception {
        Robolectric.buildActivity(NavBrowser.class).setup();
        byte[] p08 = TextUtil.hash("P08");
        byte[] p09 = TextUtil.hash("P09");
        new LicenseSaver().save(p08, new Transaction("T1-P08", true, null));
        new LicenseSaver().save(p09, new Transaction("T2-P09", true, null));
        LicenseManager licences = LicenseManager.getInstance();
        // A null hash finds both licences; the P08 hash finds only the one whose raw bytes begin
        // with that hash.
        assertEquals(2, licences.findLicenses(null).length);
        LicenseInfo[] found = licences.findLicenses(p08);
        assertEquals(1, found.length);
        assertTrue(TextUtil.regionMatches(p08, found[0].getRawBytes(), p08.length));
    }

    @Test
    public void anEnteredCodeAndTheServerAreRefused() throws Exception {
        StoreServer server = new StoreServer(TestMaps.STORE);
        try {
            NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
            // Licence requests go to the stub server started above, which is stopped in the
            // finally block.
            Config.getInstance().set("license url", server.url() + "license");
            EngineTest.menu(app, Strings.menuEnterLicense);
            MenuDialog dialog = (MenuDialog) MainApp.getDisplay().getCurrent();
            ((DialogAwareView) dialog.itemAt(0)).setText("1234567890");
            dialog.itemListener.onItemPicked(MessageDialogs.okOnlyCommand, dialog);
            // The code "1234567890" is refused as an invalid value, and no base licence results.
            assertEquals(Strings.titleError + ": " + TextUtil.format(Strings.msgInvalidValue, new String[] { "1234567890" }), alertText());
            assertFalse(LicenseManager.getInstance().hasBaseLicense());

            dialog.itemListener.onItemPicked(MessageDialogs.nextCommand, dialog);
            MapsListTest.idle(400);
            assertTrue(alertText(), alertText().startsWith(Strings.titleError + ": " + Strings.errorLicenseRequestSend));
            // nextCommand sends a request, which the stub server refuses; it counts exactly one
            // request.
            assertEquals(1, server.requests);
        } finally {
            server.stop();
        }
    }

    /**
     * The IOException expected from the last line shows that the store is gone after deletion.
     */
    @Test(expected = IOException.class)
    public void deletingTheLicencesEmptiesTheStore() throws Exception {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        RecordDatabase store = RecordDatabase.open("A0001", true);
        // A record is added so that the store exists on disk before the delete.
        store.addRecord(new byte[] { 1, 2, 3 }, 0, 3);
        store.close();
        EngineTest.menu(app, Strings.menuDeleteLicenses);
        ((Alert) MainApp.getDisplay().getCurrent()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        MapsListTest.idle(400);
        assertEquals(Strings.msgLicensesCanceled + ": " + Strings.helpLicensesCanceled, alertText());
        // Opening the store without creating it must fail once the licences have been deleted.
        RecordDatabase.open("A0001", false);
    }
}
