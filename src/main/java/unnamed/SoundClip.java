package unnamed;

import android.media.MediaPlayer;

/**
 * Plays one sound file at a time with Android's MediaPlayer.
 */
public class SoundClip {
    private MediaPlayer player;

    /** Plays the file (a path or file:/// URL), stopping what played before. */
    public synchronized void play(String file) {
        // Only one player at a time: the old one is released first.
        stop(0);
        try {
            player = new MediaPlayer();
            player.setDataSource(TextUtil.normalizePath(file));
            player.prepare();
            player.start();
        } catch (Exception e) {
            Logger.error("play " + file, e);
            // Releases a player left half set up by the failure.
            stop(0);
        }
    }

    public synchronized boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** Stops the sound; fadeMillis is how long it may take. */
    public synchronized void stop(int fadeMillis) {
        if (player != null) {
            player.release();
            // Cleared so that isPlaying won't touch a released player.
            player = null;
        }
    }
}
