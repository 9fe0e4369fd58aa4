/*
 * Offscreen image that keeps translucent colours when its graphics stores opaque pixels. Unless
 * the graphics is a ready Renderer, each cached draw with a translucent colour compares one pixel
 * row before and after drawing and records the first changed RGB with the current alpha. flatten
 * then gives every pixel of a recorded RGB that alpha. Call setColor, draw with the cached
 * methods, then call flatten.
 */
package unnamed;

/*
 * Not thread safe: drawGrayscale shares a static row buffer.
 */
public class BufferedCanvas
{
	private Image image;
	private Graphics graphics;
	private Renderer nativeGraphics;
	private int cache[] = new int[6];
	private int cacheCount;
	/**
	 * Alpha byte of the last setColor colour; 0xFF000000 means opaque and makes every cached draw
	 * skip the row comparison.
	 */
	private int alphaMask = 0xFF000000;
	/**
	 * Set when graphics is a ready Renderer; colours are then never recorded and flatten returns
	 * the image unchanged.
	 */
	private boolean nativeBuffer = false;
	private static int[] rowBuffer = null;
	
	public BufferedCanvas(int width, int height)
	{
		image = Image.create(width, height);
		graphics = image.getGraphics();
		if (graphics instanceof Renderer) {
			nativeGraphics = (Renderer) graphics;
			if( nativeGraphics.isReady() ) {
				nativeBuffer = true;
			}
		}
	}
	
	public Graphics getGraphics() { return graphics; }

	
	public void clearBuffer()
	{
		// Sets the graphics colour directly, so the alphaMask left by the last setColor still
		// decides whether this fill is recorded.
		fillBackground(0x01000000);
		fillRectCached(0, 0, image.getWidth(), image.getHeight());
	}
	
	public void setColor( int color ) {
		// For example 0x80FF0000 gives alphaMask 0x80000000, while 0x00FF0000 counts as opaque.
		graphics.setColor(color);
		// A colour without alpha bits is opaque, as in setColor(0xRRGGBB).
		alphaMask = (color & 0xFF000000) == 0 ? 0xFF000000 : color & 0xFF000000;
	}
	
	public void fillBackground(int rgb)
	{
		graphics.setColor(rgb);
	}

	public void fillRectCached(int x, int y, int width, int height)
	{
		/* if native buffer then no need to cache colors, all are pure */
		if( nativeBuffer || alphaMask == 0xFF000000 ) {
			graphics.fillRect(x, y, width, height);
		} else {
			// Only row y is compared, so a fill that changes no pixel in that row records nothing.
			int before[] = snapshotRow(y);
			graphics.fillRect(x, y, width, height);
			int dc = firstDiffColor(before, snapshotRow(y));
			if (dc != -1) recordColor(dc);
		}
	}

	public void drawRectCached(int x, int y, int width, int height)
	{
		/* if native buffer then no need to cache colors, all are pure */
		if( nativeBuffer || alphaMask == 0xFF000000 ) {
			graphics.drawRect(x, y, width, height);
		} else {
			int before[] = snapshotRow(y);
			graphics.drawRect(x, y, width, height);
			int dc = firstDiffColor(before, snapshotRow(y));
			if (dc != -1) recordColor(dc);			
		}
	}
	
	/** only the row two pixels below y is checked for the drawn color */
	public void fillRegionCached(int x, int y, int width, int height, int direction, int anchor ) {
		if( nativeBuffer || alphaMask == 0xFF000000 ) {
			graphics.fillRegion(x, y, width, height, direction, anchor);
		} else {
			int before[] = snapshotRow(y + 2);
			graphics.fillRegion(x, y, width, height, direction, anchor);
			int dc = firstDiffColor(before, snapshotRow(y + 2));
			if (dc != -1) recordColor(dc);			
		}
	}

