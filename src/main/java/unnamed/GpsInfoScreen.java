package unnamed;

/**
 * The GPS data screen: the fields of each fix from the location provider, and the statistics.
 */
public class GpsInfoScreen extends GpsDataScreen implements StatusListener {
    public GpsInfoScreen() {
        // Registered here; hide() removes it, so a closed screen gets no more fixes.
        LocationProvider.getInstance().addStatusListener(this);
        updateButtons();
    }

    public void onStatusChanged(LocationProvider provider, Fix fix) {
        // Statuses without a position are skipped, so the last fix shown stays.
        if (fix != null && fix.hasFix()) {
            update(fix);
        }
    }

    public int getPriority() {
        return 10;
    }

    /** Shows the last fix again. */
    public void updateButtons() {
        update(LocationProvider.getInstance().getLastFix());
    }

    public void hide() {
        LocationProvider.getInstance().removeStatusListener(this);
        dismissDialog();
    }
}
