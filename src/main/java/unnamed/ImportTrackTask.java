package unnamed;

class ImportTrackTask extends BaseTask {
    final TrackFileChooser parent;
    final String path;
    final FileDialog callback;
    
    ImportTrackTask(TrackFileChooser parent, String path, FileDialog callback) {
        super();
        this.parent = parent;
        this.path = path;
        this.callback = callback;
    }

    @Override    
    public void doInBackground() throws Exception {
        // The imported buffer is not kept; only the importer's side effects remain.
        Handler2 buffer = new Handler2(path, true);
        new TrackImporter().load(buffer);
    }
    
    @Override
    public void onFinished() {
        this.callback.show();
    }
}
