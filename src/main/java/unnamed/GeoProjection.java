package unnamed;

/**
 * Geographic coordinates taken as plane coordinates (plate carree).
 * <p>
 * Params: GEO
 */
public class GeoProjection extends Projection {
    public GeoProjection(String[] params, ReferenceSection[] references) {
        super(references);
        initBounds();
    }

    @Override
    protected double[] projectForward(double lat, double lon) {
        // Forward returns {x, y} = {lon, lat}; the inverse returns {lat, lon}, so the pair
        // round-trips.
        return new double[] { lon, lat };
    }

    @Override
    protected double[] projectInverse(double x, double y) {
        return new double[] { y, x };
    }
}
