/*
 * SoundBank that reports nothing as enabled, playing or paused and returns no clips. Loading and
 * release go to the MainApp sound player. It reports recording and file selection as available,
 * asks the system whether the device can vibrate, and names wav as its format.
 */
package unnamed;

public class NullSoundBank implements SoundBank {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public String getFormat() {
        return "wav";
    }

    @Override
    public SoundClip getSound(String filepath) {
        return null;
    }

    @Override
    public SoundClip getMusic(String filepath) {
        return null;
    }

    @Override
    public void loadSounds(SoundLoader loader) {
        loader.load(MainApp.instance.sound.player);
    }

    @Override
    public boolean canRecord() {
        return true;
    }

    @Override
    public boolean canSelectFiles() {
        return true;
    }

    @Override
    public boolean canVibrate() {
        android.os.Vibrator vibrator = (android.os.Vibrator) javax.microedition.midlet.MIDlet.getCurrent()
                .getSystemService(android.content.Context.VIBRATOR_SERVICE);
        // A missing vibrator service, or one without vibration hardware, gives false.
        return vibrator != null && vibrator.hasVibrator();
    }

    @Override
    public SoundRecorder createRecorder(String file) {
        // Returns a new recorder on each call.
        return new SoundRecorder(file);
    }

    @Override
    public void release() {
        MainApp.instance.sound.player.stop(1000);
    }

}
