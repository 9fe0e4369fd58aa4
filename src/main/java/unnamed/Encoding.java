package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * An image. A placeholder stands for a map tile that could not be had.
 */
public class Encoding {
    public Bitmap bitmap;
    private boolean placeholder;

    public Encoding(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    Encoding(Bitmap bitmap, boolean placeholder) {
        this.bitmap = bitmap;
        this.placeholder = placeholder;
    }

    /** A new transparent image to draw on. */
    public static Encoding create(int width, int height) {
        return new Encoding(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    /** A new image to draw on, transparent or white. */
    public static Encoding create(int width, int height, boolean transparent) {
        Encoding image = create(width, height);
        if (!transparent) {
            image.bitmap.eraseColor(0xffffffff);
        }
        return image;
    }

    /** An image of the ARGB pixels, row by row; without alpha they are opaque. */
    public static Encoding createFrom(int[] argb, int width, int height, boolean alpha) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(argb, 0, width, 0, 0, width, height);
        if (!alpha) {
            bitmap.setHasAlpha(false);
        }
        return new Encoding(bitmap);
    }

    /** The image that the stream holds (PNG, JPEG); the resource number is its texture's. */
    public static Encoding load(InputStream input, int resource) {
        return new Encoding(BitmapFactory.decodeStream(input));
    }

    public Graphics getGraphics() {
        return new Graphics(new android.graphics.Canvas(bitmap), getWidth(), getHeight());
    }

    public Encoding getImage() {
        return this;
    }

    public void getRGB(int[] argb, int offset, int scanLength, int x, int y, int width, int height) {
        bitmap.getPixels(argb, offset, scanLength, x, y, width, height);
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public void release() {
        bitmap.recycle();
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
