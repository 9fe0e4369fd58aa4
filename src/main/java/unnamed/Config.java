package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * The app's settings: string values by key, kept across starts in the MIDlet's shared preferences.
 * A registered setting has a default and a Setting that describes it and hears its changes;
 * registrations hold for the process, across restarts of the Activity.
 */
public class Config {
    private static Config instance;
    private final MIDlet owner;
    private final SharedPreferences prefs;
    /**
     * Static, so registrations outlive the Config of any single MIDlet.
     */
    private static final LinkedHashMap registered = new LinkedHashMap();
    private static final LinkedHashMap defaults = new LinkedHashMap();

    private Config(MIDlet owner) {
        this.owner = owner;
        prefs = owner.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** The store of the MIDlet that runs now. */
    public static synchronized Config getInstance() {
        // A new Config is made when the current MIDlet changes, so the preferences come from the
        // live Activity.
        if (instance == null || instance.owner != MIDlet.getCurrent()) {
            instance = new Config(MIDlet.getCurrent());
        }
        return instance;
    }

    /** Makes the setting known with its default and description. */
    public synchronized void register(String key, String defaultValue, Setting description) {
        registered.put(key, description);
        defaults.put(key, defaultValue);
    }

    /** The stored value, else the registered default, else null. */
    public String get(String key) {
        String value = prefs.getString(key, null);
        // A stored empty string is not null, so it hides the default.
        return value != null ? value : (String) defaults.get(key);
    }

    public String get(String key, String defaultValue) {
        String value = get(key);
        return value != null ? value : defaultValue;
    }

    /** The value as a number; 0 when it is none. */
    public int getInt(String key) {
        String value = get(key);
        return value == null ? 0 : TextUtil.parseInt(value);
    }

    public boolean getBoolean(String key) {
        // Only the exact text "true" counts as true.
        return "true".equals(get(key));
    }

    /** Stores the value; the setting's listener hears a change. */
    public void set(String key, String value) {
        // The old value is read before the write, so the listener fires only on a real change.
        String old = get(key);
        // commit writes at once, so a get right after this sees the new value.
        prefs.edit().putString(key, value).commit();
        notifyChange(key, old);
    }

    /** Goes back to the registered default. */
    public void reset(String key) {
        String old = get(key);
        // Removing the key makes get fall back to the default.
        prefs.edit().remove(key).commit();
        notifyChange(key, old);
    }

    public Setting getDescription(String key) {
        return (Setting) registered.get(key);
    }

    /** The keys of the settings that the settings screen lists, in the order they were registered. */
    public synchronized Vector getListedKeys() {
        Vector keys = new Vector();
        for (Object key : registered.keySet()) {
            // A setting registered with a null title is kept but not listed.
            if (((Setting) registered.get(key)).title != null) {
                keys.addElement(key);
            }
        }
        return keys;
    }

    private void notifyChange(String key, String old) {
        Setting description = getDescription(key);
        String value = get(key);
        // Two nulls count as equal, so resetting a value that was never set calls no listener.
        if (description != null && description.listener != null
                && (value == null ? old != null : !value.equals(old))) {
            description.listener.onSettingChanged(key);
        }
    }
}
