package unnamed;

/**
 * Loads sounds into the app's player.
 */
public interface SoundLoader {
    /**
     * The player to fill is handed in by the caller.
     */
    void load(SoundClip player);
}
