package unnamed;

/**
 * Angles and the heading: the screen's rotation in quarter turns (mode), and the direction of
 * movement, from the fixes' course, from successive positions, or from the compass.
 */
public class Angles {
    /** The screen's rotation: 0 natural, 1 a quarter turn, 2 half, 3 three quarters. */
    public static int mode;
    /** Fixes recorded since the GPS last searched. */
    public static int counter;
    /** The heading in degrees, -1 while unknown. */
    public static int heading = -1;
    /**
     * The position the previous call of compute saw.
     */
    private static GeoPoint last;

    /** The angle in 0..359. */
    public static int normalize(int angle) {
        // Java's % keeps the sign, so -90 becomes -90 first and then 270.
        angle %= 360;
        return angle < 0 ? angle + 360 : angle;
    }

    /** How far apart two angles are, 0..180. */
    public static int difference(int a, int b) {
        // Goes around the short way: 350 and 10 give 340, then 20.
        int d = Math.abs(normalize(a) - normalize(b));
        return d > 180 ? 360 - d : d;
    }

    /** Whether the compass gives the heading. */
    public static boolean isEnabled() {
        return Config.getInstance().getBoolean("use orientation");
    }

    /** Takes the fix's course as the heading. */
    public static void record(Fix fix) {
        // A negative course means there is none, so the heading stays as it was.
        if (fix != null && fix.getCourse() >= 0) {
            heading = normalize((int) fix.getCourse());
            counter++;
        }
    }

    /** Takes the compass's azimuth as the heading. */
    public static void record(float azimuth) {
        heading = normalize((int) azimuth);
    }

    /** Takes the bearing from the last position to this one as the heading. */
    public static void compute(GpsInformation info) {
        GeoPoint position = info.getPosition();
        if (position != null) {
            // A step of 2 or less keeps the old heading. Since last moves on every call, steps
            // that small never set it.
            if (last != null && last.distanceTo(position) > 2) {
                heading = normalize((int) last.getBearingTo(position));
            }
            last = position;
            counter++;
        }
    }
}
