package unnamed;

/**
 * Takes a track file into the app's tracks folder, under its own name.
 */
public class TrackImporter {
    /**
     * Copies into a new local track in the tracks folder under the source's file name, adding
     * every point and saving once at the end.
     */
    public void load(Track track) throws Exception {
        String name = FileTask.getFileName(track.getPath());
        Track copy = new Track(true, TrackManagementDialog.getTracksDir() + name, true);
        for (int i = 0; i < track.size(); i++) {
            copy.add(track.get(i));
        }
        copy.save();
    }
}
