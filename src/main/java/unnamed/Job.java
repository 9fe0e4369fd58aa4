package unnamed;

/**
 * A point of a track.
 */
public class Job {
}
