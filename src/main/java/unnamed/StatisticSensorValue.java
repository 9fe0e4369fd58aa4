package unnamed;

/**
 * The altitude that the sensor (or the GPS) measures now, in metres.
 */
public class StatisticSensorValue extends StatisticValue {
    /**
     * Static: the key of the last one created wins.
     */
    public static int INDEX = -3000000;

    public StatisticSensorValue(int key) {
        super(key, Strings.labelAltimeter, Strings.helpHeight, "statistic_distance.png");
        INDEX = key;
    }

    public void update(Fix fix, int updateType) {
        // Needs only a position, not hasFix, so it also updates without a fix.
        if (fix != null && fix.getPosition() != null) {
            value = (int) fix.getPosition().getAltitude();
            fireChanged();
        }
    }
}
