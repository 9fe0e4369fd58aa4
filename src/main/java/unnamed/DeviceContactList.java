/*
 * Fills the list once, at construction, with one Contact (name and number) for each phone row in
 * the device contacts. It tries the ContactsContract query first and falls back to the older
 * Contacts.Phones provider if that class or query throws. It then hands the cursor to the activity
 * to manage.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.provider.Contacts;

import javax.microedition.midlet.MIDlet;

public class DeviceContactList extends ContactList {

    public DeviceContactList() {
        Cursor cursor;
        int dataIdx;
        int nameIdx;
        int i;
        // Without MIDlet.getCurrent() the list stays empty; otherwise MIDlet.getCurrent() must be an Activity.
        if (MIDlet.getCurrent() != null) {
            Activity activity = (Activity) MIDlet.getCurrent();
            try {
                // This probe sends any missing ContactsContract class to the catch block, which
                // queries the older provider.
                Class.forName("android.provider.ContactsContract");
                ContactsQuery query = new ContactsQuery();
                cursor = query.queryPhoneData(activity.getContentResolver());
                dataIdx = query.dataColumn;
                nameIdx = query.nameColumn;
            } catch (Exception e) {
                cursor = activity.getContentResolver().query(Contacts.Phones.CONTENT_URI, new String[]{"name", "number"}, null, null, "name");
                dataIdx = cursor.getColumnIndex("number");
                nameIdx = cursor.getColumnIndex("name");
            }
            // The activity manages the cursor's lifecycle; the rows are copied into Contacts right
            // away below.
            activity.startManagingCursor(cursor);
            int size = cursor.getCount();
            // Rows are read in cursor order, and both queries sort by name.
            for (i = 0; i < size; i++) {
                cursor.moveToPosition(i);
                add(new Contact(cursor.getString(nameIdx), cursor.getString(dataIdx)));
            }
        }
    }

    @Override
    public boolean isSupportedType(int type) {
        // These match the types Contact answers: 105 and 106 for the name, 115 for the number.
        return type == 106 || type == 105 || type == 115;
    }
}
