package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * A line through points, drawn in two passes: a wide halo and the line itself.
 */
public class Polyline {
    private final Path path = new Path();

    public void reset() {
        path.reset();
    }

    public void moveTo(int x, int y) {
        path.moveTo(x, y);
    }

    public void lineTo(int x, int y) {
        path.lineTo(x, y);
    }

    /** Draws the line in the current colour; pass 1 in white as a halo under it. */
    public void paint(int pass, Graphics g) {
        // Colour and style are saved and put back, so the caller's paint is left as it was; the
        // stroke width is the caller's.
        int color = g.paint.getColor();
        Paint.Style style = g.paint.getStyle();
        g.paint.setStyle(Paint.Style.STROKE);
        if (pass == 1) {
            // Any pass other than 1 draws in the current colour.
            g.paint.setColor(0xffffffff);
        }
        g.canvas.drawPath(path, g.paint);
        g.paint.setColor(color);
        g.paint.setStyle(style);
    }

    /** A thin dark edge along the line. */
    public void drawOutline(Graphics g) {
        int color = g.paint.getColor();
        float width = g.paint.getStrokeWidth();
        g.paint.setColor(0xff404040);
        // Pass 0 at width 1 in dark grey; colour and width are restored afterwards.
        g.paint.setStrokeWidth(1);
        paint(0, g);
        g.paint.setColor(color);
        g.paint.setStrokeWidth(width);
    }
}
