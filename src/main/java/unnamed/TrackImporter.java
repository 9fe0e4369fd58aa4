package unnamed;

/**
 * Takes a track file into the app's tracks folder, under its own name.
 */
public class TrackImporter {
    public void load(Handler2 track) throws Exception {
        String name = FileTask.getFileName(track.getPath());
        Handler2 copy = new Handler2(true, TrackManagementDialog.getTracksDir() + name, true);
        for (int i = 0; i < track.size(); i++) {
            copy.add(track.get(i));
        }
        copy.save();
    }
}
