package unnamed;

/**
 * Who this device is for the licences: a number and a 20-byte key derived from its device id.
 */
public class DeviceIdentity {
    private static int[] key;

    /** The device key as five words. */
    public static synchronized int[] getKey() {
        if (key == null) {
            // Derived once and cached; only reset makes the next call derive it again.
            key = KeyUtil.bytesToInts(KeyUtil.getStoredKey());
        }
        return key;
    }

    /** The device number: a hash of its device id. */
    public static int getId() {
        String id = DeviceProperties.getInstance().getDeviceId();
        // String.hashCode is fixed by the language, so the number is the same on every run; no id
        // gives 0.
        return id == null ? 0 : id.hashCode();
    }

    /** Forgets the derived key, so it is derived again. */
    public static synchronized void reset() {
        key = null;
    }
}
