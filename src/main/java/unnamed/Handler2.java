package unnamed;

/**
 * A track: its points, file and state.
 */
public class Handler2 {
}
