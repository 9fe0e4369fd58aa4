package unnamed;

import android.provider.Settings;

import javax.microedition.midlet.MIDlet;

/**
 * The device's own properties.
 */
public class DeviceProperties {
    private static final DeviceProperties instance = new DeviceProperties();

    public static DeviceProperties getInstance() {
        return instance;
    }

    /** Android's id of this device, or null. */
    public String getDeviceId() {
        // Read on each call; Android gives null when the setting is absent.
        return Settings.Secure.getString(MIDlet.getCurrent().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
