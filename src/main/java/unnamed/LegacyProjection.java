package unnamed;

/**
 * The older mapping of calibrated maps: a position is placed by its distances to the reference
 * points (ReferenceSection.toPixels); the way back is the UTM one.
 * <p>
 * Params: LEGACY
 */
public class LegacyProjection extends UtmProjection {
    public LegacyProjection(String[] params, ReferenceSection[] references) {
        super(params, references);
    }

    @Override
    public int[] toPixels(GeoPoint gp, int[] arr) {
        // Only the forward mapping changes; the way back stays UtmProjection's.
        return reference.toPixels(gp, arr);
    }
}
