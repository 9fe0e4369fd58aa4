package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Enforces a time-limited trial of premium features and holds shared license state in static
 * fields. Usage time is kept in the config under "PTIME" in one of two forms. "p<ms>" holds usage
 * accumulated so far, and "c<ms>" holds the time the trial last ended. startTiming schedules this
 * task for whatever remains of 1200000 ms (20 minutes). stopTiming and storeElapsedTime add up the
 * time used. When the task runs, it ends the trial and writes a "c" timestamp. A new 20-minute
 * trial opens once 36000000 ms (10 hours) have passed since that timestamp.
 */
public class UsageTimer extends TimerTask {
    /**
     * Feature bits set by setFlag; 1, 8 and 16 are tested here.
     */
    private static int flags;
    public static long sessionStart;
    public static boolean timing;
    /**
     * Non-null exactly while a trial is scheduled; isPremium and checkFlag treat that as an active
     * trial.
     */
    private static Timer timer;
    public static MapAnchorValidator checker;

    static {
    	checker = new MapAnchorValidator(LicenseManager.getInstance());
        flags = 0;
        timing = false;
    }

    public UsageTimer() {
    }

    public static void clearChecker() {
    	checker.clearChecker();
    }

    /**
     * Returns the validator's result unchanged: true when the anchor is not allowed.
     */
    public static boolean checkAnchor(MapProjection p, int zoom, int x, int y) {
    	boolean ise = checker.isAnchorInvalid(p, zoom, x, y);
    	return ise ? true : ise;
    }

    public static String getCheckerInfo() {
    	return checker.getDescription();
    }

    public static boolean isFeatureAllowed(int level, boolean countTimer) {
        // Levels below 2 are always allowed; others need flag 1, or a running trial when
        // countTimer is set.
        return level < 2 || checkFlag(1, countTimer);
    }

    public static boolean isPremium() {
        return isTimerRunning() ? true : hasFlag(16);
    }

    public static boolean isLevelAllowed(int p) {
        // Levels of 2 and above pass; lower ones need flag 8, and a running trial does not count
        // here.
        return p >= 2 || checkFlag(8, false);
    }

    public static boolean hasFlag(int p) {
        return (flags & p) != 0;
    }

    public static void setFlag(int p) {
        flags |= p;
    }

    public static void resetStoredTime() {
        try {
            Config.getInstance().set("PTIME", "");
        }
        catch (Exception e) {
        }
    }

    public static void startTiming() {
        // Cleared first, so branches that start no timer leave timing off.
        timing = false;
        sessionStart = System.currentTimeMillis();
        try {
            String timeStr = Config.getInstance().get("PTIME");
            if (timeStr != null) {
                if (timeStr.startsWith("p")) {
                    long stored = Long.parseLong(timeStr.substring(1));
                    // A stored "p300000" schedules the remaining 900000 ms; at 1200000 or more the
                    // trial is used up and a "c" timestamp is written instead.
                    if (stored < 1200000) {
                        timer = new Timer();
                        timer.schedule(new UsageTimer(), 1200000 - stored);
                        timing = true;
                    }
                    else {
                        saveTimestamp();
                    }
                    // These branches return before storeElapsedTime, so PTIME keeps the value read
                    // or just written.
                    return;
                }
                if (timeStr.startsWith("c")) {
                    long lastCheck = Long.parseLong(timeStr.substring(1));
                    long elapsed = sessionStart - lastCheck;
                    // After more than 10 hours since the last trial ended, a full new 20-minute
                    // trial starts; PTIME stays "c" until storeElapsedTime later writes a "p"
                    // value.
                    if (elapsed > 36000000) {
                        timer = new Timer();
                        timer.schedule(new UsageTimer(), 1200000L);
                        timing = true;
                    }
                    return;
                }
            }
            // No stored value, or an unknown prefix, starts a full trial.
            timer = new Timer();
            timer.schedule(new UsageTimer(), 1200000L);
            timing = true;
        }
        catch (Exception e) {
        }
        // Also reached when parsing throws; with timing on, it writes "p" plus the few
        // milliseconds since sessionStart.
        storeElapsedTime();
    }

    private static boolean isTimerRunning() {
        return timer != null;
    }

    private static boolean checkFlag(int p, boolean countTimer) {
        // A running trial only counts when the caller asks for it; otherwise the flag alone
        // decides.
        return countTimer && isTimerRunning() ? true : hasFlag(p);
    }

    public static void saveTimestamp() {
        try {
            timing = false;
            Config c = Config.getInstance();
            String val = "c" + System.currentTimeMillis();
            c.set("PTIME", val);
        }
        catch (Exception e) {
        }
    }

    /**
     * Adds the time since the session started, or since it was last stored, to any stored "p"
     * value.
     */
    public static void storeElapsedTime() {
        try {
            // Does nothing unless a trial is being timed.
            if (timing) {
                long now = System.currentTimeMillis();
                long elapsed = now - sessionStart;
                // Moving the start forward means the next call adds only new time; with "p300000"
                // stored and 60000 ms elapsed, "p360000" is written.
                sessionStart = now;
                String timeStr = Config.getInstance().get("PTIME");
                if (null != timeStr && timeStr.startsWith("p")) {
                    long accumulated = Long.parseLong(timeStr.substring(1));
                    elapsed += accumulated;
                }
                Config.getInstance().set("PTIME", "p" + elapsed);
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Stores the time used and stops the timer while the app is in the background, where time
     * does not count; startTiming goes on with what is left.
     */
    public static void stopTiming() {
        storeElapsedTime();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timing = false;
    }

    @Override
    public void run() {
        // Runs when the trial ends: it drops the timer so isPremium stops counting the trial, then
        // writes the "c" timestamp.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        saveTimestamp();
    }

    /**
     * Clears the in-memory state and flags; the stored PTIME value is left as it was.
     */
    public static void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        sessionStart = 0;
        timing = false;
        flags = 0;
    }
}
