package unnamed;

import android.provider.Settings;

import javax.microedition.midlet.MIDlet;

/**
 * The device's own properties.
 */
public class Platform2 {
    private static final Platform2 instance = new Platform2();

    public static Platform2 getInstance() {
        return instance;
    }

    /** Android's id of this device, or null. */
    public String getDeviceId() {
        return Settings.Secure.getString(MIDlet.getCurrent().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
