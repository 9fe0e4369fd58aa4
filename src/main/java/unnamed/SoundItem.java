package unnamed;

import android.content.Context;
import android.os.Vibrator;

import javax.microedition.midlet.MIDlet;

/**
 * One of the app's sounds: its title and description, whether it is on, whether it also vibrates,
 * and its file (a name alone stands for <sounds>/<name>.<format>). It adds itself to the list it is
 * given; its id is its place there.
 */
public class SoundItem {
    /**
     * Equals the list's size when created, so it matches the item's place in the list only while
     * nothing is removed before it.
     */
    public int id;
    public String title;
    public String description;
    public boolean enabled;
    public boolean vibrate;
    public String file;
    public String defaultFile;

    public SoundItem(PointList list, String title, String description, boolean enabled, String defaultFile, boolean vibrate) {
        this.id = list.size();
        this.title = title;
        this.description = description;
        this.enabled = enabled;
        this.defaultFile = defaultFile;
        this.file = defaultFile;
        this.vibrate = vibrate;
        list.add(this);
    }

    /** Plays the sound, and vibrates, when it is on. */
    public void play() {
        if (!enabled) {
            return;
        }
        if (file != null && file.length() > 0) {
            // A file containing '/' is used as a full path; a bare name becomes <sounds
            // folder><name>.<sound bank format>.
            String path = file.indexOf('/') >= 0 ? file
                    : Platform.getCurrent().getFolder("sounds") + file + "." + DefaultPlatform.getInstance().getSoundBank().getFormat();
            MainApp.instance.sound.player.play(path);
        }
        if (vibrate) {
            // The vibrator service can be missing, hence the null check; it vibrates for 300 ms.
            Vibrator vibrator = (Vibrator) MIDlet.getCurrent().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(300);
            }
        }
    }

    public void stop() {
        MainApp.instance.sound.player.stop(0);
    }

    public void applyConfig(ParamRecord record) {
        // A missing or non-"true" value turns the flag off; a missing file keeps the current one.
        enabled = "true".equals(record.get("enabled"));
        vibrate = "true".equals(record.get("vibrate"));
        if (record.get("file") != null) {
            file = record.get("file");
        }
    }

    /** The settings as "id=..;enabled=..;vibrate=..;file=..", which applyConfig reads back. */
    public String toConfigString() {
        return "id=" + id + ";enabled=" + enabled + ";vibrate=" + vibrate + ";file=" + file;
    }
}
