/*
 * Keeps a viewport's worth of map tiles for a scrolling view and hands out CachedTile descriptors
 * that say which part of which tile is drawn where. applySource derives the URL kind, limits and
 * tile size from a MapSource and then calls resize, which sizes the index arrays, tileGrid and the
 * background loader from the view size. Tile indices carry a one-tile border: pixel positions are
 * shifted by one tile before division, and loadTile subtracts one from each index before building
 * URLs. getTiles and fetchTiles fetch tiles through getOrLoadTile, register missing or placeholder
 * images with tileGrid, reserve tiles with the tileCache loader, and start or wake that loader at
 * the end of each pass.
 */
package unnamed;

public class TileMapView {
	
  private Image cachedTile;
  /**
   * Shared placeholder image created lazily by loadTile for failed or unavailable tiles; cleared
   * whenever the source changes.
   */
  Image fallbackTile;
	private boolean loadingTile;
	/**
	 * Background loader; resize recreates it only when its size no longer matches gridSize.
	 */
	private TileLoader tileCache;
	public int tileWidth;
	public int tileHeight;
	public int mapWidth;
	public int mapHeight;
	/**
	 * Last scroll position passed to checkRegionMissing or fetchTiles; hasUnloadedTiles re-checks
	 * it.
	 */
	public int scrollX;
	public int scrollY;
	protected boolean suspended;
	/**
	 * Holds tile images by (column, row); resize creates it with room for (edge + 1) squared
	 * entries.
	 */
	public TileCache tileGrid;
	/**
	 * Zero, or after resize the square of the grid edge in tiles, which is also the length of the
	 * array fetchTiles returns; non-zero selects the full-grid paths over the two-by-two paths.
	 */
	protected int gridSize;
	/**
	 * Filled by computeIndexRanges from the horizontal pixel range despite the name, with -1 in
	 * unused slots; colIndices holds the vertical indices.
	 */
	public int[] rowIndices;
	public int[] colIndices;
	boolean hasOverlay;
	/**
	 * Pixels by which preloadNearby widens the view; resize computes it only for centered views,
	 * otherwise it keeps its previous value.
	 */
	private int preloadRadius;
	private int zoomBase;
	private int zoomLevel;
	/**
	 * Source columns and rows plus two, covering the one-tile border on each side.
	 */
	private int limitX;
	private int limitY;
	private String baseUrl;
	private String filePrefix;
	private MapSource mapSource;
	/**
	 * 1 for .bk URLs, 2 for .pk URLs, 16 otherwise; passed on to FileLoader.load.
	 */
	private int sourceType;
	private int sourceLevel = 0;
	int pending = 0;
  private LoadStatus tileLoader;
  /**
   * The public constructor routes through here, so the static instance points at the most recently
   * built view until release clears it.
   */
  private TileMapView() {
    this.tileLoader = new LoadStatus();
    instance = this;
  }
	
