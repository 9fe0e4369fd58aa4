/*
 * Three Robolectric tests of code that talks to the device. First, the contact list is filled from
 * a stub contacts provider registered under the contacts authority. Second, a route between two
 * points opens as a VIEW intent with both positions in its URI. Third, CPU features are read from
 * a text in the "key\t: value" line form.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import fendelor.apps.navBrowser.NavBrowser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The phone's contacts, the route in the external map app, the CPU's features. */
@RunWith(AppTestRunner.class)
public class DeviceTest {
    /** The phone's contacts provider with two phone numbers, answering a query on the MIME type column. */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers only a selection on the MIME type column for the phone item type; any other
         * query gets an empty cursor with the asked columns. Each row fills the first three asked
         * columns in order (number, name, MIME type), so the caller's column order decides where
         * each value lands.
         */
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(columns);
            if ((ContactsContract.Data.MIMETYPE + "=?").equals(selection)
                    && ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(args[0])) {
                rows.addRow(new Object[] { "+41 31 000 00 01", "Anna", args[0] });
                rows.addRow(new Object[] { "+41 31 000 00 02", "Beat", args[0] });
            }
            return rows;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void thePhonesContactsComeWithNamesAndNumbers() {
        Robolectric.buildActivity(NavBrowser.class).setup();
        // The stub is registered after the activity is set up but before createList, so the list's
        // query reaches it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ContactList contacts = ListFactory.getInstance().createList(1, 0);
        assertEquals(2, contacts.size());
        // Element 1 is the second row the provider returned, so the list keeps the provider's row
        // order.
        Contact beat = (Contact) contacts.elementAt(1);
        assertEquals("Beat", beat.getValueFor(106, 0));
        assertEquals("+41 31 000 00 02", beat.getValueFor(115, 0));
    }

    @Test
    public void aRouteOpensInTheMapAppWithBothPositions() {
        NavBrowser app = Robolectric.buildActivity(NavBrowser.class).setup().get();
        // Both points are given as latitude then longitude; the expected URI holds them as saddr
        // and daddr in that order, with the decimals exactly as passed.
        MessageDialogs.openRoute(new GeoPoint(46.948, 7.4474, 0f), new GeoPoint(46.7578, 7.6281, 0f));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://maps.google.com/maps?saddr=46.948,7.4474&daddr=46.7578,7.6281", intent.getDataString());
    }

    @Test
    public void cpuFeaturesAreReadWhateverTheLineOrder() {
        // Lines follow the "key\t: value" form of a cpuinfo text, with Features first here.
        String info = "Features\t: swp half thumb fastmult vfp edsp neon\nProcessor\t: ARMv7 Processor rev 2 (v7l)\nCPU implementer\t: 0x41\n";
        assertTrue(DeviceInfo.hasCpuFeature(info, "vfp"));
        assertFalse(DeviceInfo.hasCpuFeature(info, "sse"));
        // The test expects false for vfp when the Processor line says x86, even though Features
        // lists vfp.
        assertFalse(DeviceInfo.hasCpuFeature("Processor\t: x86\nFeatures\t: vfp\n", "vfp"));
    }
}
