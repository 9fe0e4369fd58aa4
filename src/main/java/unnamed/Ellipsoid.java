package unnamed;

/**
 * A reference ellipsoid: its name, equatorial radius in metres and squared eccentricity.
 */
public class Ellipsoid {
    public final String name;
    public final double radius;
    /**
     * The square of the first eccentricity; 0 makes the ellipsoid a sphere.
     */
    public final double eccentricitySquared;

    public Ellipsoid(String name, double radius, double eccentricitySquared) {
        this.name = name;
        this.radius = radius;
        this.eccentricitySquared = eccentricitySquared;
    }
}
