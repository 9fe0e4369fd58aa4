package unnamed;

/**
 * The size of the map's screen area in pixels: width and height, offset (a status line's height,
 * taken off the positions) and inset (taken off both ends of one axis of a square view).
 */
public class Context2 {
    public static int width;
    public static int height;
    public static int offset;
    public static int inset;

    public Context2(int width, int height) {
        Context2.width = width;
        Context2.height = height;
    }
}
