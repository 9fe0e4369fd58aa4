package unnamed;

/**
 * The size of the map's screen area in pixels: width and height, offset (a status line's height,
 * taken off the positions) and inset (taken off both ends of one axis of a square view).
 */
public class ScreenArea {
    public static int width;
    public static int height;
    public static int offset;
    public static int inset;

    /**
     * Sets the shared static size for every reader; offset and inset are left as they were.
     */
    public ScreenArea(int width, int height) {
        ScreenArea.width = width;
        ScreenArea.height = height;
    }
}
