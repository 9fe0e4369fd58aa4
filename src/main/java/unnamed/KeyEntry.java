/*
 * A Waypoint that forwards resolve to its target and passes itself as the caller. Each new entry
 * joins a static registry made of a list and an id map. run does the same resolve but logs any
 * exception instead of throwing it.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public class KeyEntry implements Waypoint, Runnable {
    private static Vector registry = new Vector();
    private static Hashtable registryById = new Hashtable();
    private int id;
    private String name;
    private String description;
    private Waypoint target;

    public KeyEntry(Waypoint newTarget, int keyCode, String keyName, String keyDescription) {
        this.target = newTarget;
        this.id = keyCode;
        this.name = keyName;
        this.description = keyDescription;
        // Registration comes last so that the id is already set when it becomes the map key.
        register(this);
    }

    @Override
    public Object resolve(Waypoint caller) {
        // The caller argument is ignored; the target always receives this entry.
        return this.target.resolve(this);
    }

    @Override
    public void run() {
        try {
            this.target.resolve(this);
        } catch (Exception e) {
            Logger.logException("processKey", e);
        }
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int getId() {
        return this.id;
    }

    public static void clearRegistry() {
        if (registry != null) {
            registry.removeAllElements();
        }
        if (registryById != null) {
            registryById.clear();
        }
    }

    public static void register(Waypoint key) {
        registry.addElement(key);
        // A repeated id replaces the map entry while the list keeps both. findById then returns
        // the latest entry, and registrySize counts both.
        registryById.put(new Integer(key.getId()), key);
    }

    /**
     * Returns null for an unknown id.
     */
    public static Waypoint findById(int id) {
        return (Waypoint) registryById.get(new Integer(id));
    }

    public static int registrySize() {
        return registry.size();
    }

    public static Waypoint getRegistered(int index) {
        return (Waypoint) registry.elementAt(index);
    }
}
