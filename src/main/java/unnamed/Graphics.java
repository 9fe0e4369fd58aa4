/*
 * Adapts J2ME-style drawing calls to an Android Canvas: each call becomes one Canvas draw, with
 * the shared Paint carrying colour, style and bitmap filtering, and FontPaint carrying text.
 * Anchored positions go through anchorX and anchorY, which turn an anchor point into the top-left
 * corner of the box being drawn. translate and setClip share state: the first of either saves the
 * canvas once through base(), translate adds up its offsets, and setClip restores to that save and
 * then reapplies the summed translation before clipping, so each clip replaces the one before
 * instead of narrowing it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * J2ME-style drawing on an Android Canvas: colours are 0xRRGGBB, positions are given with anchors
 * (HCENTER 1, VCENTER 2, LEFT 4, RIGHT 8, TOP 16, BOTTOM 32, BASELINE 64).
 */
public class Graphics {
    /**
     * LEFT and TOP need no constant here, since anchorX and anchorY treat any anchor without
     * HCENTER or RIGHT (VCENTER or BOTTOM) as left (top).
     */
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int RIGHT = 8;
    public static final int BOTTOM = 32;
    public static final int BASELINE = 64;

    /**
     * Public and reassignable; base() notices a different canvas by identity and saves it afresh.
     */
    public Canvas canvas;
    public final Paint paint = new Paint();
    public int width;
    public int height;
    private FontPaint font = new FontPaint(android.graphics.Typeface.DEFAULT, FontPaint.SMALL_SIZE, false);
    /**
     * Sum of every translate call, reapplied by setClip after it restores the canvas to its base
     * state.
     */
    private int translateX;
    private int translateY;
    /** The canvas that base() saved, and its save count then: its state as the view handed it over. */
    private Canvas savedCanvas;
    private int saved;

