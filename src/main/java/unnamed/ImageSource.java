package unnamed;

/**
 * Supplies an image and can switch its animation on or off.
 */
public interface ImageSource {
    Encoding getImage();

    void setAnimated(boolean animated);
}
