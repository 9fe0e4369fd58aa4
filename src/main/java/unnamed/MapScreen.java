package unnamed;

/**
 * The track pane of the main screen's map: it follows, edits and browses the current track on
 * the map view, and shows its status texts on the map.
 */
public class MapScreen extends TrackPane {
    public MapScreen(MapView view, int width, int height) {
        // The pane covers the whole screen from its top left corner.
        super(new ScreenArea(width, height), new int[] { 0, 0, width, height });
        map = view;
        listener = view;
        // View and pane are linked both ways here.
        view.pane = this;
        setLevel(3);
    }

    public void onStatus(String text) {
        map.setStatus(text);
    }
}
