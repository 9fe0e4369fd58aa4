package unnamed;

/**
 * The track management of the main menu: a list of the track actions (load, import, new, select,
 * reset, save); the chosen track is shown on the main screen's map.
 */
public class TrackScreen extends TrackManagementDialog implements SelectionListener {
    private final ChoiceList list = new ChoiceList(Strings.titleTrackManagement, 3);

    public TrackScreen(PendingCallbacks listener, NavigationEngine owner) {
        super(listener, owner);
        registerFilters();
        // The order of the labels must match the indices in onItemPicked: 0 is load and 5 is save.
        String[] labels = { Strings.menuOpenTrack, Strings.buttonImportTrack, Strings.labelNewTrack,
                Strings.titleSelectTrack, Strings.menuResetTrace, Strings.menuSaveMapTrack };
        for (int i = 0; i < labels.length; i++) {
            list.addItem(labels[i], null);
        }
        list.addMenuItem(DialogHost.BACK_ITEM);
        list.setItemListener(this);
    }

    public void show() {
        MainApp.getDisplay().show(list);
    }

    /**
     * Back closes the dialog. Any other command acts on the selected row, so reordering the labels
     * changes what a row does.
     */
    public void onItemPicked(ListItem command, DialogHost source) {
        if (command == DialogHost.BACK_ITEM) {
            closeDialog();
            return;
        }
        switch (list.getSelectedIndex()) {
            case 0: requestLoad(); break;
            case 1: requestImport(); break;
            case 2: requestNewTrack(); break;
            case 3: requestSelectTrack(); break;
            case 4: requestReset(); break;
            case 5: requestSave(); break;
        }
    }

    /** Saves the track being edited. */
    public void refresh() {
        // Only a local track is saved; a failed save is logged, not thrown.
        Track track = Platform.getCurrent().getRouter().getCurrentRoute();
        try {
            if (track != null && track.isLocal()) {
                track.save();
            }
        } catch (Exception e) {
            Logger.error(Strings.errorTrackSaveName, e);
        }
    }

    /** Centres the map on the loaded track's start. */
    public void loadTrack(final Track track) {
        // An empty track leaves the map where it is. Centring runs later on the UI thread.
        if (track.size() > 0) {
            MainApp.invokeLater(new Runnable() {
                public void run() {
                    MainApp.mapView.centerOn(track.get(0));
                }
            });
        }
    }

    /** A new track in that file, edited on the map. */
    public void openFile(String path) {
        // Any file already at the path is deleted first, so the new track starts empty.
        FileTask.deleteIfExists(path);
        edit(new Track(true, path, false), false);
    }

    /** Shows the track on the map and edits it there. */
    private void edit(Track track, boolean center) {
        // The track becomes current first; edit mode is switched on later, on the UI thread.
        TrackView.show(track, center);
        MainApp.invokeLater(new Runnable() {
            public void run() {
                MainApp.instance.mapScreen.setEditMode(true);
            }
        });
    }

    public void showTrack(String friendlyName, Track track) {
        TrackView.show(track, true);
    }

    /** Opens the map that holds the track. */
    public boolean acceptTrack(Session map, GeoPoint startPoint) {
        // Only a MapEntry is opened, yet any other session is still accepted. A failure to open
        // shows an error and returns false.
        try {
            if (map instanceof MapEntry) {
                MapOpener.open((MapEntry) map);
            }
            return true;
        } catch (Exception e) {
            Logger.showError(Strings.msgMapCouldNotOpen, e);
            return false;
        }
    }

    /** Ends editing. */
    public void onCancel() {
        MainApp.instance.mapScreen.setEditMode(false);
    }

    /** The track opened from the file chooser, edited on the map. */
    public void importTrack(Track track) {
        edit(track, true);
    }

    public Session getCurrentTrack() {
        return MapOpener.getCurrent();
    }
}
