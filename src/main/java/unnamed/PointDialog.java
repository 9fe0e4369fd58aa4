package unnamed;

import android.text.InputType;

import java.util.Vector;

/**
 * A form for a position (latitude and longitude, in degrees) and further text options; OK and
 * Cancel go to onItemPicked.
 */
public class PointDialog extends MenuDialog implements SelectionListener {
    public final ListItem okCommand = new ListItem(Strings.buttonOk, 4, 1);
    public final ListItem cancelCommand = DialogHost.CANCEL_ITEM;
    private final DialogAwareView latitude;
    private final DialogAwareView longitude;
    private final Vector options = new Vector();

    public PointDialog(String title, GeoPoint point, int type) {
        super(title);
        // Signed decimal input, so south and west positions (negative degrees) can be typed.
        int number = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
        // A null point leaves both fields empty; 16 is the longest text the field takes.
        latitude = new DialogAwareView(Strings.labelLatitudeN, point == null ? "" : String.valueOf(point.getLatitude()), 16, number);
        longitude = new DialogAwareView(Strings.labelLongitudeE, point == null ? "" : String.valueOf(point.getLongitude()), 16, number);
        addItem(latitude);
        addItem(longitude);
        addMenuItem(okCommand);
        addMenuItem(cancelCommand);
        setItemListener(this);
    }

    /** Adds a text field with the label and value. */
    public void addOption(String label, String value, int maxSize, int type) {
        DialogAwareView field = new DialogAwareView(label, value == null ? "" : value, maxSize, type);
        options.addElement(field);
        addItem(field);
    }

    /**
     * Parses both fields again on every call.
     */
    public boolean hasPoint() {
        return getPoint() != null;
    }

    /** The position entered, or null when it is none. */
    public GeoPoint getPoint() {
        // Blank, unparsable or NaN text gives null, and so does a value out of range: latitude
        // must be in -90..90 and longitude in -180..180, so a latitude of 91 fails. Altitude is
        // always 0.
        try {
            double lat = Double.parseDouble(latitude.getValue().trim());
            double lon = Double.parseDouble(longitude.getValue().trim());
            return lat >= -90 && lat <= 90 && lon >= -180 && lon <= 180 ? new GeoPoint(lat, lon, 0f) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The texts of the options, in order. */
    public String[] getInputs() {
        // Indexes follow the order of the addOption calls.
        String[] inputs = new String[options.size()];
        for (int i = 0; i < inputs.length; i++) {
            inputs[i] = ((DialogAwareView) options.elementAt(i)).getValue();
        }
        return inputs;
    }

    public void onItemPicked(ListItem command, DialogHost dialog) {
    }
}
