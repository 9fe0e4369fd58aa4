/*
 * Static holder of the current NavigationEngine, whose item vector serves as a shared registry.
 * addUnique adds to it, findEquals searches it, and notifyListeners sends results to each
 * ResultListener in it. updateFlags turns licence checks into UsageTimer flags. The three item
 * methods need a current engine with a non-null item vector.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class Platform {
    public static NavigationEngine current;
    public static boolean flag;

    public static final void reset() {
    }

    public static void setCurrent(NavigationEngine midlet) {
        current = midlet;
        // A new engine starts with an empty registry, so items already on it are dropped.
        if (current != null && current.getItems() != null) {
            current.getItems().removeAllElements();
        }
    }

    public static void updateFlags(boolean set) {
        // flag only changes from false to true here, so once the base licence is seen it stays
        // set.
        if (!flag) {
            flag = LicenseManager.getInstance().hasBaseLicense();
        }

        if (set || flag) {
            UsageTimer.setFlag(7);
        }

        // Flag 16 is set at most once, for the tertiary licence or when flag is true; flag 8 works
        // the same way for the secondary licence.
        if (!UsageTimer.hasFlag(16) && (LicenseManager.getInstance().hasTertiaryLicense() || flag)) {
            UsageTimer.setFlag(16);
        }

        if (!UsageTimer.hasFlag(8) && LicenseManager.getInstance().hasSecondaryLicense()) {
            UsageTimer.setFlag(8);
        }
    }

    public static final NavigationEngine getCurrent() {
        return current;
    }

    public static Object findEquals(Object item) {
        Enumeration items = getCurrent().getItems().elements();
        while (items.hasMoreElements()) {
            Object next = items.nextElement();
            if (next.equals(item)) {
                return next;
            }
        }
        return null;
    }

    public static void addUnique(Object item) {
        Vector items = getCurrent().getItems();
        // contains compares with equals, so an equal item is logged and not added.
        if (items.contains(item)) {
            Logger.error(Strings.msgDuplicateItem + " : " + item.toString());
        } else {
            items.addElement(item);
        }
    }

    public static void notifyListeners(int type, Object result) {
        Enumeration items = getCurrent().getItems().elements();
        while (items.hasMoreElements()) {
            Object next = items.nextElement();
            if (next != null && (next instanceof ResultListener)) {
                ((ResultListener) next).onResult(type, result);
            }
        }
    }

    public static boolean isDebug() {
        return MainApp.debug;
    }

    public static boolean hasNetwork() {
        return current != null && getCurrent().getProperty("Net") != null;
    }

    public static void clearCurrent() {
        current = null;
    }

}
