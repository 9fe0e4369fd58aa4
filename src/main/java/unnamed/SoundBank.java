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
}
