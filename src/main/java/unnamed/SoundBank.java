package unnamed;

/**
 * Sound and music access with playback state and release.
 */
public interface SoundBank {
    public SoundClip getSound(String name);
    
    public SoundClip getMusic(String name);
    
    public void loadSounds(SoundLoader loader);
    
    public boolean isEnabled();
    
    public boolean isPlaying();
    
    public boolean isPaused();
    
    public String getFormat();
    
    public void release();

    /** Whether sounds can be recorded. */
    public boolean canRecord();

    /** Whether a sound's file can be picked from the file system. */
    public boolean canSelectFiles();

    /** Whether the device can vibrate. */
    public boolean canVibrate();

    /** A recorder that writes to the file. */
    public SoundRecorder createRecorder(String file);
}
