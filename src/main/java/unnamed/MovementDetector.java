package unnamed;

/**
 * Tells the kind of movement from the current speed statistic, at each statistics update.
 */
public class MovementDetector implements MovementType, StatisticListener {
    /**
     * Slow until a speed statistic arrives.
     */
    private int type = 1;

    public int getType() {
        return type;
    }

    public void onUpdate(int update) {
        StatisticValue speed = StatisticManagerImpl.getInstance().getStatistic(StatisticSpeed.speedKey);
        if (speed != null) {
            float kmh = speed.getFloatValue();
            // Speed in km/h: below 8 slow, below 30 medium, else fast; e.g. 12 gives 2.
            type = kmh < 8 ? 1 : kmh < 30 ? 2 : 3;
        }
    }
}
