/*
 * Offers to download the tiles covering the rectangle between two points for each layer of a map,
 * with one checkbox and progress bar per layer. A layer from a second archive may be prepended at
 * index 0 of the layer array. Picking start runs run() on a new thread, which walks the layers,
 * counts tiles already on disk, downloads the rest, and finally posts a MapPreloadFinisher to the
 * UI thread. The counters feed status(), and the cancelled flag set from the menu ends the loop.
 */
package unnamed;

public class MapPreloadScreen extends MenuDialog implements SelectionListener, ItemCallback, Runnable {

	private static final ListItem startItem = new ListItem(Strings.buttonDownload, 1, 3);
	private static final ListItem cancelItem = new ListItem(Strings.buttonBreakOff, 3, 2);
	/**
	 * volatile because the menu sets it while the download thread reads it.
	 */
	private volatile boolean cancelled;

	private DialogHost previous;
	/**
	 * Tiles not on disk for which a download was tried; loadedCount counts the successes and
	 * existingCount the tiles found locally.
	 */
	private int attemptedCount;
	private int loadedCount;
	private int existingCount;
	
	private GeoPoint[] locations;
	private TileRequest[] tiles;
	private int tileCount;
	private boolean hasPreload;
	
	private ChoiceGroup[] items;
	private ProgressBarItem[] progressBars;

	private DialogView[] views;

	public MapPreloadScreen(GeoPoint[] points, MapArchive paid, MapArchive preload) {
		super(Strings.menuSaveMapArea);
		
		setTitleInfo((TitleSource)null);
		addMenuItem(startItem);
		addMenuItem(cancelItem);

		setItemListener(this);
		setItemCallback(this);
		
		locations = points;
		// hide returns to this remembered screen.
		previous = MainApp.getDisplay().getCurrent();
		tiles = paid.getLayers();
		// When the flag test yields 0, no layer of paid is offered, and tileCount covers only the
		// optional preload layer.
		tileCount = ((paid.flags & 4) == 0) ? 0 : tiles.length;
		if (preload != null) {
			try {
				TileRequest[] extra = preload.getLayers();
				if (extra != null && extra.length > 0) {
					// The extra layer goes to index 0 and the others shift by one; since slot i
					// shows tiles[tileCount-i-1], it lands in the last slot, which gets the
					// location-data label.
					TileRequest[] overallTiles = new TileRequest[tiles.length + 1];
					System.arraycopy(tiles, 0, overallTiles, 1, tiles.length);
					
					tiles = overallTiles;
					tiles[0] = extra[0];
					tileCount += 1;
					hasPreload = true;
				}
			} catch (Exception e) {
				// On failure the screen goes on without the preload layer.
				e.printStackTrace();
				Logger.logException("MapPreloader", e);	
			}
		}
		
		if (tileCount > 0) {
			items = new ChoiceGroup[tileCount];
			progressBars = new ProgressBarItem[tileCount];
			views = new DialogView[tileCount];
			
			for(int i = 0 ; i < tileCount ; i ++) {
				boolean choose = (i == tileCount-1) && hasPreload;
				addTile(i, tiles[tileCount-i-1], choose ? Strings.labelLocationData : null);
			}
		}
	}

	/**
	 * Adds a checked checkbox with label and size estimate, then a progress bar whose maximum is
	 * the estimated tile count.
	 */
	private void addTile(int i, TileRequest tile, String tag) {
		String label = tag == null ? tile.name : tag;
		int[] count = new int[1];
		String size = sizeText(tile.provider, count);

		progressBars[i] = new ProgressBarItem(null, false, 100, 0);
		items[i] = new ChoiceGroup("", 2);
		items[i].addItem(label + " ("+size+")", null);
		progressBars[i].setMax(count[0]);
		addItem((DialogView) items[i]);
		addItem(progressBars[i]);
		items[i].setItemChecked(0, true);
	}
	
	@Override
	public void hide() {
		MainApp.getDisplay().show(previous);
	}
	
	/**
	 * Estimates from the pixel extent between the two points: tiles = ceil(dx*dy/tileSize²) and
	 * bytes per tile = tileSize²/2. Example: 1024 by 512 pixels with 256-pixel tiles gives 8 tiles
	 * of 32768 bytes, about 0.26 MB, shown as "< 1.0MB". The tile count is also written to the
	 * holder.
	 */
	private String sizeText(MapLayer lp, int[] coutnHolder) {
		int[] startTile = lp.toPixel(locations[0]);
		int[] endTile = lp.toPixel(locations[1]);
		
		float xcount = Math.abs(startTile[0] - endTile[0]);
		float ycount = Math.abs(startTile[1] - endTile[1]);
		int tileSize = lp.getTileScheme().tileSize;
		int tileByteSize = tileSize * tileSize / 2;
		
		double count = Math.ceil(xcount * ycount / (tileSize*tileSize));
		double preloadMB = tileByteSize * (count / 1000000.0);
		
		if (coutnHolder != null && coutnHolder.length > 0) coutnHolder[0] = (int)count;
		return preloadMB < 1.0 ? "< 1.0"+"MB" : "ca." + StringUtil.formatDecimal(preloadMB, 1)+" MB";
	}