  public void resize(int width, int height, boolean forceNew) {
    this.offsetX = width;
    this.offsetY = height;
    // Only square tiles are supported; the grid arithmetic below uses tileHeight for both axes.
    if (this.tileHeight != this.tileWidth) {
      throw new IllegalArgumentException(Strings.errorMapPaint);
    }
    int edge;
    if (this.offsetY > this.offsetX) {
      edge = this.offsetY;
    }
    else {
      edge = this.offsetX;
    }

    // edge is the number of tiles spanning the longer view side, rounded up, plus one for a partly
    // shown tile; for a 240x320 view with 256-pixel tiles, 320/256 rounds up to 2 and edge becomes
    // 3.
    if (edge % this.tileHeight != 0) {
      edge = edge / this.tileHeight + 1;
    }
    else {
      edge /= this.tileHeight;
    }
    ++edge;
    if (ScreenArea.width % this.tileWidth != 0) {
      width = ScreenArea.width / this.tileWidth + 1;
    }
    else {
      width = ScreenArea.width / this.tileWidth;
    }
    if (ScreenArea.height % this.tileHeight != 0) {
      height = ScreenArea.height / this.tileHeight + 1;
    }
    else {
      height = ScreenArea.height / this.tileHeight;
    }

    // Unless forceNew is set, the grid is only ever enlarged; with edge 3 the index arrays get 4
    // slots, tileGrid 16 entries, and gridSize ends as 9.
    if (this.gridSize < edge * edge || forceNew) {
      this.gridSize = edge;
      this.colIndices = new int[this.gridSize + 1];
      this.rowIndices = new int[this.gridSize + 1];
      this.tileGrid = new TileCache(this, (this.gridSize + 1) * (this.gridSize + 1), this.gridSize, this.gridSize);
      this.gridSize *= this.gridSize;
      if (this.tileCache == null || this.tileCache.getSize() != this.gridSize) {
        this.tileCache = new TileLoader(this, this.gridSize);
      }
    }

    if (this.centered) {
      int y;
      int x;
      if (this.tileHeight > this.offsetY) {
        y = (this.tileHeight - this.offsetY) / 2;
      }
      else {
        y = (this.tileHeight * 2 - this.offsetY) / 2;
      }
      if (this.tileWidth > this.offsetX) {
        x = (this.tileWidth - this.offsetX) / 2;
      }
      else {
        x = (this.tileWidth * 2 - this.offsetX) / 2;
      }

      // For a 240x320 view and 256-pixel tiles, y = (512 - 320) / 2 = 96 and x = (256 - 240) / 2 =
      // 8, so the radius (96 + 8) / 3 = 34 is capped to 8 by the smaller margin.
      this.preloadRadius = (y + x) / 3;
      if (this.preloadRadius > y) {
        this.preloadRadius = y;
      }
      if (this.preloadRadius > x) {
        this.preloadRadius = x;
      }
    }
    // A source smaller than the view is treated as view-sized; otherwise two tiles are added for
    // the border on each side.
    this.mapWidth = this.mapSource.sourceWidth < this.offsetX ? this.offsetX : this.mapSource.sourceWidth + this.tileWidth * 2;
    this.mapHeight = this.mapSource.sourceHeight < this.offsetY ? this.offsetY : this.mapSource.sourceHeight + this.tileHeight * 2;
    // On the first call tileGrid exists only because the branch above created it, since gridSize
    // started at zero.
    this.tileGrid.setCacheEnabled(this.suspended);
  }

  public TileMapView(int width, int height, boolean centered, boolean suspended, MapSource mapSource) {
    this();
    this.offsetX = width;
    this.offsetY = height;
    this.centered = centered;
    this.applySource(centered, suspended, mapSource);
  }

  void applySource(boolean centered, boolean suspended, MapSource mapSource) {
    if (suspended) {
      this.cachedTile = null;
      this.fallbackTile = null;
    }

    this.suspended = suspended;
    this.centered = centered;
    TileSourceInfo info = mapSource.getInfo();

    String prefix = info.prefix;
    String url = mapSource.getUrl(true);
    int zoom = info.zoom;
    int tileWidth = info.tileWidth;
    int tileHeight = info.tileHeight;
    int limitX = info.columns + 2;
    int limitY = info.rows + 2;
    // A change of tile size forces resize to rebuild the grid even when it would not need to grow.
    boolean forceNew = this.tileHeight != tileHeight || this.tileWidth != tileWidth;
    this.tileHeight = tileHeight;
    this.tileWidth = tileWidth;
    if (this.tileGrid != null) {
      this.tileGrid.clear();
    }

    if (this.tileCache != null) {
      this.tileCache.reset();
    }

    // Pack URLs are resolved to a path; a .bk URL is cut before .bk, so maps/city.bk/x gives a
    // base of maps/city/ once the slash is added.
    if (url.indexOf(MapStore.getPackMarker()) != -1) {
      this.sourceType = 16;
      this.baseUrl = PathResolver.instance().resolve(url);
    }
    else {
      int bkIdx;
      if ((bkIdx = url.indexOf(".bk")) != -1) {
        this.sourceType = 1;
        this.baseUrl = url.substring(0, bkIdx);
      }
      else if (url.indexOf(".pk") != -1) {
        this.sourceType = 2;
        this.baseUrl = url;
      }
      else {
        this.sourceType = 16;
        this.baseUrl = url;
      }
    }

    this.baseUrl = this.baseUrl.endsWith("/") ? this.baseUrl : this.baseUrl + "/";
		// The underscore is added to the prefix unless the url, not the prefix, already ends with
		// one.
		this.filePrefix = url.endsWith("_") ? prefix : prefix + "_";
		this.sourceLevel = mapSource.getInfo().level;
		this.cachedTile = null;
		this.fallbackTile = null;
		this.zoomBase = zoom * 5;
		this.zoomLevel = zoom;
		Connectivity.refresh();
		this.limitX = limitX;
		this.limitY = limitY;
		// hasOverlay and LoadFlags.skipLoad follow whether the loader was still running when the
		// source was switched.
		if (this.tileCache != null && this.tileCache.running) {
		  this.hasOverlay = true;
      LoadFlags.skipLoad = true;
		}
		else {
		  this.hasOverlay = false;
      LoadFlags.skipLoad = false;
		}

		// mapSource must be set before resize, which reads its sourceWidth and sourceHeight; on
		// the first call from the constructor the field is still null up to here.
		this.mapSource = mapSource;
    this.resize(this.offsetX, this.offsetY, forceNew);
  }

