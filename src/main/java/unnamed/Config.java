package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import javax.microedition.midlet.MIDlet;

/**
 * The app's settings store: string values by key, kept across starts in the MIDlet's shared
 * preferences.
 */
public class Config {
    private static Config instance;
    private final MIDlet owner;
    private final SharedPreferences prefs;

    private Config(MIDlet owner) {
        this.owner = owner;
        prefs = owner.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** The store of the MIDlet that runs now. */
    public static synchronized Config getInstance() {
        if (instance == null || instance.owner != MIDlet.a()) {
            instance = new Config(MIDlet.a());
        }
        return instance;
    }

    /** The stored value, or null when the key holds none. */
    public String get(String key) {
        return prefs.getString(key, null);
    }

    public void set(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}
