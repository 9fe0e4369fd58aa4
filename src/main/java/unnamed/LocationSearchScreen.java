/*
 * Abstract place-name search screen with a keyword field and a list of location packs, whose
 * subclasses supply the session, hiding and map display. A search saves the keyword, and a
 * background task fills results that a separate result menu shows in pages of up to 16 with
 * Prev/Next rows. Picking a row records it in history and then shows it on the map or requests a
 * route session. A static instance, set by the no-argument constructor, has its last keyword and
 * pack restored from Config on each getInstance call.
 */
package unnamed;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Ortsnamen suchen.
 * 
 */
public abstract class LocationSearchScreen extends MenuDialog implements SelectionListener {
	/**
	 * Bits tested in flags: FLAG_NO_ROUTE shows a picked result without a route request, and
	 * FLAG_AUTO_SELECT opens a page's only result directly.
	 */
	public static int FLAG_NO_ROUTE = 1;
	public static int FLAG_AUTO_SELECT = 2;
	private static LocationSearchScreen instance = null;
	
	private static final ListItem CMD_SEARCH = new ListItem( Strings.buttonSearch, 4, 1 );
	private static final ListItem CMD_NEXT = new ListItem( Strings.buttonNext, 1, 1 );
	private static final ListItem CMD_PREV = new ListItem( Strings.buttonPreviousPage, 1, 1 );
	private static final ListItem CMD_SHOW_MAP = MainApp.CMD_MAP;

	private static int lastPackIndex;
	/**
	 * Results of the page being shown, in menu order; the picked row index minus pageOffset
	 * selects the entry.
	 */
	private Vector entries = new Vector();	// Array zur Zwischenspeicherung des Suchergebnisses
	private DialogAwareView entryField;
	ChoiceGroup packList = null;

	CachedMenu menu;
	private String title;
	private GeoPoint origin;
	private int flags;
	/**
	 * Always this once the constructor has run; tasks and callbacks reach the screen's display
	 * methods through it.
	 */
	LocationSearchScreen root = null;
	/**
	 * True while the wait screen is up. It blocks every action except show-map in onItemPicked and
	 * is cleared by showMap, getForm and after a search starts.
	 */
	private boolean busy = false;
	private String searchText; 
	SearchResults results;
	PointList locations = null;
	/**
	 * 1 when a Prev row sits at menu index 0, else 0.
	 */
	private int pageOffset = 0;

	
	/**
	 * Screen für die Suche neuer Ziele aufbauen
	 */
	public LocationSearchScreen( int flags, String title ) {
		super(Strings.menuLocalSearch);
		setTitleInfo((TitleSource) null);
		this.flags = flags;

		this.title = title;
		root = this;

		entryField = new DialogAwareView(Strings.labelKeyword, "", 32, 1);
		addMenuItem(CMD_SEARCH);
		addItem(entryField);
		addCustom(new LayoutSize(5,5));
		this.packList = new ChoiceGroup(Strings.labelPlaceList, 1);
		addItem(packList);
		resetForm();
		addMenuItem(CMD_SHOW_MAP);
		setItemListener(this);

	}
	
	/**
	 * Drops the shared instance of this screen.
	 */
	public static void reset() {
		instance = null;
	}

	/**
	 * Looks up the saved pack name and falls back to index 0 when it is missing or out of range,
	 * for example -1 becomes 0. It checks a row only when the list has any.
	 */
	private static void restoreLastPack() {
		try {
			String name = Config.getInstance().get("prop_lastsearch_pack", "/net");
			lastPackIndex = SelectionStore.indexOf(instance.packList, name);
			int ds = instance.packList.getCount();
			if ((lastPackIndex < 0) || (ds <= lastPackIndex)) {
				lastPackIndex = 0;
			}
			if (ds > 0) {
				instance.packList.setItemChecked(lastPackIndex, true);
			}
		} catch (Exception e) {
			Logger.log("setDBListLastPos", e);
		}
	}

