package unnamed;

/**
 * Prepares the statistics before their values are built: their settings are registered.
 */
public class StatisticSetup {
    private static final StatisticSetup instance = new StatisticSetup();

    public static StatisticSetup getInstance() {
        return instance;
    }

    public void init() {
        // Registered with an empty default and kept between starts.
        Config.getInstance().register("statistics", "", Setting.PERSISTENT);
    }
}
