package unnamed;

/**
 * Maps the file names that the file browser lists to the texts it shows, and back.
 */
public interface PathMapper {
    /** The text shown for the file name. */
    String map(String label);

    /** The file name for a new text, given the old file name. */
    String mapWithLabel(String newName, String oldLabel);
}
