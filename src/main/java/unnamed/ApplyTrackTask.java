/*
 * Makes a loaded session the current track. It picks a start point and links it into the owning
 * track and, for a MapArchive, into the archive. It then hands the session to the dialog, reloads
 * the track and shows the track view. The busy state set on entry is cleared in onFinished, which
 * also logs any error.
 */
package unnamed;

class ApplyTrackTask extends BaseTask {
    final LoadResultCallback parent;
    final Session track;

    ApplyTrackTask(LoadResultCallback parent, Session track) {
        this.parent = parent;
        this.track = track;
    }

    @Override
    public void execute() throws Exception {
        MainApp.setBusy(true);
        MainApp.setStatus(Strings.waitMessage);
        GeoPoint startPoint;

        // Link matching target point
        if(this.track.startPoint == null) {
            // Without an explicit start point, the first point of the file track held by the
            // LoadTrackTask is used.
            startPoint = this.parent.parent.track.getPoint(0);
        } else {
            startPoint = this.track.startPoint;
        }
        // Only a TrackPoint can be stored as the file track's start point; other GeoPoint types
        // are skipped here.
        if(startPoint instanceof TrackPoint) {
            this.parent.parent.track.startPoint = (TrackPoint)startPoint;
        }
        if(this.track instanceof MapArchive) {
            ((MapArchive)this.track).linkStartPoint(startPoint);
        }
        
        // Set the loaded track as new current track
        if(this.parent.parent.parent.owner.getCurrentTrack() != track) {
            this.parent.parent.parent.owner.self.acceptTrack(this.track, startPoint);
        }
        this.parent.parent.parent.owner.self.loadTrack(this.parent.parent.track);

        TrackView.show(this.parent.parent.track, false);
    }

    @Override
    public void onFinished() {
        MainApp.setBusy(false);
        if(this.error != null) {
            error.printStackTrace();
            Logger.error(Strings.errorOpenTrack2, error);
        }
    }
}
