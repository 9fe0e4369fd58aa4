/*
 * Named rendering modes that print as visualisation: name; only TRANSPARENT_OVERLAY is an actual
 * object.
 */
package unnamed;

public class Visualisation {
    /**
     * NONE is null, so compare by reference and never call methods on it.
     */
    public static final Visualisation NONE = null;
    public static final Visualisation TRANSPARENT_OVERLAY = new Visualisation("TransparentOverlay");
    private String name;

    private Visualisation(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "visualisation: " + this.name;
    }
}
