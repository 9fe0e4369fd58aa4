package unnamed;

/**
 * The map's source of tiles and location files.
 */
public class LocationProvider2 {
}
