package unnamed;

import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

/**
 * The map on the main screen: the tiles of the open map's layer (TileMapView), the current track,
 * the GPS position and the cursor. Drags pan, keys pan and zoom (+/- and the volume keys); taps
 * and keys go to the track pane first, a drag when it ends. It is the engine's map view
 * (MapController) and the map's position source (LocationTracker), and hears the location
 * provider's fixes.
 */
public class MapView extends View implements MapController, LocationTracker, StatusListener, TileListener {
    /** Pixels a drag must cover to count as one. */
    private static final int DRAG = 12;

    /** The layer pixel at the view's top left corner. */
    public int scrollX;
    public int scrollY;
    /**
     * Null while no map is open or the map has no layers; the pixel conversions need it set.
     */
    MapLayer layer;
    MapArchive mapArchive;
    /**
     * Index into the map's layers, used as the zoom level; setZoom keeps it in range.
     */
    int layerIndex;
    MapPane pane;
    /** The panel drawn over the map, or null. */
    public OverlayBase overlay;
    private TileMapView tiles;
    /**
     * The tile array of the last draw, handed back to getTiles next time; cleared when the layer
     * changes.
     */
    private CachedTile[] shown;
    /**
     * The cursor's offset from the middle of the view, set by the track pane and reset by
     * centerOn.
     */
    private int offsetX;
    private int offsetY;
    /**
     * -1 means no highlighted point; drawTrack draws the ring only when highlightX is 0 or more.
     */
    private int highlightX = -1;
    private int highlightY = -1;
    /**
     * Pre-incremented, so the first id handed out is 1.
     */
    private int nextId;
    private GeoPoint position;
    /**
     * While false, fixes are ignored and the last position stays.
     */
    private boolean enabled = true;
    private String status;
    /**
     * Where the press started; the drag threshold is measured from here.
     */
    private int downX;
    private int downY;
    private int lastX;
    private int lastY;
    private boolean dragging;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView() {
        super(MIDlet.getCurrent());
        setFocusable(true);
        setBackgroundColor(0xffe8e8e0);
    }

    /** Shows the map, at its start point or else its middle. */
    public synchronized void setMap(MapArchive map) {
        mapArchive = map;
        layerIndex = 0;
        // The layer must be set before centering, since centerOn(GeoPoint) does nothing without
        // one.
        applyLayer();
        if (map.startPoint != null) {
            centerOn(map.startPoint);
        } else if (layer != null) {
            // Middle of the layer, e.g. 10 columns of 256-pixel tiles gives x 1280.
            centerOn(layer.columns * layer.scheme.tileSize / 2, layer.rows * layer.scheme.tileSize / 2);
        }
    }

    public MapArchive getMap() {
        return mapArchive;
    }

    private void applyLayer() {
        // Without a map, an empty layer list clears layer and tiles the same way.
        TileRequest[] layers = mapArchive == null ? new TileRequest[0] : mapArchive.getLayers();
        if (layers.length == 0) {
            layer = null;
            tiles = null;
            return;
        }
        layer = layers[layerIndex].provider;
        // Before the first layout the view is 0 wide, so the tile view gets at least the screen's
        // size.
        int w = Math.max(getWidth(), ScreenArea.width);
        int h = Math.max(getHeight(), ScreenArea.height);
        tiles = new TileMapView(w, h, false, true, new MapSource(layer, mapArchive.layerUrl(layers[layerIndex])));
        tiles.setListener(this);
        shown = null;
        if (pane != null) {
            pane.onLayerChanged(layer);
        }
    }

    /** The layer pixel of the position. */
    int[] toLayer(GeoPoint point) {
        int[] p = layer.toPixel(point);
        int size = layer.scheme.tileSize;
        // Layer pixels count from the layer's first tile x0, y0, e.g. x0 = 3 with 256-pixel tiles
        // turns 1000 into 232.
        return new int[] { p[0] - layer.x0 * size, p[1] - layer.y0 * size };
    }

    /** The position at the layer pixel. */
    GeoPoint toPosition(int x, int y) {
        int size = layer.scheme.tileSize;
        return layer.toPosition(x + layer.x0 * size, y + layer.y0 * size);
    }

