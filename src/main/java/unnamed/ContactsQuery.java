/*
 * Queries the contacts provider for phone-number data rows sorted by display name, and stores the
 * column indexes of the number and the name so the caller can read them after the query.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

class ContactsQuery {

    int nameColumn;

    int dataColumn;

    public Cursor queryPhoneData(ContentResolver cr) {
        Cursor c = cr.query(ContactsContract.Data.CONTENT_URI, new String[]{"data1", "display_name", "mimetype"}, ContactsContract.Data.MIMETYPE + "=?", new String[]{"vnd.android.cursor.item/phone_v2"}, "display_name");
        // These indexes are only valid after this query has run.
        this.dataColumn = c.getColumnIndex("data1");
        this.nameColumn = c.getColumnIndex("display_name");
        return c;
    }
}
