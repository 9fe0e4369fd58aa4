package unnamed;

import javax.microedition.midlet.MIDlet;

public class TelephonyCheck {

    TelephonyCheck() {
    }

    public static boolean hasTelephony() {
        // When MIDlet.getCurrent() is null the answer defaults to true.
        if (MIDlet.getCurrent() != null) {
            return MIDlet.getCurrent().getPackageManager().hasSystemFeature("android.hardware.telephony");
        }
        return true;
    }
}
