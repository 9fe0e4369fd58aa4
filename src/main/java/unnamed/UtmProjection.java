/*
 * Projects with UTM on ellipsoid index 0, fixed to one zone and hemisphere. The zone comes from
 * the reference section, and the hemisphere from the sign of its first point's latitude. Both
 * mapping directions delegate to UtmConverter.
 */
package unnamed;

/**
 * UTM in the zone of the map's reference section (WGS-84).
 * <p>
 * Params: UTM
 */
public class UtmProjection extends Projection {
    private final int zone;
    private final boolean south;

    public UtmProjection(String[] params, ReferenceSection[] references) {
        super(references);
        // Without a reference the projection uses zone 32 in the north and skips initBounds.
        zone = reference != null ? reference.zone : 32;
        south = reference != null && reference.points[0].worldCoordinate.getLatitude() < 0;
        if (reference != null) {
            initBounds();
        }
    }

    @Override
    protected double[] projectForward(double lat, double lon) {
        UtmPoint p = UtmConverter.toUtm(0, lat, lon, zone);
        return new double[] { p.easting, p.northing };
    }

    @Override
    protected double[] projectInverse(double easting, double northing) {
        return UtmConverter.fromUtm(0, zone, easting, northing, south);
    }
}
