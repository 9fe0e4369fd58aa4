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
    private Handler2 recorded;
    private final Vector queued = new Vector();
    private int unsaved;

    /** Starts a new recorded track in the tracks folder. */
    public synchronized void start() {
        try {
            TrackManagementDialog.registerFilters();
            recorded = new Handler2(true, TrackManagementDialog.getTracksDir() + TrackView.getDefaultName() + ".trk", true);
            recorded.setMode(Handler2.EDIT);
            unsaved = 0;
            LocationProvider.getInstance().addStatusListener(this);
        } catch (Exception e) {
            Logger.error(Strings.errorTrackStart, e);
        }
    }

    public Handler2 getHandler() {
        return recorded;
    }

    public void post(Runnable task) {
        Dispatcher.execute(task);
    }

    public boolean isQueued(Job job) {
        return queued.contains(job);
    }

    /** Makes the stored track that passes nearest the point (and has its name, when given) the current route, then runs the task on the UI thread. */
    public void startWith(Job job, Runnable task) {
        try {
            Handler2 best = null;
            float bestDistance = Float.MAX_VALUE;
            File[] files = new File(Crypto.normalizePath(TrackManagementDialog.getTracksDir())).listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                String name = files[i].getName();
                if (name.endsWith(".trk") && (job.name == null || name.equals(job.name + ".trk"))) {
                    Handler2 track = new Handler2(true, files[i].getAbsolutePath(), true);
                    for (int j = 0; j < track.size(); j++) {
                        float d = track.get(j).distanceTo(job);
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
            queued.removeElement(job);
        }
        if (task != null) {
            MainApp.invokeLater(task);
        }
    }

    public void scheduleWith(final Job job, final Runnable task) {
        queued.addElement(job);
        post(new Runnable() {
            public void run() {
                startWith(job, task);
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
        if (n > 0 && recorded.get(n - 1).distanceTo(p) < config.getInt("record intervall meters")) {
            return;
        }
        recorded.add(new Job(p, null, null));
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
