package unnamed;

/**
 * The sum of all descents, in metres; a descent counts once it passes 3 m, against GPS noise.
 */
public class StatisticDescent extends StatisticAscent {
    public StatisticDescent(int key) {
        // Direction -1 makes StatisticAscent add only the falls, as positive metres.
        super(key, Strings.statHeightLoss, Strings.helpHeightLoss, -1);
    }
}
