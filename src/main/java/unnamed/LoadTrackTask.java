/*
 * Opens the chosen track file, then routes it by the chooser's action. Import closes the dialog
 * and shows the track as non-local. Load closes the dialog and queues a ShowTrackTask whose
 * LoadResultCallback later applies the result. Errors from execute are only logged.
 */
package unnamed;

    class LoadTrackTask extends BaseTask {
    final TrackFileChooser parent;
    final String fileName;
    final boolean useLocal;
    Track track;

    LoadTrackTask(TrackFileChooser parent, String path, boolean useLocalFile) {
        super();
        this.parent = parent;
        this.fileName = path;
        this.useLocal = useLocalFile;
    }

    @Override
    public void execute() {
        String addr = fileName;
        boolean trackStore;        
        // A path ending in .pk is read from its tour.trk entry, e.g. a.pk becomes a.pk/tour.trk,
        // and the track is flagged fromPackage.
        if(addr.endsWith(".pk")) {
            addr+="/tour.trk";
            trackStore = true;
        } else {
            trackStore = false;
        }
        // The branches differ in the constructor flags: (true, path, false) for a local file,
        // otherwise (false, path, true).
        this.track = useLocal ? 
             new Track(useLocal, addr, false) : 
             new Track(false, addr, true);
        this.track.fromPackage = trackStore;
    }
    
    @Override
    public void onFinished() {
        if(error == null) {
            if(parent.action == parent.owner.actionImport) {
                parent.owner.self.closeDialog();
                track.setLocal(false);
                parent.owner.showTrack(null, track);
            } else if(parent.action == parent.owner.actionLoad) {
                parent.owner.self.closeDialog();
                LoadResultCallback callback = new LoadResultCallback(this);
                ShowTrackTask task = new ShowTrackTask(this, callback);
                Dispatcher.execute(task);
            }
        } else {
            Logger.error(Strings.errorOpenTrack, error);
        }
    }
}
