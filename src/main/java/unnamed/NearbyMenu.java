package unnamed;

/**
 * Picks a position to go to: the current GPS position or the middle of the map (or the given
 * position). OK (a picked row) confirms; Back goes back.
 */
public class NearbyMenu extends ChoiceList implements SelectionListener {
    public static final ListItem CMD_OK = new ListItem(Strings.buttonOk, 4, 1);
    public static final ListItem CMD_BACK = DialogHost.BACK_ITEM;
    private final GeoPoint[] positions;
    private boolean confirmed;
    private GeoPoint location;

    public NearbyMenu(String title, GeoPoint location, int type) {
        super(title, 0x10 | 3);
        // Rows in addItem order: 0 the GPS position, 1 the given location or else the map's
        // middle; either may be null.
        positions = new GeoPoint[] { Platform.getCurrent().getLocationTracker().getPosition(),
                location != null ? location : MainApp.mapView == null ? null : MainApp.mapView.getCenter() };
        addItem(Strings.labelCurrentGpsPosition, Images.loadImage("dot.png"));
        addItem(Strings.labelCurrentCardPosition, Images.loadImage("ape_blue.png"));
        setDefaultItem(CMD_OK);
        setItemListener(new SelectionListener() {
            public void onItemPicked(ListItem command, DialogHost dialog) {
                int row = getSelectedIndex();
                // Only OK with a row in range confirms; Back leaves the location null.
                confirmed = command == CMD_OK && row >= 0 && row < positions.length;
                NearbyMenu.this.location = confirmed ? positions[row] : null;
                // The dialog closes and both fields are set before the subclass's onItemPicked
                // runs.
                dismissDialog();
                NearbyMenu.this.onItemPicked(command, NearbyMenu.this);
            }
        });
    }

    public void show() {
        MainApp.getDisplay().show(this);
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    /** The position picked, or null when the row has none. */
    public GeoPoint getLocation() {
        return location;
    }

    /**
     * Override to act on the pick.
     */
    public void onItemPicked(ListItem command, DialogHost dialog) {
    }
}
