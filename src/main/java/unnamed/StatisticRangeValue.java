package unnamed;

/**
 * The calories burned (kcal) over the distance travelled, for a person of the given sex, weight
 * (kg), age (years) and height (cm): about one kcal per kg and km walked, more for a larger
 * basal rate (Harris-Benedict) relative to the average.
 */
public class StatisticRangeValue extends StatisticValue {
    private final float factor;

    public StatisticRangeValue(int key, boolean male, int weight, int age, int height) {
        super(key, Strings.statCalories, Strings.helpCalories, "statistic_distance.png");
        float basal = male ? 66.5f + 13.75f * weight + 5.003f * height - 6.755f * age
                : 655.1f + 9.563f * weight + 1.85f * height - 4.676f * age;
        // A 70 kg man aged 30 and 175 cm tall: basal 1701.9, factor 66.2, so a distance of 10
        // gives 661.
        factor = weight * basal / (male ? 1800f : 1450f);
    }

    public void update(Fix fix, int updateType) {
        StatisticValue distance = StatisticManagerImpl.getInstance().getStatistic(StatisticDistanceStart.distanceStartKey);
        // Without the distance statistic the value is left as it is.
        if (distance != null) {
            value = (int) (distance.getFloatValue() * factor);
            fireChanged();
        }
    }
}
