package unnamed;

/**
 * A layer that the map view shows or hides.
 */
public interface Layer {
}
