/*
 * Lists each statistic the manager returns for 2, with its short name and formatted value. The
 * constructor builds one row per statistic, fills them, then listens for fixes. After each fix,
 * run is handed to MainApp.invokeLater to refresh every row. Picking any menu item removes the
 * listener and returns to the main screen.
 */
package unnamed;

/**
 * The statistics of the main menu: each statistic's name and value, shown anew with each fix.
 */
public class StatisticsScreen extends MenuDialog implements StatusListener, SelectionListener, Runnable {
    private final Object[] values = StatisticManagerImpl.getInstance().getValues(2);
    private final LabeledTextView[] rows = new LabeledTextView[values.length];

    public StatisticsScreen() {
        super(Strings.titleStatistics);
        for (int i = 0; i < values.length; i++) {
            rows[i] = new LabeledTextView(((StatisticValue) values[i]).getShortName(), "");
            addItem(rows[i]);
        }
        // Filling the rows here means they show values before the first fix arrives.
        run();
        addMenuItem(DialogHost.BACK_ITEM);
        setItemListener(this);
        LocationProvider.getInstance().addStatusListener(this);
    }

    /** Shows the values. */
    public void run() {
        for (int i = 0; i < values.length; i++) {
            rows[i].setLabelText(((StatisticValue) values[i]).getFormattedValue());
        }
    }

    public void onStatusChanged(LocationProvider provider, Fix fix) {
        MainApp.invokeLater(this);
    }

    /**
     * A priority of -1 lets this screen hear a fix before listeners with 0 or higher.
     */
    public int getPriority() {
        return -1;
    }

    public void onItemPicked(ListItem command, DialogHost dialog) {
        LocationProvider.getInstance().removeStatusListener(this);
        MainApp.showMainScreen();
    }
}
