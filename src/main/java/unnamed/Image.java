package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * An image. A placeholder stands for a map tile that could not be had.
 */
public class Image {
    public Bitmap bitmap;
    /**
     * True only through the two-argument constructor, as ImageFactory.placeholder uses it.
     */
    private boolean placeholder;

    public Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    Image(Bitmap bitmap, boolean placeholder) {
        this.bitmap = bitmap;
        this.placeholder = placeholder;
    }

    /** A new transparent image to draw on. */
    public static Image create(int width, int height) {
        return new Image(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    /** A new image to draw on, transparent or white. */
    public static Image create(int width, int height, boolean transparent) {
        Image image = create(width, height);
        if (!transparent) {
            // Fills the new transparent bitmap with opaque white.
            image.bitmap.eraseColor(0xffffffff);
        }
        return image;
    }

    /** An image of the ARGB pixels, row by row; without alpha they are opaque. */
    public static Image createFrom(int[] argb, int width, int height, boolean alpha) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width, so argb needs at least width*height values; for example,
        // 4x3 needs 12.
        bitmap.setPixels(argb, 0, width, 0, 0, width, height);
        if (!alpha) {
            // Marks the bitmap opaque, so drawing may ignore the alpha bytes.
            bitmap.setHasAlpha(false);
        }
        return new Image(bitmap);
    }

    /** The image that the stream holds (PNG, JPEG); the resource number is its texture's. */
    public static Image load(InputStream input, int resource) {
        // BitmapFactory.decodeStream gives null for data it cannot decode, so bitmap may be null.
        return new Image(BitmapFactory.decodeStream(input));
    }

    public Graphics getGraphics() {
        // Each call wraps a new Canvas around the same bitmap, so drawing on it changes this
        // image.
        return new Graphics(new android.graphics.Canvas(bitmap), getWidth(), getHeight());
    }

    public Image getImage() {
        return this;
    }

    public void getRGB(int[] argb, int offset, int scanLength, int x, int y, int width, int height) {
        bitmap.getPixels(argb, offset, scanLength, x, y, width, height);
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public void release() {
        // After recycle the bitmap must not be drawn or read again.
        bitmap.recycle();
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
