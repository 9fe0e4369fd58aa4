package unnamed;

/**
 * The icon and colour of a track, by its icon id.
 */
public class Resources {
    private static final String[] ICONS = { "track.png", "dot.png", "file.png" };
    private static final int[] COLORS = { 0xffd02020, 0xff2060d0, 0xff20a040 };

    public static Image getIcon(int id) {
        // Ids wrap round the table: 4 and -1 both give index 1, which is dot.png and the second
        // colour.
        return Images.loadImage(ICONS[Math.abs(id) % ICONS.length]);
    }

    public static int getColor(int id) {
        return COLORS[Math.abs(id) % COLORS.length];
    }
}
