package unnamed;

import java.io.File;
import java.util.Vector;

/**
 * The engine's tracking service: records the track of the GPS fixes by the recording settings
 * ("use filter": only fixes of quality 2 and up; "record intervall meters": the least distance
 * between points; "auto save points": saved after that many new points), and selects stored
 * tracks by a point.
 */
public class TrackService implements TrackingService, StatusListener {
    /**
     * This is null until start() succeeds, and no points are recorded before then.
     */
    private Track recorded;
    /**
     * Points waiting for startWith: scheduleWith adds them and startWith removes them, even when
     * it fails.
     */
    private final Vector queued = new Vector();
    private int unsaved;

    /** Starts a new recorded track in the tracks folder. */
    public synchronized void start() {
        try {
            TrackManagementDialog.registerFilters();
            // The name goes down to the minute, so two starts in the same minute use the same file
            // name.
            recorded = new Track(true, TrackManagementDialog.getTracksDir() + TrackView.getDefaultName() + ".trk", true);
            recorded.setMode(Track.EDIT);
            unsaved = 0;
            LocationProvider.getInstance().addStatusListener(this);
        } catch (Exception e) {
            Logger.error(Strings.errorTrackStart, e);
        }
    }

    public Track getHandler() {
        return recorded;
    }

    public void post(Runnable task) {
        Dispatcher.execute(task);
    }

    public boolean isQueued(TrackPoint point) {
        return queued.contains(point);
    }

    /** Makes the stored track that passes nearest the point (and has its name, when given) the current route, then runs the task on the UI thread. */
    public void startWith(TrackPoint point, Runnable task) {
        try {
            Track best = null;
            float bestDistance = Float.MAX_VALUE;
            // Every .trk file is read in full. With point.name set, only the file of that name is
            // a candidate. The track holding the single nearest point wins, and on a tie the first
            // one found stays.
            File[] files = new File(TextUtil.normalizePath(TrackManagementDialog.getTracksDir())).listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                String name = files[i].getName();
                if (name.endsWith(".trk") && (point.name == null || name.equals(point.name + ".trk"))) {
                    Track track = new Track(true, files[i].getAbsolutePath(), true);
                    for (int j = 0; j < track.size(); j++) {
                        float d = track.get(j).distanceTo(point);
                        if (d < bestDistance) {
                            bestDistance = d;
                            best = track;
                        }
                    }
                }
            }
            if (best != null) {
                TrackView.show(best, true);
            }
        } catch (Exception e) {
            Logger.error(Strings.errorTrackSelectDialog, e);
        } finally {
            // Removal is in finally, so isQueued turns false even when reading fails. The task
            // then still runs on the UI thread.
            queued.removeElement(point);
        }
        if (task != null) {
            MainApp.invokeLater(task);
        }
    }

    /**
     * The point is queued before posting, so isQueued is true at once. The search runs on the
     * dispatcher, not on the caller's thread.
     */
    public void scheduleWith(final TrackPoint point, final Runnable task) {
        queued.addElement(point);
        post(new Runnable() {
            public void run() {
                startWith(point, task);
            }
        });
    }

    /** Adds the fix to the recorded track when it passes the recording settings. */
    public synchronized void onStatusChanged(LocationProvider provider, Fix fix) {
        if (recorded == null || fix == null || !fix.hasFix() || fix.getPosition() == null) {
            return;
        }
        Config config = Config.getInstance();
        if (config.getBoolean("use filter") && fix.getFixQuality() < 2) {
            return;
        }
        GeoPoint p = fix.getPosition();
        int n = recorded.size();
        // A point closer to the last one than the interval is dropped. The first point is never
        // dropped by this rule.
        if (n > 0 && recorded.get(n - 1).distanceTo(p) < config.getInt("record intervall meters")) {
            return;
        }
        recorded.add(new TrackPoint(p, null, null));
        // A setting of 0 or less counts as 1, saving every point. After a failed save the count
        // keeps growing, so the next point tries again.
        if (++unsaved >= Math.max(1, config.getInt("auto save points"))) {
            try {
                recorded.save();
                unsaved = 0;
            } catch (Exception e) {
                Logger.error(Strings.errorAutosave, e);
            }
        }
    }

    public int getPriority() {
        return 5;
    }
}