	public void release() {
		if (this.tileGrid != null) {
			this.tileGrid.clear();
		}

		if (this.tileCache != null) {
			this.tileCache.reset();
			this.hasOverlay = true;
      LoadFlags.skipLoad = true;
		}
		// Clears the static instance unconditionally, even if another view has been built since.
		instance = null;
	}

  @Override
  public void finalize() throws Throwable {
    super.finalize();
    // Collection runs the same teardown as release.
    this.release();
  }

	public boolean hasNoLimits() {
		return this.limitX == 0 && this.limitY == 0;
	}
	
  /**
   * Returns the flag before the change.
   */
  public boolean setSuspended(boolean suspended) {
    boolean oldState = this.suspended;
    this.suspended = suspended;
    if (suspended) {
      this.cachedTile = null;
    }
    // Needs tileGrid, so it must not run before resize has created it.
    this.tileGrid.setCacheEnabled(this.suspended);
    return oldState;
  }

	
  public boolean hasUnloadedTiles() {
    boolean unloaded = false;
    if (this.gridSize != 0) {
      // Re-checks the last stored scroll position; checkRegionMissing writes the same values back.
      unloaded = this.checkRegionMissing(this.scrollX, this.scrollY);
    }
    else {
      for (int i = 0; i < this.rowIndices.length; ++i) {
        int row = this.rowIndices[i];
        if (row != -1) {
          for (int j = 0; j < this.colIndices.length; ++j) {
            int col = this.colIndices[j];
            if (col != -1) {
              // rowIndices hold horizontal indices, so passing row first matches the (column, row)
              // order contains uses elsewhere; the first missing tile returns true.
              unloaded = this.tileGrid.contains(row, col) ? unloaded : true;
              if (unloaded) {
                return true;
              }
            }
          }
        }
      }
    }

    return unloaded;
  }
	
  public boolean canMoveBy(int scrollX, int scrollY, boolean includeBuffer) {
    boolean available = true;
    // The result is true when some tile needed at the given position is missing from tileGrid, and
    // false whenever the view is suspended.
    if (this.suspended) {
      available = false;
    }
    else if (this.gridSize != 0) {
      // This path also stores the position into scrollX and scrollY.
      available = this.checkRegionMissing(scrollX, scrollY);
    }
    else {
      int x = scrollX + this.tileWidth;
      int y = scrollY + this.tileHeight;
      if (includeBuffer) {
        this.computeIndexRanges(x, y, 0);
        available = this.hasUnloadedTiles();
      }
      else {
        int col = x / this.tileWidth;
        int row = y / this.tileHeight;
        // Positions outside the bordered map report nothing missing.
        if (x >= 0 && y >= 0 && x < this.mapWidth && y < this.mapHeight) {
          // dx is the view's far edge measured from the first tile's left edge: with 256-pixel
          // tiles, a 240-pixel view and x = 300, dx = 44 + 240 = 284 > 256, so column col + 1 is
          // also needed if it lies below limitX.
          int dx = x % this.tileWidth + this.offsetX;
          int dy = y % this.tileHeight + this.offsetY;
          boolean needCol = dx > this.tileWidth && col < this.limitX;
          boolean needRow = dy > this.tileHeight && row < this.limitY;
          // any visible tile still missing from the grid
          if (!this.tileGrid.contains(col, row) || needCol && !this.tileGrid.contains(col + 1, row)
              || needRow && !this.tileGrid.contains(col, row + 1)
              || needCol && needRow && !this.tileGrid.contains(col + 1, row + 1)) {
            return available;
          }
        }
        available = false;
      }
    }

    return available;
  }

