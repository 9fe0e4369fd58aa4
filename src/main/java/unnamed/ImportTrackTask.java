/*
 * Builds a Track from the chosen path, with its second flag true, and passes it to a new
 * TrackImporter's load. onFinished shows the file browser again whether or not an error occurred.
 */
package unnamed;

class ImportTrackTask extends BaseTask {
    final TrackFileChooser parent;
    final String path;
    final DirectoryBrowser callback;
    
    ImportTrackTask(TrackFileChooser parent, String path, DirectoryBrowser callback) {
        super();
        this.parent = parent;
        this.path = path;
        this.callback = callback;
    }

    @Override    
    public void execute() throws Exception {
        Track buffer = new Track(path, true);
        new TrackImporter().load(buffer);
    }
    
    @Override
    public void onFinished() {
        this.callback.show();
    }
}