    public Graphics(Canvas canvas, int width, int height) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        // Opaque black until setColor is called.
        paint.setColor(0xff000000);
    }

    public void setColor(int rgb) {
        // The alpha byte is forced to 0xff, so drawing is always opaque: setColor(0x80FF0000)
        // gives 0xFFFF0000, plain red.
        paint.setColor(0xff000000 | rgb);
    }

    public void setFont(FontPaint font) {
        this.font = font;
    }

    public void setFlag(boolean filter) {
        paint.setFilterBitmap(filter);
    }

    /** The length in pixels of a length in density-independent units. */
    public float toPixels(float units) {
        // Scales by the current activity's display density, e.g. 10 units at density 2.0 give 20
        // pixels.
        return units * javax.microedition.midlet.MIDlet.getCurrent().getResources().getDisplayMetrics().density;
    }

    /** The save count to which setClip goes back: the state of the canvas before it was first translated or clipped here. */
    private int base() {
        // Identity check: a canvas is saved once, on its first translate or setClip, and later
        // calls return that same save count.
        if (savedCanvas != canvas) {
            savedCanvas = canvas;
            saved = canvas.save();
        }
        return saved;
    }

    public void translate(int dx, int dy) {
        base();
        translateX += dx;
        translateY += dy;
        canvas.translate(dx, dy);
    }

    public void setClip(int x, int y, int w, int h) {
        // Restoring to the base count drops both the previous clip and the translations, so each
        // setClip starts from the canvas as the view handed it over.
        canvas.restoreToCount(base());
        // A new save above the base, so the next setClip can restore past this clip.
        canvas.save();
        // The translation is put back so the clip rectangle and later drawing stay in translated
        // coordinates.
        canvas.translate(translateX, translateY);
        canvas.clipRect(x, y, x + w, y + h);
    }

    public int getClipX() {
        // Clip bounds come back in the canvas's current, translated coordinates.
        return canvas.getClipBounds().left;
    }

    public int getClipY() {
        return canvas.getClipBounds().top;
    }

    public int getClipWidth() {
        return canvas.getClipBounds().width();
    }

    public int getClipHeight() {
        return canvas.getClipBounds().height();
    }

    public void fillRect(int x, int y, int w, int h) {
        paint.setStyle(Paint.Style.FILL);
        // The right and bottom edges lie at x + w and y + h.
        canvas.drawRect(x, y, x + w, y + h, paint);
    }

    public void drawRect(int x, int y, int w, int h) {
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(x, y, x + w, y + h, paint);
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /** A line from (x1, y1) to (x2, y2) of the given width. */
    public void drawRegion(int x1, int y1, int x2, int y2, int lineWidth) {
        // The old stroke width is put back so later lines and outlines keep their width.
        float old = paint.getStrokeWidth();
        paint.setStrokeWidth(lineWidth);
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setStrokeWidth(old);
    }

    /** A filled triangle in the box, pointing in the direction (javax.microedition.lcdui.Canvas UP, DOWN, LEFT, RIGHT). */
    public void fillRegion(int x, int y, int w, int h, int direction, int anchor) {
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(triangle(x, y, w, h, direction, anchor), paint);
    }

    /** The outline of the triangle that fillRegion fills. */
    public void drawRegionEx(int x, int y, int w, int h, int direction, int anchor) {
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(triangle(x, y, w, h, direction, anchor), paint);
    }

    private static Path triangle(int x, int y, int w, int h, int direction, int anchor) {
        // The anchor places the triangle's bounding box; the direction picks which side of the box
        // is the base, with the apex at the middle of the opposite side.
        x = anchorX(x, w, anchor);
        y = anchorY(y, h, anchor);
        Path path = new Path();
        switch (direction) {
            case javax.microedition.lcdui.Canvas.DOWN:
                path.moveTo(x, y);
                path.lineTo(x + w, y);
                path.lineTo(x + w / 2f, y + h);
                break;
            case javax.microedition.lcdui.Canvas.LEFT:
                path.moveTo(x + w, y);
                path.lineTo(x + w, y + h);
                path.lineTo(x, y + h / 2f);
                break;
            case javax.microedition.lcdui.Canvas.RIGHT:
                path.moveTo(x, y);
                path.lineTo(x, y + h);
                path.lineTo(x + w, y + h / 2f);
                break;
            // Any other direction, UP included, puts the base at the bottom and the apex at the
            // top middle.
            default:
                path.moveTo(x, y + h);
                path.lineTo(x + w, y + h);
                path.lineTo(x + w / 2f, y);
        }
        // Closing adds the third side, which the outline drawn by drawRegionEx needs.
        path.close();
        return path;
    }

    public void drawString(String text, int x, int y, int anchor) {
        drawString(text, x, y, anchor, 1);
    }

    /** The text, filled when solid is not 0, else only outlined. */
    public void drawString(String text, int x, int y, int anchor, int solid) {
        // Text takes the current paint colour, which setColor has made opaque.
        font.setColor(paint.getColor());
        font.setStyle(solid != 0 ? Paint.Style.FILL : Paint.Style.STROKE);
        int w = (int) font.measureText(text);
        Paint.FontMetricsInt m = font.getFontMetricsInt();
        x = anchorX(x, w, anchor);
        // BASELINE leaves y as the baseline; BOTTOM raises it by the descent; VCENTER centres on
        // ascent and descent; otherwise TOP, where subtracting the negative ascent puts the top at
        // y. With ascent -12 and descent 4, VCENTER at y 50 gives 50 - (-8)/2 = 54.
        if ((anchor & BASELINE) == 0) {
            y = (anchor & BOTTOM) != 0 ? y - m.descent : (anchor & VCENTER) != 0 ? y - (m.ascent + m.descent) / 2 : y - m.ascent;
        }
        canvas.drawText(text, x, y, font);
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        canvas.drawBitmap(image.bitmap, anchorX(x, image.getWidth(), anchor), anchorY(y, image.getHeight(), anchor), paint);
    }

    /** Draws part of the image, turned by the J2ME transform (0 none, 2 mirror, 3 180, 5 90, 6 270 degrees). */
    public void drawImage(Image image, int srcX, int srcY, int w, int h, int transform, int x, int y, int anchor) {
        // Transforms 5 and 6 swap the box's sides: a 20x10 region turned by 90 degrees takes
        // 10x20, and the anchor works on that turned box.
        boolean turned = transform == 5 || transform == 6;
        int dw = turned ? h : w;
        int dh = turned ? w : h;
        x = anchorX(x, dw, anchor);
        y = anchorY(y, dh, anchor);
        Matrix matrix = new Matrix();
        switch (transform) {
            case 2:
                // Mirrors left to right about the centre of the region.
                matrix.setScale(-1, 1, w / 2f, h / 2f);
                break;
            case 3:
                matrix.setRotate(180, w / 2f, h / 2f);
                break;
            case 5:
                matrix.setRotate(90);
                // Turning 90 degrees about the origin moves the region into negative x, from -h to
                // 0; the shift by h brings it back to start at 0.
                matrix.postTranslate(h, 0);
                break;
            case 6:
                matrix.setRotate(270);
                matrix.postTranslate(0, w);
                break;
            default:
        }
        // The part is cut and transformed in one step, with filtering on.
        Bitmap part = Bitmap.createBitmap(image.bitmap, srcX, srcY, w, h, matrix, true);
        // Drawn into the turned box, dw by dh, at the anchored corner.
        canvas.drawBitmap(part, null, new Rect(x, y, x + dw, y + dh), paint);
    }

    public void drawPixels(int[] argb, int offset, int scanLength, int x, int y, int w, int h, boolean alpha) {
        // Copies h rows of scanLength ints from offset into an image scanLength wide, then draws
        // only its left w columns: scanLength 100, w 80, h 10 copies 1000 ints and draws 80x10.
        canvas.drawBitmap(Image.createFrom(java.util.Arrays.copyOfRange(argb, offset, offset + scanLength * h), scanLength, h, alpha).bitmap,
                new Rect(0, 0, w, h), new Rect(x, y, x + w, y + h), paint);
    }

    /** Drawing goes to the canvas at once: nothing is pending. */
    public void flush() {
    }

    private static int anchorX(int x, int w, int anchor) {
        // HCENTER is tested before RIGHT, so it wins when both are set; w / 2 is integer division,
        // so w 15 centred on 100 starts at 93.
        return (anchor & HCENTER) != 0 ? x - w / 2 : (anchor & RIGHT) != 0 ? x - w : x;
    }

    private static int anchorY(int y, int h, int anchor) {
        // VCENTER is tested before BOTTOM; BASELINE has no case here and places images as TOP
        // would.
        return (anchor & VCENTER) != 0 ? y - h / 2 : (anchor & BOTTOM) != 0 ? y - h : y;
    }
}