	// Fills rowIndices/colIndices with the tile indices covering the view, widened by margin.
	private void computeIndexRanges(int startX, int startY, int margin) {
    int endX = startX + this.offsetX;
    int endY = startY + this.offsetY;
    int stepX = this.tileWidth / 4;
    int stepY = this.tileHeight / 4;
    int idx;
		// For a square view the inset is trimmed from one axis only: horizontal when the portrait
		// test and the Angles.mode test (mode 0 or 3) agree, vertical otherwise.
		if (this.offsetX == this.offsetY) {
			idx = Angles.mode;
			int angle = idx == 0 ? 1 : (idx == 3 ? 1 : 0);
      idx = ScreenArea.width >= ScreenArea.height ? 0 : 1;
			idx = idx != 0 && angle != 0 ? 1 : (idx == 0 && angle == 0 ? 1 : 0);
			if (idx != 0) {
        startX += ScreenArea.inset;
        endX -= ScreenArea.inset;
			}
			else {
        startY += ScreenArea.inset;
        endY -= ScreenArea.inset;
			}
		}

		startX = startX - margin;
    endX = endX + margin;
		startY = startY - margin;
    endY = endY + margin;

		// Both arrays have the same length, the grid edge plus one, so one loop resets them.
		for (idx = 0; idx < this.rowIndices.length; ++idx) {
			this.rowIndices[idx] = -1;
			this.colIndices[idx] = -1;
		}

		int lastRow = -1;
		idx = 0;

    // Sampling every quarter tile records each tile index the range crosses, plus the index of the
    // end point; for startX 300, endX 540 and 256-pixel tiles this gives 1, then 2.
    for (int curRow = startX; curRow < endX; curRow += stepX) {
      int row = curRow / this.tileWidth;
      if (row != lastRow) {
        this.rowIndices[idx++] = row;
      }
      lastRow = row;
    }

    int row = endX / this.tileWidth;
		if (row != lastRow) {
			this.rowIndices[idx] = row;
		}

		int lastCol = -1;
		idx = 0;

    for (int curCol = startY; curCol < endY; curCol += stepY) {
      int col = curCol / this.tileHeight;
			if (col != lastCol) {
				this.colIndices[idx++] = col;
			}

			lastCol = col;
		}

    int col = endY / this.tileHeight;
		if (col != lastCol) {
			this.colIndices[idx] = col;
		}

	}
	
  private void preloadNearby(int x, int y) {
    if (this.tileCache != null) {
      if (this.preloadRadius > 0) {
        this.computeIndexRanges(x, y, this.preloadRadius);
        // The loader is reset before reserving and started only if at least one slot was reserved;
        // otherwise, and when the radius is zero, its waiters are woken instead.
        this.tileCache.reset();
        int reserved = 0;

        for (int i = 0; i < this.rowIndices.length; ++i) {
          int row = this.rowIndices[i];
          if (row != -1) {
            for (int j = 0; j < this.colIndices.length; ++j) {
              int col = this.colIndices[j];
              if (col != -1 && !this.tileGrid.contains(row, col)) {
                reserved += this.tileCache.reserveSlot(row, col);
              }
            }
          }
        }

        if (reserved != 0) {
          this.tileCache.start();
          return;
        }
      }
      this.tileCache.wakeWaiters();
    }
  }
	
