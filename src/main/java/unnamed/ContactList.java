/*
 * A Vector of contacts whose base form supports no field type and enumerates its elements in
 * stored order.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class ContactList extends Vector {

    public static final String NO_VALUE = null;

    public boolean isSupportedType(int type) {
        return false;
    }

    public Enumeration enumerate() {
        return elements();
    }
}
