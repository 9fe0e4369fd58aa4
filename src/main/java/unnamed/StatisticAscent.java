package unnamed;

/**
 * The sum of all climbs, in metres; a climb counts once it passes 3 m, against GPS noise.
 * StatisticDescent counts the other way.
 */
public class StatisticAscent extends StatisticValue {
    static final int NOISE = 3;
    private final int direction;
    private float last = Float.NaN;

    public StatisticAscent(int key) {
        this(key, Strings.statHeightGain, Strings.helpHeightGain, 1);
    }

    /** direction 1 sums the climbs, -1 the descents. */
    StatisticAscent(int key, String title, String help, int direction) {
        super(key, title, help, "statistic_distance.png");
        this.direction = direction;
    }

    public void update(Fix fix, int updateType) {
        if (fix != null && fix.hasFix()) {
            float altitude = fix.getPosition().getAltitude();
            // The first fix turns -3000000 into 0, so the sum starts from nothing.
            if (value == -3000000) {
                value = 0;
            }
            if (Float.isNaN(last)) {
                last = altitude;
            } else if (Math.abs(altitude - last) > NOISE) {
                // A move the other way still updates last but adds nothing.
                if ((altitude - last) * direction > 0) {
                    // The fraction is dropped: a 3.5 m climb adds 3.
                    value += (int) ((altitude - last) * direction);
                }
                last = altitude;
                fireChanged();
            }
        }
    }

    public void reset() {
        super.reset();
        last = Float.NaN;
    }
}
