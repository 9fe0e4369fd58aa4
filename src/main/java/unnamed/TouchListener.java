package unnamed;

/**
 * Takes the touches and keys on the map: each returns whether it used the event; onKey returns
 * -1 when it used the key.
 */
public interface TouchListener {
    boolean onTap(int x, int y);

    boolean onPress(int x, int y);

    boolean onDrag(int x, int y);

    boolean onRelease(int x, int y);

    /**
     * Returns an int, not a boolean; -1 means the key was used.
     */
    int onKey(int gameAction, int keyCode);
}
