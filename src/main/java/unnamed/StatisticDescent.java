package unnamed;

/**
 * The sum of all descents, in metres; a descent counts once it passes 3 m, against GPS noise.
 */
public class StatisticDescent extends StatisticValue {
    private float last = Float.NaN;

    public StatisticDescent(int key) {
        super(key, Strings.statHeightLoss, Strings.helpHeightLoss, "statistic_distance.png");
    }

    public void update(Fix fix, int updateType) {
        if (fix != null && fix.hasFix()) {
            float altitude = fix.getPosition().getAltitude();
            if (value == -3000000) {
                value = 0;
            }
            if (Float.isNaN(last)) {
                last = altitude;
            } else if (Math.abs(altitude - last) > StatisticAscent.NOISE) {
                if (altitude < last) {
                    value += (int) (last - altitude);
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
