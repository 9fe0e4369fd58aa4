package unnamed;

/**
 * The sum of all climbs, in metres; a climb counts once it passes 3 m, against GPS noise.
 */
public class StatisticAscent extends StatisticValue {
    static final int NOISE = 3;
    private float last = Float.NaN;

    public StatisticAscent(int key) {
        super(key, Strings.statHeightGain, Strings.helpHeightGain, "statistic_distance.png");
    }

    public void update(Fix fix, int updateType) {
        if (fix != null && fix.hasFix()) {
            float altitude = fix.getPosition().getAltitude();
            if (value == -3000000) {
                value = 0;
            }
            if (Float.isNaN(last)) {
                last = altitude;
            } else if (Math.abs(altitude - last) > NOISE) {
                if (altitude > last) {
                    value += (int) (altitude - last);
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
