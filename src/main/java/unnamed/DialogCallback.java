package unnamed;

/**
 * Told the answer of a dialog that the map view shows.
 */
public interface DialogCallback {
}
