package unnamed;

/**
 * The maps list of the main menu: opening a map shows it on the main screen.
 */
public class MapsList extends AbstractMapManager {
    public MapsList(NavigationEngine engine, GeoPoint location) {
        super(engine, location);
    }

    public void openMap(MapEntry map) throws Exception {
        // Opening and tracking the current map are left to MapOpener.
        MapOpener.open(map);
    }

    public MapEntry getCurrentMap() {
        return MapOpener.getCurrent();
    }

    /** The open map reads its tiles from its folder while it is shown, so it is never wholly loaded. */
    public boolean isCurrentLoaded() {
        return false;
    }

    public void showProgress() {
        MainApp.setBusy(true);
    }

    public void hideProgress() {
        MainApp.setBusy(false);
    }

    public void showMap() {
        // Clears the busy state from showProgress before the main screen takes over.
        MainApp.setBusy(false);
        MainApp.showMainScreen();
    }
}
