package unnamed;

/**
 * Altitudes along a track.
 */
public class ElevationUtil {
    /** Metres between two altitudes of a track's profile. */
    public static final int STEP = 10;

    /** The altitude at the distance along the track, between the profile's samples. */
    public static int altitudeAt(int[] altitudes, int distance) {
        // An empty profile has no altitude to give, so it reads as 0.
        if (altitudes.length == 0) {
            return 0;
        }
        int i = Math.max(0, Math.min(altitudes.length - 1, distance / STEP));
        if (i + 1 >= altitudes.length) {
            return altitudes[i];
        }
        // Linear between samples i and i + 1, in whole metres: distance 25 between 100 at 20 and
        // 120 at 30 gives 100 + 20 * 5 / 10 = 110.
        return altitudes[i] + (altitudes[i + 1] - altitudes[i]) * (distance - i * STEP) / STEP;
    }
}