  public CachedTile[] getTiles(int startX, int startY, CachedTile[] result) {
    // A non-zero gridSize delegates to fetchTiles; the two-by-two path below needs a view no
    // larger than one tile.
    if (this.gridSize != 0) {
			result = this.fetchTiles(startX, startY, result, false);
      return result;
    }
    else if (this.tileHeight < this.offsetY || this.tileWidth < this.offsetX) {
      throw sneakyThrow(new Exception(Strings.errorMapPaint));
    }
    else {
      // The one-tile shift skips the border, so pixel 0 maps to tile index 1.
      startX += this.tileWidth;
      startY += this.tileHeight;
      int col = startX / this.tileWidth;
      int row = startY / this.tileHeight;
      if (startX >= 0 && startY >= 0 && startX < this.mapWidth + this.tileWidth && startY < this.mapHeight + this.tileWidth) {
        int dx = startX % this.tileWidth + this.offsetX;
        int dy = startY % this.tileHeight + this.offsetY;
        boolean needCol = dx > this.tileWidth && col < this.limitX;
        boolean needRow = dy > this.tileHeight && row < this.limitY;
        // One, two (right or below) or four pieces are needed; an array of matching length is
        // reused, and a slot is reused with its image when isAt confirms it shows the same tile.
        int count = needCol || needRow ? (needCol && needRow ? 4 : 2) : 1;
        if (result == null || result.length != count) {
          result = new CachedTile[count];
        }
				CachedTile tile = result[0] != null && result[0].isAt(col, row) ? result[0] : new CachedTile(this.getOrLoadTile(col, row), col, row);
        result[0] = tile;
				tile.x = startX % this.tileWidth;
				tile.y = startY % this.tileHeight;
				// With 256-pixel tiles, a 240-pixel view and shifted startX 556, x = 44; when a
				// second column is needed the first piece is 212 wide and the right piece 284 %
				// 256 = 28, together 240.
				tile.width = needCol ? this.tileWidth - result[0].x : this.offsetX;
				tile.height = needRow ? this.tileHeight - result[0].y : this.offsetY;
				tile.anchor = 0;
				tile.xPosition = 0;
				tile.yPosition = 0;
				// A missing or placeholder image is handed to tileGrid.addEntry; a real image
				// needs nothing more.
				if (tile.image != null && !tile.image.isPlaceholder()) {
        }
        else {
					this.tileGrid.addEntry(tile);
        }
        // Preloading runs once per call, after the main piece is set up.
        this.preloadNearby(startX, startY);
				int idx = 1;
        if (needCol) {
          int nextCol = col + 1;
          if (result[1] == null || !result[1].isAt(nextCol, row)) {
            result[1] = new CachedTile(this.getOrLoadTile(nextCol, row), nextCol, row);
          }
          CachedTile right = result[1];
          right.x = 0;
          right.y = tile.y;
          right.width = dx % this.tileWidth;
          right.height = tile.height;
          right.anchor = 1;
          right.xPosition = tile.width;
          right.yPosition = 0;
          if (right.image != null && !right.image.isPlaceholder()) {
          }
          else {
            this.tileGrid.addEntry(right);
          }
          idx = 2;
        }

        // Without a right piece the lower piece takes slot 1, otherwise slot 2, and the corner
        // then takes slot 3.
        if (needRow) {
          int nextRow = row + 1;
          if (result[idx] == null || !result[idx].isAt(col, nextRow)) {
            result[idx] = new CachedTile(this.getOrLoadTile(col, nextRow), col, nextRow);
          }
          CachedTile bottom = result[idx];
          bottom.x = tile.x;
          bottom.y = 0;
          bottom.width = tile.width;
          bottom.height = dy % this.tileHeight;
          bottom.anchor = 2;
          bottom.xPosition = 0;
          bottom.yPosition = tile.height;
          if (bottom.image != null && !bottom.image.isPlaceholder()) {
          }
          else {
            this.tileGrid.addEntry(bottom);
          }
          ++idx;
        }

        if (needCol && needRow) {
          int nextCol = col + 1;
          int nextRow = row + 1;
          if (result[idx] == null || !result[idx].isAt(nextCol, nextRow)) {
            result[idx] = new CachedTile(this.getOrLoadTile(nextCol, nextRow), nextCol, nextRow);
          }
          CachedTile corner = result[idx];
          corner.x = 0;
          corner.y = 0;
          corner.width = dx % this.tileWidth;
          corner.height = dy % this.tileHeight;
          corner.anchor = 3;
          corner.xPosition = tile.width;
          corner.yPosition = tile.height;
          if (corner.image != null && !corner.image.isPlaceholder()) {
          }
          else {
            this.tileGrid.addEntry(corner);
          }
        }

      }
      else {
        // Null when the shifted position lies outside the bordered map.
        result = null;
      }
      return result;
    }
  }

