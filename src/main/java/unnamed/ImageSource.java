/*
 * Supplies an Image and accepts an animated flag.
 */
package unnamed;

public interface ImageSource {
    Image getImage();

    void setAnimated(boolean animated);
}
