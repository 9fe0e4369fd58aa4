/*
 * A shared factory, created lazily, that builds a device contact list for type 1 and returns null
 * for any other type; strategy is not consulted.
 */
package unnamed;

public class ListFactory {

    static ListFactory instance;

    public static ListFactory getInstance() {
        if (instance == null) {
            instance = new ListFactory();
        }
        return instance;
    }

    protected ListFactory() {
    }

    public ContactList createList(int type, int strategy) {
        if (type == 1) {
            return new DeviceContactList();
        }
        return null;
    }
}
