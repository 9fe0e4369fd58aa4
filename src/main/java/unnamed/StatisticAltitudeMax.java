/*
 * Keeps the highest whole-metre altitude among valid fixes and tells listeners only when that
 * value changes.
 */
package unnamed;

/**
 * The highest altitude reached, in metres.
 */
public class StatisticAltitudeMax extends StatisticValue {
    public StatisticAltitudeMax(int key) {
        super(key, Strings.statMaxHeight, Strings.helpMaxHeight, "statistic_distance.png");
    }

    public void update(Fix fix, int updateType) {
        if (fix != null && fix.hasFix()) {
            int altitude = (int) fix.getPosition().getAltitude();
            // An altitude equal to the kept one is no rise, so it fires no change.
            if (value == -3000000 || altitude > value) {
                value = altitude;
                fireChanged();
            }
        }
    }
}