	@Override
	public void onItemChanged(DialogView item) {
		
	}

	/**
	 * open is the number of attempted downloads that did not succeed; when it is above zero the
	 * failed count is appended and true is returned.
	 */
	public boolean status(String[] statusBox) {
		int open = attemptedCount - loadedCount; 
		String status = loadedCount  + " "
			+ Strings.statusLoaded + existingCount + " " 
			+ Strings.statusCached;
		
		statusBox[0] = open > 0 ? status += open+" "+Strings.statusFailed : status;
		return open > 0;
	}
	
	@Override
	public void run() {
		try {
			for(int i = 0; i < tileCount; i ++) {
				// tiles are processed in reverse order
				int ti = tileCount - i - 1;
				
				TileRequest tile = tiles[ti];
				MapLayer lp = tile.provider;
				String path = lp.getPath();
				String rootPath = TextUtil.normalizePath(FileTask.getParentPath(path));				
				int[] startTile = lp.toPixel(locations[0]);
				int[] endTile = lp.toPixel(locations[1]);
				
				// *** RELY the LocationProvider to provide the Tilesize ***
				int tileSize = lp.getTileScheme().tileSize;
				int ts = tileSize;
				
				// ystart and xstart hold the first pixel coordinate of the two points as tile
				// indices, yend and xend the second; each pair is put in ascending order below.
				int ystart = startTile[0]/ts;
				int yend = startTile[1]/ts;
				int xstart = endTile[0]/ts;
				int xend = endTile[1]/ts;

				if (ystart > xstart) {
					int tmp = ystart;
					ystart = xstart;
					xstart = tmp;
				}
				if (yend > xend) {
					// Swaps the two values through XOR without a temporary.
					yend ^= xend;
					xend ^= yend;
					yend ^= xend;
				}
				
				int missingCount = 0;
				int pc = 0;
				
				boolean stop = false;
				for(int x = ystart; x <= xstart; x++) {
					for(int y = yend; y <= xend; y++) {
						// Checked before every tile, so unticking a layer or cancelling stops it
						// at once.
						stop = !items[i].isItemChecked(0) || cancelled;
						if (stop) break;
						
						ProgressBarItem bar = progressBars[i];
						// Progress counts every tile visited, whether it existed or was
						// downloaded.
						bar.setProgress(++pc);
						
						String archivePath = lp.getTileScheme().archivePath(x, y);
						String localPath = lp.getTileScheme().localPath(rootPath, x, y);
						if (FileTask.exists(localPath)) {
							existingCount ++;
						} else {
							attemptedCount ++;
							try {
								// A null result counts as missing; more than 100 in a row, since a
								// success resets the counter, end this layer while later layers
								// still run.
								if (MapStore.getInstance().download(localPath, archivePath, -1, null) == null) {
									// more than 100 missing tiles stop this layer
									if (++missingCount > 100) {
										stop = true;
										break;
									}
								} else {
									// load the matching .loc file as well
									if (lp.hasLocationFiles()){
										String ftmcl = FileTask.removeExtension(localPath)+".loc";
										if (archivePath != null) {
											archivePath = FileTask.removeExtension(archivePath)+".loc";
										}
										MapStore.getInstance().download(ftmcl, archivePath, -1, null);
									}
									loadedCount ++;
									missingCount = 0;
								}
							} catch (Exception e) {
								e.printStackTrace();
								// Exceptions add to the same counter; once it passes 10 the
								// exception leaves all layers and reaches the finisher as the
								// error.
								if (++missingCount > 10) throw e;
							}
						}
						
					}
					if (stop) break;
				}
				
				if (cancelled) break;
			}
		} catch (Exception e) {
			// Every exit posts one finisher: with the exception here, or with null for a normal
			// end and for other throwables, which are then thrown again.
			MainApp.invokeLater(new MapPreloadFinisher(this, this, e));
			return;
		} catch (Throwable e) {
			MainApp.invokeLater(new MapPreloadFinisher(this, this, null));
			throw e;
		}
		MainApp.invokeLater(new MapPreloadFinisher(this, this, null));
	}

	@Override
	public void onItemPicked(ListItem selItem, DialogHost parentDialog) {
		// Start works only while no title info is set, and the title set right after starting
		// blocks a second start. Cancel sets the flag before hiding; any other item only hides,
		// and a running download goes on.
		if (selItem == startItem && getTitleInfo() == null) {
			new Thread(this).start();
			setTitleInfo(new TitleSource(Strings.buttonDownload+"..."));
		} else if (selItem == cancelItem) {
			cancelled = true;
			hide();
		} else {
			hide();
		}
	}
	

}
