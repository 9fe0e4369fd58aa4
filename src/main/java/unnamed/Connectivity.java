package unnamed;

/**
 * Whether the network answered: a failed tile load marks it offline until the next map source.
 */
public class Connectivity {
    /**
     * Created once with the class, so instance() never returns null and refresh clears the same
     * object that callers read.
     */
    private static final Connectivity instance = new Connectivity();
    private boolean offline;

    public static Connectivity instance() {
        return instance;
    }

    /** Forgets a failure, so the network is tried again. */
    public static void refresh() {
        instance.offline = false;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public boolean isOffline() {
        return offline;
    }
}