	/**
	 * Config failures are ignored, but the index is still kept for this run.
	 */
	private static void saveLastPack(int index) {
		try {
			String name = instance.packList.getItemText(index);
			Config.getInstance().set("prop_lastsearch_pack", name);
		} catch (Exception e) {
		}
		lastPackIndex = index;
	}

	private static void restoreLastEntry() {
		String entry = "";
		try {
			entry = Config.getInstance().get("prop_lastsearch_entry", "");
		} catch (Exception e) {
		}
		instance.entryField.setText(entry);
	}

	/**
	 * Returns null until the no-argument constructor has run; otherwise it refills the field and
	 * pack choice first.
	 */
	public static LocationSearchScreen getInstance() {
		if (instance != null) {
			restoreLastEntry();
			restoreLastPack();
		}
		return instance;
	}

	public static ChoiceList getForm() {
		ChoiceList form = null;
		// Hands out the result menu only when it has more than one row, and clears busy so its
		// actions work again.
		if ((instance != null) && (instance.menu) != null && (instance.menu.getCount() > 1)) {
			instance.busy = false;
			form = instance.menu;
		}
		return form;
	}


	/**
	 * Skips paths ending in ".mf" and labels each row from its last slash on, so "/data/net/"
	 * shows as "/net". locations keeps the full paths in row order, which DatabaseLoadTask indexes
	 * by selected position.
	 */
	public void loadPackList(PointList locs) {
		packList.clear();
		PointList packs = new PointList();
		int ds = locs.size();
		for (int i = 0; i < ds; i++) {
			String index = (String) locs.get(i);
			if (index.endsWith(".mf") == false) {
				if (index.endsWith("/")) {
					index = index.substring(0, index.length() - 1);
				}
				String label = index.substring(index.lastIndexOf('/'));
				packList.addItem(label, null);
				packs.add(locs.get(i));
			}
		}
		restoreLastPack();
		locations = packs;
	}

	public LocationSearchScreen() {
		this(0, Strings.titleSearchResults);
		instance = this;
		restoreLastEntry();
	}

	/**
	 * Starte eine Suche
	 *
	 * @param searchText
	 */
	public void search(String searchText) {
		if (searchText != null) {
			this.searchText = searchText;
			startSearch(searchText);
		}
	}

	public void showMap() {
		MainApp.getDisplay().show(this);
		busy = false;
	}

	/**
	 * Point from which the distances of the results are measured.
	 * @param origin
	 */
	public void setOrigin(GeoPoint origin) {
		this.origin = origin;
	}
	
	/**
	 * Builds a fresh result menu on every page, which discards the previous one's rows; the layout
	 * depends on a device vendor check.
	 */
	private void resetForm() {
		if (menu != null) {
			menu.refresh();
		}
		int dataLayout = DeviceInfo.isVendor(5) ? 
				1 : 3;
		menu = new CachedMenu(title, dataLayout);
		menu.setItemListener(this);
		menu.notifyIndex(1);
		menu.addMenuItem(CMD_SHOW_MAP);
	}

	private void startSearch(final String searchText) {
		try {
			Config.getInstance().set("prop_lastsearch_entry", searchText);
		} catch (Exception e) {
		}
		setTitleInfo(new TitleSource(Strings.buttonSearch + "..."));
		Dispatcher.execute(new DatabaseLoadTask(this, searchText));
	}

