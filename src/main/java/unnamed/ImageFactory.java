package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Makes the images of map tiles.
 */
public class ImageFactory {
    /** The image of the loaded file. */
    public static Image decode(LoadedFile file) throws Exception {
        byte[] bytes = file.readAll();
        // BitmapFactory.decodeByteArray gives null for undecodable bytes, including the empty
        // array of a failed load.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new Exception("not an image");
        }
        return new Image(bitmap);
    }

    /** Stands for a tile that could not be had: grey with a cross. */
    public static Image placeholder(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffc0c0c0);
        Paint paint = new Paint();
        paint.setColor(0xff808080);
        Canvas canvas = new Canvas(bitmap);
        // Two diagonals from corner to corner form the cross.
        canvas.drawLine(0, 0, width, height, paint);
        canvas.drawLine(width, 0, 0, height, paint);
        // The true flag makes isPlaceholder() report it, unlike the tiles from blank or decode.
        return new Image(bitmap, true);
    }

    /** A tile the map has no content for: plain white. */
    public static Image blank(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffffffff);
        // This is not a placeholder, so isPlaceholder() stays false.
        return new Image(bitmap);
    }
}
