package javax.microedition.location;

/**
 * The location service that LocationBinder hands to bound clients.
 */
public interface LocationService {
}