	public void drawRegionCached(int x, int y, int width, int height, int direction, int anchor)
	{
		if( nativeBuffer || alphaMask == 0xFF000000 ) {
			graphics.drawRegionEx(x, y, width, height, direction, anchor);
		} else {
			int before[] = snapshotRow(y + 2);
			graphics.drawRegionEx(x, y, width, height, direction, anchor);
			int dc = firstDiffColor(before, snapshotRow(y + 2));
			if (dc != -1) recordColor(dc);
		}
	}

	
	/**
	 * Replaces every pixel whose RGB matches a cached color with that
	 * cached color, including its alpha.
	 */
	public Image flatten()
	{
		if( nativeBuffer ) {
			// no need to flatten, simply return image
			return image;
		} else {
			int w = image.getWidth();
			int h = image.getHeight();
			int rgb[] = new int[w * h];
			image.getRGB(rgb, 0, w, 0, 0, w, h);
			// Matches on RGB only and copies the cached value whole: an opaque 0xFF336699 becomes
			// 0x80336699 if that RGB was recorded at alpha 0x80.
			for ( int i = 0; i < rgb.length; i++ ) {
				for ( int j = 0; j < cacheCount; j++ ) {
					if ((rgb[i] & 0xFFFFFF) == (cache[j] & 0xFFFFFF)) {
						rgb[i] = cache[j];
					}
				}
			}
			image = Image.createFrom(rgb, w, h, true);
			return image;
		}
	}
	
	private void recordColor(int c)
	{
		// An RGB already recorded is ignored, so the first alpha seen for a colour is the one
		// flatten applies.
		for (int i = 0; i < cacheCount; i++) {
			int cc = cache[i];
			if ((c & 0xFFFFFF) == (cc & 0xFFFFFF)) return;
		}
		cache[cacheCount % cache.length] = alphaMask | c;
		cacheCount++;
	}

	private int[] snapshotRow(int y)
	{
		int w = image.getWidth();
		int row[] = new int[w];
		image.getRGB(row, 0, w, 0, y, w, 1);
		return row;
	}

	private int firstDiffColor(int[] before, int[] after)
	{
		for (int i = 0; i < before.length; i++) {
			if (before[i] != after[i]) {
				// -1 marks no change; a masked RGB is never negative, so the two cannot collide.
				return (after[i] & 0xFFFFFF);
			}
		}
		return -1;
	}
	
	public static Image createImage(int width, int height, boolean transparent)
	{
		return Image.create( width, height, transparent );
	}

	public static void drawDimmed(Graphics graphics, Image image, int x, int y, int anchor)
	{
		// An ImageSource's own image is drawn as is. Otherwise, or when that image is null, a
		// grayscale copy is drawn at alpha 0xAA and the alpha is reset to 0xFF.
		Image gs = null;
		if (image instanceof ImageSource) {
			gs = image.getImage();
			if (gs != null) {
				graphics.drawImage(gs, x, y, anchor);
			}
		}
		if (gs == null) {
			graphics.paint.setAlpha(0xAA);
			drawGrayscale(graphics, image, x, y, anchor);
			graphics.paint.setAlpha(0xFF);
		}
	}
	
	private static void drawGrayscale(Graphics graphics, Image mutable, int x, int y, int anchor)
	{
		int w = mutable.getWidth();
		int h = mutable.getHeight();
		// anchor bits: 1 horizontal center, 2 vertical center, 8 right, 0x20 bottom
		if ((anchor & 2) > 0) {
			y -= (h / 2);
		} else if ((anchor & 0x20) > 0) {
			y -= h;
		}
		x = ((anchor & 1) > 0)
				? (x - (w / 2))
				: ((anchor & 8) > 0) ? (x - w) : x;
		// The shared buffer only grows, so it is reused for any image no wider than before.
		if( rowBuffer == null || rowBuffer.length < w ) {
			rowBuffer = new int[w];			
		}
		for ( int row = 0; row < h; row++ ) {
			mutable.getRGB(rowBuffer, 0, mutable.getWidth(), 0, row, mutable.getWidth(), 1);
			for ( int i = 0; i < w; i++ ) {
				int c = rowBuffer[i];
				// Green serves as the gray level and the source alpha is kept: 0xFF336699 becomes
				// 0xFF666666.
				int v = (c & 0xFF00) >>> 8;
				c &= 0xFF000000; // mask out old RGB
				c |= v << 16 | v << 8 | v;
				rowBuffer[i] = c;
			}
			graphics.drawPixels(rowBuffer, 0, w, x, y + row, w, 1, true);
		}
	}
	
}