	/**
	 * Reads up to 16 results forward from the cursor. On the first page (forward true) Prev is
	 * added before reading, if any results precede. On Next (false) it is added after reading,
	 * because the earlier page then lies behind the cursor.
	 */
	void showResults(boolean forward) {
		pageOffset = 0;
		resetForm();
		entries.removeAllElements();
		int n = 0;
		final int limit = 16;
		if (forward && results.hasPrevious()) {
			menu.addMenuItem(CMD_PREV);
			menu.insertItem(0, CMD_PREV.getText(), null);
			pageOffset = 1;
		}
		while (results.hasNext()) {
			SearchResult sr = results.next();
			if (origin != null) {
				// Distance is truncated to whole kilometres, so 12 345 m shows as "[12km]".
				int distance = (int) (origin.distanceTo(parseLocation(sr.getLocation())) / 1000D);
				menu.insertEntry(new MenuEntry(sr.getName(), null, "[" + distance + "km]"));
			} else {
				menu.addItem(sr.getName(), null);
			}
			entries.addElement(sr);
			if (++n == limit) {
				break;
			}
		}
		if (!forward && results.hasPrevious()) {
			menu.addMenuItem(CMD_PREV);
			menu.insertItem(0, CMD_PREV.getText(), null);
			if (pageOffset==0) {
				pageOffset = 1;
			}
		}
		if (results.hasNext()) {
			menu.addMenuItem(CMD_NEXT);
			menu.addItem(CMD_NEXT.getText(), null);
		}
		// A page holding exactly one result opens it at once when FLAG_AUTO_SELECT is set, and no
		// menu is shown.
		if ((entries.size() == 1) && ((flags & FLAG_AUTO_SELECT) > 0)) {
			SearchResult sr = (SearchResult) entries.elementAt(0);
			openResult(sr.getName(), parseLocation(sr.getLocation()));
		} else {
			int ds = menu.getCount();
			if (ds > 1) {
				for (int i = 0; i < ds; i++) {
					menu.applyStyle(i, MainApp.ITEM_STYLE);
				}
				menu.setChecked(0, true);
			}
			MainApp.getDisplay().show(menu);
		}
	}
	
	/**
	 * Example: with results 17–32 shown, the cursor is at 32. It steps back 16 to 16 and reads 16
	 * backwards to 0, inserting each at the front so entries holds 1–16 in order. It then moves
	 * forward 16 again.
	 */
	private void showPreviousPage() {
		pageOffset = 0;
		resetForm();
		// The cursor stands after the page shown: step back over it first.
		for (int i = entries.size(); i > 0 && results.hasPrevious(); i--) {
			results.previous();
		}
		entries.removeAllElements();
		int n = 0;
		final int limit = 16;
		while (results.hasPrevious()) {
			SearchResult sr = results.previous();
			entries.insertElementAt(sr, 0);
			if (++n == limit) {
				break;
			}
		}
		int ds = entries.size();
		for (int i=0 ; i<ds ; i++) { 
			SearchResult sr = (SearchResult) entries.elementAt(i);
			if (origin != null) {
				int distance = (int) (origin.distanceTo(parseLocation(sr.getLocation())) / 1000D);
				menu.insertEntry(new MenuEntry(sr.getName(), null, "[" + distance + "km]"));
			} else {
				menu.addItem(sr.getName(), null);
			}
		}
		// There are more entries available
		if (results.hasPrevious()) {
			menu.addMenuItem(CMD_PREV);
			menu.insertItem(0, CMD_PREV.getText(), null);
			pageOffset = 1;
		}
		// The cursor goes on past the page shown, where Next reads on.
		for (int i = 0; i < ds; i++) {
			results.next();
		}
		if (results.hasNext()) {
			menu.addMenuItem(CMD_NEXT);
			menu.addItem(CMD_NEXT.getText(), null);
		}
		if (menu.getCount() > 1) {
			menu.setChecked(0, true);
		}
		MainApp.getDisplay().show(menu);
	}



	/**
	 * Shows the wait screen.
	 */
	public void showWaitScreen() {
		// Vendor 5 devices only get a new title, while others have their rows replaced by a wait
		// message. Either way the menu stays busy until showMap or getForm.
		if (DeviceInfo.isVendor(5)) {
			menu.setTitleInfo(new TitleSource(Strings.menuLocalSearch));
		} else {
			menu.refresh();
			menu.addItem(Strings.waitMessage, Images.loadImage("hourglass.png"));
		}
		MainApp.getDisplay().show(menu);
		busy = true;
		pageOffset = 0;
	}

