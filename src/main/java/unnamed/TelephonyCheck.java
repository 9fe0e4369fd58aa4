package unnamed;

import javax.microedition.midlet.MIDlet;

public class TelephonyCheck {

    TelephonyCheck() {
    }

    public static boolean hasTelephony() {
        // When MIDlet.a() is null the answer defaults to true.
        if (MIDlet.a() != null) {
            return MIDlet.a().getPackageManager().hasSystemFeature("android.hardware.telephony");
        }
        return true;
    }
}