  private boolean checkRegionMissing(int startX, int startY) {
    // Stores the position, then walks tile-aligned positions over the shifted view and returns
    // true at the first tile absent from tileGrid; with 256-pixel tiles and a 240x320 view at (0,
    // 0) it checks tiles (1, 1) and (1, 2).
    this.scrollX = startX;
    this.scrollY = startY;
    startX += this.tileWidth;
    startY += this.tileHeight;
    int col = startX / this.tileWidth;
    int left = this.tileWidth * col;
		int row = startY / this.tileHeight;
    int top = this.tileHeight * row;
    int endX = startX + this.offsetX;
    int endY = startY + this.offsetY;
    int yAccum = top - startY;
    int xAccum = left - startX;

    for (int x = left; x < endX; x += this.tileWidth) {
      int currentCol = x / this.tileWidth;
      int rowOffset = 0;
      for (int y = top; y < endY; y += this.tileHeight) {
        int currentRow = y / this.tileHeight;
        if (!this.tileGrid.contains(currentCol, currentRow)) {
          return true;
        }
        yAccum += this.tileHeight;
        ++rowOffset;
      }
      xAccum += this.tileWidth;
      ++col;
    }

    return false;
  }

  public CachedTile[] fetchTiles(int startX, int startY, CachedTile[] result, boolean forceRebuild) {
    this.scrollX = startX;
    this.scrollY = startY;
		// These locals shadow the offsetX and offsetY fields, so the view size below is read
		// through this; the locals hold ScreenArea.offset, applied to x in portrait and to y
		// otherwise.
		int offsetX = 0;
		int offsetY = 0;
		if (ScreenArea.width < ScreenArea.height) {
			offsetX = ScreenArea.offset;
		}
		else {
			offsetY = ScreenArea.offset;
		}

    startX += this.tileWidth;
    startY += this.tileHeight;
    int alignedX = startX / this.tileWidth * this.tileWidth;
    int alignedY = startY / this.tileHeight * this.tileHeight;
    int endX = startX + this.offsetX;
    int endY = startY + this.offsetY;
    // startDx and startDy are zero or negative, so the first column and row start partly
    // off-screen: startX 300 shifts to 556, aligns to 512 and gives startDx = -44.
    int startDx = alignedX - startX;
    int startDy = alignedY - startY;
    // Exactly gridSize slots are returned, reusing the caller's array and its CachedTile objects
    // when the length matches.
    if (result == null || result.length != this.gridSize) {
			result = new CachedTile[this.gridSize];
    }
    this.tileCache.reset();
    int reserved = 0;
    int index = 0;
    int currentX = startDx;
    for (int x = alignedX; x < endX; x += this.tileWidth, currentX += this.tileWidth) {
      int col = x / this.tileWidth;
      int currentY = startDy;
      // Tiles are filled column by column; the index bound stops only the inner loop, and slots
      // after the last filled one are set to null below.
      for (int y = alignedY; y < endY && index < this.gridSize; y += this.tileHeight, currentY += this.tileHeight) {
        int row = y / this.tileHeight;
        CachedTile tile = result[index];
        if (tile == null) {
          tile = new CachedTile();
          result[index] = tile;
        }
        tile.col = col;
        tile.row = row;
        tile.xPosition = currentX - offsetX;
        tile.yPosition = currentY - offsetY;
        tile.width = this.tileWidth;
        tile.height = this.tileHeight;
        // When not suspended, getOrLoadTile loads a tile synchronously if tileGrid lacks it; a
        // missing or placeholder result is registered with tileGrid and reserved for the
        // background loader.
        tile.image = this.getOrLoadTile(col, row);
        if (tile.image != null && !tile.image.isPlaceholder()) {
        }
        else {
          this.tileGrid.addEntry(tile);
          reserved += this.tileCache.reserveSlot(tile.col, tile.row);
        }
        ++index;
      }
    }

    for (int i = 0; i < this.gridSize; ++i) {
      if (i >= index) {
        result[i] = null;
      }
    }

    // The loader starts only when something was reserved; otherwise waiting threads are woken.
    if (reserved != 0) {
      this.tileCache.start();
    }
    else {
      this.tileCache.wakeWaiters();
    }
    return result;
  }

	public void setListener(TileListener listener) {
		this.tileGrid.listener = listener;
	}
	
