package unnamed;

/**
 * State flags shared by the app's parts; locationState holds the GPS connection's flags.
 */
public class Globals {
    public static final Globals locationState = new Globals();
    private int flags;

    public synchronized boolean has(int flag) {
        return (flags & flag) != 0;
    }

    /**
     * Bits are only added here; synchronized so two set calls can't lose one.
     */
    public synchronized void set(int flag) {
        flags |= flag;
    }
}
