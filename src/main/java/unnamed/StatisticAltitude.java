/*
 * Takes each valid fix's altitude as the value, cut to whole metres by the int cast, and tells
 * listeners after every such fix.
 */
package unnamed;

/**
 * The altitude of the last fix, in metres.
 */
public class StatisticAltitude extends StatisticValue {
    public StatisticAltitude(int key) {
        super(key, Strings.statHeight, Strings.helpHeight, "statistic_distance.png");
    }

    public void update(Fix fix, int updateType) {
        if (fix != null && fix.hasFix()) {
            value = (int) fix.getPosition().getAltitude();
            fireChanged();
        }
    }
}