	/**
	 * The bytes are read as text such as "(48.1;11.5)", split on '(', ';' and ')', giving latitude
	 * 48.1 and longitude 11.5. An unparsed part stays -1 and is logged, but a point is still
	 * returned.
	 */
	private GeoPoint parseLocation(byte[] location) {
		String str = new String(location);
		StringTokenizer locations = new StringTokenizer(str, "(;)");
		double lat = -1.0d, lon = -1.0d;
		try {
			if (locations.hasMoreTokens()) {
				lat = Double.parseDouble(locations.nextToken());
			}
			if (locations.hasMoreTokens()) {
				lon = Double.parseDouble(locations.nextToken());
			}
		} catch (Exception e) {
			Logger.error("Location DB Error " + e);
		}
		if (lat == -1d || lon == -1d) {
			Logger.error("Location DB Error");
		}
		return new GeoPoint(lat, lon, -1f);
	}

	/**
	 * Show-map works even while busy. From the result menu before any search(text) call it shows
	 * this screen; otherwise it remembers the pack and hides. Rows picked in the result menu are
	 * matched by text against the Next/Prev labels first.
	 */
	@Override
	public void onItemPicked(final ListItem action, final DialogHost menu) {
		try {
			// Actions are ignored while another dialog is active
			if (getActiveDialog() == null) {
				if (action == CMD_SHOW_MAP) {
					 if ((menu == this.menu) && (this.searchText == null)) {
						showMap();
					 } else {
						lastPackIndex = packList.getSelectedIndex();
						hide();
					 }
				} else if (busy == false) {
					if (action == CMD_SEARCH) {
						saveLastPack(packList.getSelectedIndex());
						if (entryField.getValue().trim().equals("")) {
							// empty search string invokes the nearby search instead
							NearbyMenuTask nearby = new NearbyMenuTask(this, Strings.labelNearby, null, 0); 
							nearby.show();
						} else {
						    startSearch(entryField.getValue());
						}
						// Cleared at once because the load task reports its own progress through
						// the title.
						busy = false;
					} else if (action == CMD_NEXT) {
						showResults(false);
					} else if (action == CMD_PREV) {
						showPreviousPage();
					} else if (menu == this.menu) {
						int index = this.menu.getSelectedIndex();
						String label = this.menu.getItemText(index);
						if (label.equals(CMD_NEXT.getText())) {
							showResults(false);
						} else if (label.equals(CMD_PREV.getText())) {
							showPreviousPage();
						} else if (index-pageOffset >= 0) {
							SearchResult sr = (SearchResult) entries.elementAt(index-pageOffset);
							openResult(label, parseLocation(sr.getLocation()));
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.showError(Strings.titleError, e);
		}
	}

	/**
	 * The pick is added to History first. With FLAG_NO_ROUTE the root shows it with a null
	 * session; otherwise a route task asks the callback for a session.
	 */
	void openResult(String title, GeoPoint locationPoint) {
		History.instance.add(new HistoryEntry(title, locationPoint));
		if ((flags & FLAG_NO_ROUTE) != 0) {
			root.showOnMap((Session) null, locationPoint);
			return;
		}
		GeocodeCallback geoCallback = new GeocodeCallback(this, locationPoint);
		Dispatcher.execute(new SearchRouteTask(this, geoCallback, locationPoint));
	}
	
	/**
	 * Returns the session the location is shown in.
	 * @return
	 */
	public abstract  Session updateButtons();

	@Override
	public abstract void hide();

	/**
	 * Shows the given location on the map.
	 */
	public abstract boolean showOnMap(Session map, GeoPoint searchLocationPoint);
}
