/*
 * Reads the track at the given path, hands it to the dialog's importTrack and then switches it to
 * Track.EDIT mode. onFinished redisplays the file browser whether or not an error occurred.
 */
package unnamed;

class OpenTrackTask extends BaseTask {
    final TrackFileChooser parent;
    final String path;
    final DirectoryBrowser callback;
    
    OpenTrackTask(TrackFileChooser parent, String path, DirectoryBrowser callback) {
        super();
        this.parent = parent;
        this.path = path;
        this.callback = callback;
    }

    @Override    
    public void execute() throws Exception {
        Track buffer = new Track(path);
        parent.owner.importTrack(buffer);
        buffer.setMode(Track.EDIT);
    }
    
    @Override
    public void onFinished() {
        this.callback.show();
    }
}