    /** Whether the licence allows showing the layer pixel (UsageTimer.checkAnchor). */
    boolean isAllowed(int x, int y) {
        int size = layer.scheme.tileSize;
        // checkAnchor returns true for a refused pixel, hence the negation.
        return !UsageTimer.checkAnchor(layer, layerIndex, x + layer.x0 * size, y + layer.y0 * size);
    }

    int centerX() {
        return scrollX + getWidth() / 2;
    }

    int centerY() {
        return scrollY + getHeight() / 2;
    }

    /** The position at the middle of the view, or null without a map. */
    public GeoPoint getCenter() {
        return layer == null ? null : toPosition(centerX(), centerY());
    }

    /** The positions at the view's top left and bottom right corners. */
    public GeoPoint[] getArea() {
        return new GeoPoint[] { toPosition(scrollX, scrollY), toPosition(scrollX + getWidth(), scrollY + getHeight()) };
    }

    // The track pane's view of the map.

    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
        notifyChanged();
    }

    /** Scrolls so that the layer pixel is in the middle. */
    public void centerOn(int x, int y) {
        // Takes the larger of the view and screen size, as onSizeChanged does, so the first layout
        // keeps this middle.
        scrollX = x - Math.max(getWidth(), ScreenArea.width) / 2;
        scrollY = y - Math.max(getHeight(), ScreenArea.height) / 2;
        offsetX = 0;
        offsetY = 0;
        notifyChanged();
    }

    public int cursorX() {
        return centerX() + offsetX;
    }

    public int cursorY() {
        return centerY() + offsetY;
    }

    public void highlight(int x, int y, boolean closed) {
        highlightX = x;
        highlightY = y;
        notifyChanged();
    }

    /** The radius of a drawn track point. */
    public int pointRadius() {
        return 5;
    }

    /** A new id for a track point. */
    public int nextId() {
        return ++nextId;
    }

    public boolean onRelease(int x, int y) {
        notifyChanged();
        return true;
    }

    /** Pans by a third of the view for an arrow key. */
    public int onKey(int gameAction, int keyCode) {
        // Before layout the size is 0 and the keys move nothing.
        int stepX = getWidth() / 3;
        int stepY = getHeight() / 3;
        switch (gameAction) {
            case Canvas.LEFT:
                scrollX -= stepX;
                break;
            case Canvas.RIGHT:
                scrollX += stepX;
                break;
            case Canvas.UP:
                scrollY -= stepY;
                break;
            case Canvas.DOWN:
                scrollY += stepY;
                break;
            default:
                // 0 tells the caller the key was not taken; -1 that it was.
                return 0;
        }
        notifyChanged();
        return -1;
    }

    public void notifyChanged() {
        // postInvalidate lets fixes and tile loads off the UI thread ask for a redraw.
        postInvalidate();
    }

    // Drawing.

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The old middle, as centerOn took it: before the first layout by ScreenArea's size.
        int cx = scrollX + Math.max(oldw, ScreenArea.width) / 2;
        int cy = scrollY + Math.max(oldh, ScreenArea.height) / 2;
        new ScreenArea(w, h);
        // Only growth rebuilds the tile view, which is sized to at least the view; then the old
        // middle is restored.
        if (mapArchive != null && (w > oldw || h > oldh)) {
            applyLayer();
            scrollX = cx - w / 2;
            scrollY = cy - h / 2;
        }
    }

    protected void onDraw(android.graphics.Canvas canvas) {
        Graphics g = new Graphics(canvas, getWidth(), getHeight());
        if (tiles != null) {
            // Tile positions are view pixels; adding the scroll gives the layer pixel for the
            // licence check.
            shown = tiles.getTiles(scrollX, scrollY, shown);
            for (int i = 0; shown != null && i < shown.length; i++) {
                CachedTile tile = shown[i];
                if (tile != null && tile.image != null && isAllowed(tile.xPosition + scrollX, tile.yPosition + scrollY)) {
                    canvas.drawBitmap(tile.image.bitmap, tile.xPosition, tile.yPosition, null);
                }
            }
        }
        drawTrack(canvas);
        if (position != null && layer != null) {
            int[] p = toLayer(position);
            if (isAllowed(p[0], p[1])) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xff1060ff);
                canvas.drawCircle(p[0] - scrollX, p[1] - scrollY, 9, paint);
                // A heading below 0 means none. Degrees run clockwise from north: x by sine, y by
                // minus cosine since screen y grows downward, so 90 points right.
                if (Angles.heading >= 0) {
                    double a = Math.toRadians(Angles.heading);
                    paint.setStrokeWidth(3);
                    canvas.drawLine(p[0] - scrollX, p[1] - scrollY, (float) (p[0] - scrollX + 24 * Math.sin(a)),
                            (float) (p[1] - scrollY - 24 * Math.cos(a)), paint);
                }
            }
        }
        // A 20-pixel cross at the cursor, which may sit off the middle by the pane's offset.
        int cx = cursorX() - scrollX;
        int cy = cursorY() - scrollY;
        paint.setColor(0xff000000);
        paint.setStrokeWidth(2);
        canvas.drawLine(cx - 10, cy, cx + 10, cy, paint);
        canvas.drawLine(cx, cy - 10, cx, cy + 10, paint);
        if (status != null) {
            // Scaled by display density so the text keeps its size across screens.
            paint.setTextSize(FontPaint.MEDIUM_SIZE * getResources().getDisplayMetrics().density);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(status, 8, getHeight() - 8, paint);
        }
        if (overlay != null) {
            overlay.render(g, 0);
        }
    }

    private void drawTrack(android.graphics.Canvas canvas) {
        // Track points are layer pixels; subtracting the scroll gives view pixels.
        Track track = pane == null ? null : pane.track;
        if (track == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Resources.getColor(track.iconId));
        TrackPoint last = null;
        for (int i = 0; i < track.size(); i++) {
            TrackPoint p = track.get(i);
            if (last != null) {
                canvas.drawLine(last.x - scrollX, last.y - scrollY, p.x - scrollX, p.y - scrollY, paint);
            }
            // Lines always join the points; the dots only while the track is visible.
            if (track.visible) {
                canvas.drawCircle(p.x - scrollX, p.y - scrollY, pointRadius(), paint);
            }
            last = p;
        }
        if (highlightX >= 0) {
            paint.setColor(0xffffa000);
            canvas.drawCircle(highlightX - scrollX, highlightY - scrollY, pointRadius() * 2, paint);
        }
    }

    /** Shows the text on the map, or none. */
    public void setStatus(String text) {
        status = text;
        notifyChanged();
    }

    // Touches and keys.

    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // While an overlay is attached it gets every touch, and the map neither pans nor tells the
        // pane.
        if (overlay != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    return overlay.onTouchDown(x, y);
                case MotionEvent.ACTION_MOVE:
                    return overlay.onTouchMove(x, y);
                case MotionEvent.ACTION_UP:
                    return overlay.onTouchUp(x, y);
                default:
                    return true;
            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                if (pane instanceof TouchListener) {
                    ((TouchListener) pane).onPress(x, y);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once past 12 pixels from the press it stays a drag until the next press, even if
                // the finger comes back.
                dragging |= Math.abs(x - downX) > DRAG || Math.abs(y - downY) > DRAG;
                if (dragging) {
                    // The map follows the finger, so the scroll moves against the finger's motion.
                    scrollX -= x - lastX;
                    scrollY -= y - lastY;
                    notifyChanged();
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                // The pane gets layer pixels: the view point plus the scroll.
                if (pane instanceof TouchListener) {
                    if (dragging) {
                        // the pane takes the whole drag once, from the press, after the map has moved
                        ((TouchListener) pane).onRelease(x + scrollX, y + scrollY);
                        ((TouchListener) pane).onDrag(x, y);
                    } else {
                        ((TouchListener) pane).onTap(x + scrollX, y + scrollY);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (overlay != null) {
            return overlay.onKeyPressed(keyCode);
        }
        // setZoom clamps the level, so presses past the first or last layer change nothing.
        if (keyCode == KeyEvent.KEYCODE_PLUS || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            setZoom(layerIndex + 1);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MINUS || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            setZoom(layerIndex - 1);
            return true;
        }
        int action = OverlayBase.mapKeyCode(keyCode);
        if (action == 0) {
            // Keys that are no game action go to Android's default handling.
            return super.onKeyDown(keyCode, event);
        }
        // The pane has the first go; the map pans only when the pane returns 0.
        if (!(pane instanceof TouchListener) || ((TouchListener) pane).onKey(action, keyCode) == 0) {
            onKey(action, keyCode);
        }
        return true;
    }

    // MapController: the engine's map.

    public void setSpeed(float speed) {
    }

    public void showMessage(final String text, int duration) {
        // A Toast must be shown on the UI thread.
        MainApp.invokeLater(new Runnable() {
            public void run() {
                Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showAlert(String text, int duration, boolean blocking) {
        MessageDialogs.showInfo(Strings.titleInformation, text);
    }

    /** Scrolls to the position; the licence gate may refuse it. */
    public void centerOn(GeoPoint point) {
        if (layer == null || point == null) {
            return;
        }
        int[] p = toLayer(point);
        // A refused position leaves the view where it was and says why.
        if (isAllowed(p[0], p[1])) {
            centerOn(p[0], p[1]);
        } else {
            showMessage(UsageTimer.getCheckerInfo(), 0);
        }
    }

    public void setLayer(Layer layer, boolean visible) {
    }

    public void setFullscreen(boolean fullscreen) {
    }

    public void showDialog(boolean modal, String text, DialogCallback callback) {
        MessageDialogs.showInfo(Strings.titleInformation, text);
    }

    public void showList(DataBlob[] items, String title, boolean selectable) {
    }

    public String[] getLabels(int count) {
        return new String[0];
    }

    /**
     * Shows the map's layer of that zoom level, keeping the middle of the view; a level that the
     * licence refuses shows why.
     */
    public synchronized void setZoom(int zoom) {
        if (mapArchive == null || mapArchive.getLayers().length == 0) {
            return;
        }
        // Taken before applyLayer, because toPosition uses whichever layer is current.
        GeoPoint center = getCenter();
        // Clamped to the layers, e.g. with 5 layers 7 becomes 4 and -1 becomes 0.
        layerIndex = Math.max(0, Math.min(mapArchive.getLayers().length - 1, zoom));
        applyLayer();
        if (center != null) {
            int[] p = toLayer(center);
            centerOn(p[0], p[1]);
        }
        // Checked at the new middle, after recentring in the new layer.
        if (!isAllowed(centerX(), centerY())) {
            showMessage(UsageTimer.getCheckerInfo(), 0);
        }
    }

    public int getZoom() {
        return layerIndex;
    }

    public void setCompass(boolean enabled) {
    }

    public void redraw() {
        notifyChanged();
    }

    public boolean isShowing() {
        return isShown();
    }

    public void clearOverlays() {
        overlay = null;
        notifyChanged();
    }

    // LocationTracker: the position on the map.

    public void setMode(Kind kind, GeoPoint point) {
        // A null point leaves the view where it is.
        if (point != null) {
            centerOn(point);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The position's pixel on the screen. */
    public int[] toScreenPoint(GeoPoint point) {
        int[] p = toLayer(point);
        return new int[] { p[0] - scrollX, p[1] - scrollY };
    }

    public MapLayer getProvider() {
        return layer;
    }

    public boolean hasFix() {
        return position != null;
    }

    public GeoPoint getPosition() {
        return position;
    }

    public void notifyListeners() {
        notifyChanged();
    }

    // StatusListener: the location provider's fixes.

    public void onStatusChanged(LocationProvider provider, Fix fix) {
        // Only a fix with a position replaces it; losing the fix keeps the last position shown.
        if (enabled && fix != null && fix.hasFix() && fix.getPosition() != null) {
            position = fix.getPosition();
            if (pane != null && pane.track != null && layer != null) {
                // following a track: the cursor goes to the position, and the pane snaps it
                MainApp.invokeLater(new Runnable() {
                    public void run() {
                        centerOn(position);
                        pane.redraw();
                    }
                });
            }
            notifyChanged();
        }
    }

    public int getPriority() {
        return 1;
    }

    // TileListener.

    public void onTileReady() {
        notifyChanged();
    }
}