  final synchronized Image loadTile(int col, int row, boolean usePack) throws InterruptedException {
    // Thread.interrupted clears the flag; getOrLoadTile sets it again after catching the
    // exception.
    if (Thread.interrupted()) {
      throw new InterruptedException();
    }
    Image tile;
    // Index 0 is the border and is never loaded; the URL uses index minus one, so grid tile (1, 1)
    // is source tile (0, 0).
    if (!this.tileGrid.contains(col, row) && col > 0 && row > 0) {
      String url = this.mapSource.getInfo().buildUrl(this.baseUrl, col - 1, row - 1);
			String file = this.mapSource.getInfo().buildFileName(col - 1, row - 1);
			// With usePack the file must exist first; otherwise the load is attempted directly.
			if (!usePack || FileTask.exists(url)) {
				// Keeps the URL in an eight-slot ring indexed by requestCounter modulo 8.
				recentKeys[requestCounter % 8] = url;
        LoadedFile loadedFile = null;

				try {
					// Resetting status first keeps a 404 from an earlier request from deciding
					// this one.
					this.tileLoader.status = 0;
          loadedFile = FileLoader.load(url, file, this.mapSource.getHeaders(), this.sourceType, this.sourceLevel, this.tileLoader);
				}
        catch (LoadException e) {
					// A LoadException marks connectivity offline and leaves loadedFile null, so
					// the status and limit checks below decide the result.
					Connectivity.instance().setOffline(true);
				}

				try {
					this.loadingTile = true;
					this.tileGrid.evictOutOfView(col, row);
					// Outcome order: the decoded image; on decode failure the shared placeholder;
					// on 404 a blank image; otherwise the placeholder when the source has at least
					// one column and row (limits above 2); else null, which is stored in tileGrid
					// like any other result.
					if (loadedFile != null && !loadedFile.isFailed()) {
						try {
							tile = ImageFactory.decode(loadedFile);
						}
            catch (Exception e) {
              Logger.error("load Image Error TiledMap(" + url + "): ", e);
							if (this.fallbackTile == null) {
								this.fallbackTile = ImageFactory.placeholder(this.tileWidth, this.tileHeight);
							}
							tile = this.fallbackTile;
						}
					}
					else if (this.tileLoader.status == 404) {
						tile = ImageFactory.blank(this.tileWidth, this.tileHeight);
					}
					else if (this.limitX > 2 && this.limitY > 2) {
						if (this.fallbackTile == null) {
							this.fallbackTile = ImageFactory.placeholder(this.tileWidth, this.tileHeight);
						}
						tile = this.fallbackTile;
					}
					else {
						tile = null;
					}
					this.tileGrid.put(col, row, tile);
        }
        catch (Exception e) {
					e.printStackTrace();
          Logger.error("load Image Err", e);
					throw e;
				}
        finally {
					// The file is closed and loadingTile cleared on every path, including a
					// rethrown exception.
					if (loadedFile != null) {
						loadedFile.close();
					}
					this.loadingTile = false;
				}
      }
      else {
        // Border tiles and pack files that do not exist give null without touching tileGrid.
        tile = null;
      }
    }
    else {
      tile = this.tileGrid.get(col, row);
    }
    return tile;
  }

  public void flushCache() {
    this.tileGrid.notifying = true;
    this.tileCache.pause();
    this.tileGrid.notifying = false;
  }
	private Image getOrLoadTile(int col, int row) {
    Image result;

		// While suspended, only images already in tileGrid are returned and nothing is loaded.
		if (this.suspended) {
			result = this.tileGrid.contains(col, row) ? this.tileGrid.get(col, row) : null;
    }
    else {
			// Waits while the busy loader holds this tile, before tileGrid is checked.
			if (!this.tileCache.isIdle() && this.tileCache.contains(col, row)) {
        this.tileCache.waitUntilFree();
			}
			try {
				result = this.tileGrid.contains(col, row) ? this.tileGrid.get(col, row) : this.loadTile(col, row, false);
			}
			catch (InterruptedException e) {
				// Restores the interrupt flag that loadTile's check cleared, so callers can still
				// see it; the tile is reported as null.
				Thread.currentThread().interrupt();
				result = null;
			}
		}
		return result;
	}

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The type parameter is inferred as an unchecked type at the call site and the cast is erased,
    // so the original exception object is thrown unchanged; the return type only lets callers
    // write throw sneakyThrow(...).
    throw (T) thrown;
  }

	/**
	 * Set by the private constructor and cleared by release.
	 */
	private static TileMapView instance;
	/**
	 * Ring of the eight most recent tile URLs recorded by loadTile.
	 */
	public static String[] recentKeys = new String[8];
	public static int requestCounter;
	/**
	 * View width and height in pixels, set by the constructor and by resize.
	 */
	public int offsetX;
	public int offsetY;
	/**
	 * When true, resize computes the preload radius.
	 */
	private boolean centered;
}
