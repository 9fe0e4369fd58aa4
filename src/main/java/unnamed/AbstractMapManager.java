/*
 * Drives a map-list menu: it builds rows from the MapEntry array in maps and a table from map name
 * to group, hands each picked action to a background task, and redraws through finishLoad when
 * that task ends. The group table is read from and written back to the persistent "maps_group"
 * setting as semicolon-separated groups, each a group name followed by comma-separated map names.
 * selectGroup must run first, because it creates groups and fills maps, directly or through a load
 * task, and most handlers use both. The loading flag, set by showBusy and cleared by finishLoad,
 * makes onItemPicked ignore picks while a task runs.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

public abstract class AbstractMapManager extends CachedMenu implements SelectionListener {
	
	/**
	 * Shared by all instances; when set, the next onBack clears it and starts a full load with a
	 * wait row instead of only redrawing.
	 */
	public static boolean reloadPending = false;

	
	private static final ListItem backItem = DialogHost.BACK_ITEM;

	private static final ListItem headerItem = new ListItem(Strings.buttonSelect, 4, 2);
	private static final ListItem checkItem = new ListItem(Strings.buttonCheck, 1, 3);
	private static final ListItem helpItem = new ListItem(Strings.titleInfo, 1, 4);
	private static final ListItem checkedItem = new StringItem(Strings.labelChecked);
	private static final ListItem uncheckedItem = new StringItem(Strings.labelUnchecked);
	private static final ListItem groupItem = new ListItem(Strings.menuAddToGroup, 8, 9);
	private static final ListItem unlinkItem = new ListItem(Strings.menuRemoveFromGroup, 8, 10);
	private static final ListItem deleteItem = new StringItem(Strings.menuRemoveGroup);
	private static final ListItem detailItem = new ListItem(Strings.buttonDetails, 8, 6);
	private static final ListItem reloadItem = new ListItem(Strings.buttonReload, 1, 7);
	private static final ListItem resetItem = new ListItem(Strings.menuRemoveAllGroups, 1, 11);
	
	/**
	 * Key is a map name and value its group name, so a map is in at most one group; stays null
	 * until loadGroups first runs.
	 */
	Hashtable groups;

	private boolean loading;

	private boolean retryPending;

	private GroupSelector groupSelector;

	/**
	 * Replaced from worker tasks; MapImportTask does so while holding the manager's lock.
	 */
	MapEntry[] maps;
	
	/**
	 * Submenus attached in addMapItems: closeItems to group header entries, the other arrays to
	 * map entries, with the detail variants only in advanced mode.
	 */
	private ListItem[] closeItems = new ListItem[] { deleteItem };
	private ListItem[] selectedItems = new ListItem[] { checkedItem, groupItem, unlinkItem };
	private ListItem[] unselectedItems = new ListItem[] { uncheckedItem, groupItem, unlinkItem };
	private ListItem[] selectedItemsWithDetail = new ListItem[] { checkedItem, groupItem, unlinkItem, detailItem };
	private ListItem[] unselectedItemsWithDetail = new ListItem[] { uncheckedItem, groupItem, unlinkItem, detailItem };
	
	/**
	 * Stays -1 in this class, so the test i > firstSelectable in onItemPicked only rules out a
	 * negative index.
	 */
	private int firstSelectable = -1;
	private int lastSelectable = -1;
	
	/**
	 * Alias of this that tasks and helpers use to show, redraw or lock the manager.
	 */
	AbstractMapManager self = this;

	private TitleSource title = new TitleSource(Strings.titleInfo);
	
	public boolean hasError = false;
	private NavigationEngine navigator;
	public GeoPoint location;
	
	public AbstractMapManager(NavigationEngine navigator, GeoPoint location) {
		super(Strings.titleMaps, 5, true);
		this.navigator = navigator;
		this.location = location;
		
		// checkedItem becomes a top-level entry only without a delegate, and resetItem only with
		// one.
		addMenuItem(backItem); addMenuItem(checkItem); addMenuItem(helpItem);
		if (!hasDelegate()) addMenuItem(checkedItem);
		addMenuItem(headerItem); 
		if (hasDelegate()) addMenuItem(resetItem);		
		addMenuItem(reloadItem);
		
		setDefaultItem(headerItem);
		
		setItemListener(this);
	}
	
	public void setLocation(GeoPoint gp) {
		this.location = gp;
	}

	
	/**
	 * Loads the group configuration and the map list.
	 *  1 - reload the maps
	 *  2 - reload after a group change
	 */
	public void selectGroup(int state, boolean hasGps) {
		// Any state other than 1 or 2 is a plain open: the cached list is read, and a load runs
		// only when the archive hash changed.
		boolean reloaded = state == 1;
		boolean groupChanged = state == 2;
		
		// check group-configuration
		Config.getInstance().register("maps_group", "", Setting.PERSISTENT);
		loadGroups(Config.getInstance().get("maps_group"));
		
		// check for updated Hash
		Config.getInstance().register("maps_hash", "0", Setting.PERSISTENT);
		int mapsHash = Config.getInstance().getInt("maps_hash");
		int newHash = MapArchive.computeHash();
		// The new hash is stored before loading; only a plain open starts a load here, because
		// states 1 and 2 start one below anyway.
		if (mapsHash != newHash) {
			Config.getInstance().set("maps_hash", ""+newHash);
			if (!reloaded && !groupChanged) startLoad(false, true, true, false);
		}
		
		if (reloaded) {
			startLoad(true, false, true, false);
		} else if (groupChanged) {
			startLoad(false, false, true, false);
		} else {
			// maps is set from the cache at once; if a load was started above, its task replaces
			// this array later.
			maps = MapArchive.listCached(3);
		}
	}

	/**
	 * Any exception while building or storing is swallowed, so the table in memory can then differ
	 * from the stored setting.
	 */
	private void saveGroups() {
		try {
			String gstr = buildGroupString();
			Config.getInstance().set("maps_group", gstr);
		} catch(Exception e) {
			// failures are ignored
		}
	}
	
	String getGroup(String mapName) {
		return (String)groups.get(mapName);
	}

	
	/**
	 * Inverts the table into group to a buffer of "map," parts, then writes "group,map1,map2;" per
	 * group by turning each trailing comma into ';'. Example: {A->g1, B->g1, C->g2} gives
	 * "g1,A,B;g2,C;", with group and map order following Hashtable enumeration. An empty table
	 * gives an empty string.
	 */
	private String buildGroupString() {
		Hashtable cache = new Hashtable();
		
		// group the entries to: group to entries
		Enumeration e = groups.keys();
		while(e.hasMoreElements()) {
			Object k = e.nextElement();
			Object g = groups.get(k);
			Object st = cache.get(g);
			if (st == null) {
				StringBuffer ss = new StringBuffer(k.toString());
				cache.put(g, ss.append(','));
			} else {
				StringBuffer ss = (StringBuffer)st;
				ss.append(k.toString()).append(',');
			}
		}
		
		// now write it to String
		e = cache.keys();
		StringBuffer tmp = new StringBuffer();
		while(e.hasMoreElements()) {
			Object g = e.nextElement();
			Object st = cache.get(g);
			tmp.append(g.toString());
			tmp.append(',');
			tmp.append(st.toString());
			tmp.setCharAt(tmp.length()-1, ';');
		}
		
		return tmp.toString();
	}


	/**
	 * Inverse of buildGroupString: in each ';' part the first ',' token is the group name and the
	 * later tokens are map names. Keys already present win, so a map listed twice, or already in
	 * the passed table, keeps its first group; "g1,A,B;g2,B" gives A->g1 and B->g1. Empty tokens
	 * are skipped by StringTokenizer, and a part holding only a name adds nothing.
	 */
	public static Hashtable parseGroupString(String gs, Hashtable groups) {
		if (groups == null) {
			groups = new Hashtable();
		}
		
		StringTokenizer tokensg = new StringTokenizer(gs, ";");
		while(tokensg.hasMoreTokens()) {
			String group = tokensg.nextToken();
			StringTokenizer tokensr = new StringTokenizer(group, ",");
			String groupName = null;
			while(tokensr.hasMoreTokens()) {
				String region = tokensr.nextToken();
	
				if (groupName == null) {
					groupName =region;
				} else {
					// This one region name is stored with a suffix so that it matches the key that
					// addMapItems and MapListRefresher build for licensed entries.
					if (region.equalsIgnoreCase("\u00d6sterreich")) region = region + "/S\u00fcdtirol";
					if (!groups.containsKey(region))
						groups.put(region, groupName);
				}
			}
		}
		
		return groups;
	}
	
	/**
	 * Merges into the existing table instead of replacing it, so entries in memory survive a
	 * reload and beat parsed ones; the merged result is then persisted.
	 */
	Hashtable loadGroups(String gs) {
		groups = parseGroupString(gs, groups);
		saveGroups();
		return groups;
	}
	
	/**
	 * Gathers each distinct group name once, as choices for the group picker.
	 */
	private PointList uniqueEntries() {
		PointList pl = new PointList();
		Enumeration elemE = groups.elements();
		while(elemE.hasMoreElements()) {
			Object o = elemE.nextElement();
			if (!pl.contains(o)) pl.add(o);
		}
		return pl;
	}
	
	/**
	 * Remove a Group
	 */
	private void removeGroup(String name) {
		// Drops every map whose group equals name; each removal restarts the scan from the first
		// key.
		Enumeration e = groups.keys();
		while(e.hasMoreElements()) {
			Object k = e.nextElement();
			// Enumeration restarts after each remove because the table changed under it.
			if (name.equals(groups.get(k))) {
				groups.remove(k);
				e = groups.keys();
			}
		}
		saveGroups();
	}
	
	/**
	 * Put a group for a map
	 */
	void putGroup(String name, String value) {
		// The map name is the key, so assigning a map to another group overwrites its old group.
		groups.put(value, name);
		saveGroups();
	}
	
	/**
	 * Remove the group of a map
	 */
	private void removeGroupKey(String value) {
		groups.remove(value);
		saveGroups();
	}
	
	private void clearGroups() {
		groups.clear();
		saveGroups();
	}

	
	@Override
	public void onItemPicked(ListItem item, DialogHost parentDialog) {
		// The selected row index drives every action; delete, group and unlink use that row's
		// label as the group or map name.
		int i = getSelectedIndex();
		
		if (!loading) {
			if (item == deleteItem) {
				// deleteItem is only attached to group header entries, so this label is a group
				// name.
				removeGroup(getItemText(i));
				finishLoad(true);
			} else if (item == groupItem) {
				// The picker comes back through MapGroupList, which assigns row i's label to the
				// chosen group.
				groupSelector = new MapGroupList(this, uniqueEntries(), i);
				MainApp.getDisplay().show(groupSelector);
			} else if (item == unlinkItem) {
				removeGroupKey(getItemText(i));
				finishLoad(true);
			} else if (item == backItem) {
				hideProgress();
			} else if (item == helpItem) {
				MessageDialogs.showHelp(Strings.titleInformation, Strings.msgStoreCardsHelp, Strings.buttonOnlineHelp, "http://wiki.example/wiki/index.php/Karte_am_Handy_vorladen");
			} else if (item == checkItem) {
				boolean hasNetwork = Platform.hasNetwork();
				// Confirmation is asked only with a network and a current map; otherwise the
				// listener runs at once as if OK were picked, loading with hasNetwork as the force
				// flag.
				boolean hasLoc = hasNetwork && (MapOpener.getCurrent() != null);
				SelectionListener checkCallback = new MapLoadListener(this, hasNetwork);
				
				if (hasLoc) MessageDialogs.showConfirm(Strings.titleMaps, Strings.msgCheckMaps, checkCallback);
				else checkCallback.onItemPicked(MessageDialogs.okCommand, null);
				
			} else if (item == resetItem) {
				clearGroups();
				finishLoad(true);
			} else if (item == reloadItem) {
				// showBusy sets loading, so no other pick is handled until MapReloadTask calls
				// finishLoad.
				showBusy();
				Dispatcher.execute(new MapReloadTask(this));
			} else if (maps.length > i && i > firstSelectable) {
				MapEntry m = maps[i];
				if (item == checkedItem || item == uncheckedItem) {
					// The current map cannot be changed while it is not loaded; only an info
					// dialog appears.
					if (m.equals(getCurrentMap()) && !isCurrentLoaded()) {
						MessageDialogs.showInfo("Info", Strings.msgCurrentCardDelete);
					} else {
						hideProgress();
						// "Checked" fetches a store map; "unchecked" removes a local one.
						Dispatcher.execute(item == checkedItem ? (BaseTask) new MapDownloadTask(this, m) : new MapImportTask(this, m));
					}
				} else if (item == detailItem) {
					// Details open only archive entries, and only after MapOpener.prepare reports
					// success.
					if (m instanceof MapArchive) {					
						((MapArchive)m).getSource();
						boolean success = MapOpener.prepare(m, true);
						if (success) Dispatcher.execute(new MapOpenTask(this, m));
					}
				} else {
					// Any other item falls back to downloading the map.
					Dispatcher.execute(new MapDownloadTask(this, m));
				}
			}
		}
	}
	

	/**
	 * Shows a wait entry and blocks the item handling
	 */
	public void showBusy() {
		// Clears the list to a single wait row; finishLoad(false) shows the menu but clears
		// loading, so loading must be set after it to block picks until a task calls finishLoad
		// again.
		refresh();
		addItem(Strings.waitMessage, Images.loadImage("hourglass.png"));
		finishLoad(false);
		loading = true;
	}

	/**
	 * Outside archive mode each map becomes one plain row labeled prefix plus name. In archive
	 * mode each map becomes an entry with description, note and submenu, and a grouped map gets a
	 * new group header entry inserted before it and becomes its child. Null entries are skipped
	 * and a null array adds nothing.
	 */
	private void addMapItems(MapEntry[] maps) {
		if (maps != null) {
			boolean archiveMode = self instanceof ImageCache;
			MenuEntry lastItem = null;
			for(int i = 0; i < maps.length ; i++) {
				MapEntry m = maps[i];
				if (m != null) {
					boolean loaded = m.equals(getCurrentMap());
					String groupName = m.name;
					String prefix = "";
					// Licensed and store-only entries get a source prefix; outside archive mode every
					// such prefix is "net.".
					if ((m.flags & MapEntry.LICENSED) != 0) {
						if (m.name.equalsIgnoreCase("\u00d6sterreich")) groupName = m.name + "/S\u00fcdtirol";
						if (m.name.startsWith("Kompass")) {
							prefix = archiveMode ? Strings.labelLicenseCard : "net.";
						} else {
							prefix = archiveMode ? Strings.labelOnlineMap : "net.";
						}
					} else if ((m.flags & MapEntry.STORE) != 0) {
						prefix = archiveMode ? Strings.labelOnline3dMap : "net.";
					}

					boolean isSelected = (m.flags & 4) != 0;
					// Advanced mode adds the detail action; it needs advanced features plus a base
					// license, a source starting with "Open", or the selected flag.
					boolean advMode = MainApp.advancedFeatures 
						&& (LicenseManager.getInstance().hasBaseLicense() || m.getSource().startsWith("Open") || isSelected);
					
					if (archiveMode) {
						String tag = m.getDescription();
						String note = m.getNote();
						
						if (note != null) note = Strings.noteLabel+" "+note;
						else note = Strings.labelNoNote;

						String extra = StringUtil.join(tag, note+prefix, "\n");
						if (groups != null) {
							// Looked up by groupName, which carries the same suffix
							// parseGroupString stores.
							String groupTag = groups.get(groupName) == null ? null : groups.get(groupName).toString();
							if (groupTag != null) {
								// create a new Entry for this group
								lastItem = new MenuEntry(groupTag, Images.iconFor(true, false, false));
								lastItem.description = Strings.labelCardGroup;
								// Header styles start at maps.length, so they never clash with map
								// styles 0 to length-1; with 3 maps, the header before map 1 gets
								// 4.
								lastItem.style = maps.length + i;
								lastItem.visible = true;
								
								lastItem.children = closeItems;
								insertEntry(lastItem);
							} else {
								// An ungrouped map clears lastItem so it is not attached to the
								// previous header.
								lastItem = null;	
							}
						}
						
						MenuEntry ni = new MenuEntry(groupName, Images.iconFor(false, false, false), extra);
						ni.parent = lastItem;
						ni.style = i;
						ni.children = advMode ? isSelected ? unselectedItemsWithDetail : selectedItemsWithDetail
								 : isSelected ? unselectedItems : this.selectedItems;
						insertEntry(ni);						
												
					} else {
						addItem(prefix+groupName, Images.iconFor(false, false, false));
					}	
				}
			}
		}
	}
	
	
	/**
	 * Handle a callback from a subthread after loading is complete.
	 */
	synchronized void finishLoad(boolean refresh) {
		// Synchronized on the manager, the lock MapImportTask holds while it deletes files and
		// rescans, so a redraw waits for that. Clearing loading first re-enables picks; with
		// refresh the list is rebuilt from maps and row 0 checked once there are more than two
		// rows.
		loading = false;
		if (refresh) {
			// refresh the dialog
			refresh();
			addMapItems(maps);
			
			if (getCount() > 2) {
				setChecked(0, true);
			}
		}
		// The menu is shown even when no redraw happened.
		MainApp.getDisplay().show(self);
	}

	/**
	 * Starts loading the map list in a background task.
	 */
	final void startLoad(boolean forceLoad, boolean showWait, boolean refresh, boolean openAfter) {
		// With showWait the list shows the wait row and a title and picks are blocked; otherwise
		// only the global busy state is set and the menu stays usable. showWait becomes
		// MapLoadTask's keepTitle, which decides which of the two it clears.
		if (showWait) {
			showBusy();
			setTitleInfo(title);
		} else {
			MainApp.setBusy(true);
			MainApp.setBusyText(Strings.msgLoading);
		}
		
		Dispatcher.execute(new MapLoadTask(this, forceLoad, openAfter, showWait, refresh));
	}

	public void onBack() {
		if (reloadPending) {
			reloadPending = false;
			startLoad(false, true, true, false);
		} else {
			finishLoad(true);
		}
		retryPending = false;
	}
	
	/**
	 * After a rescan the current map is looked up by name in the new array and opened again so the
	 * new instance is used; navigation stops first and open failures are only logged.
	 */
	void reopenCurrent(MapEntry[] newMaps) {
		MapEntry current = getCurrentMap();
		if (current != null) {
			MapEntry newCurrent = MapArchive.findByName(newMaps, current.name);
			if (newCurrent != null) {
				if (navigator != null) navigator.stop();
				try {
					openMap(newCurrent);
				} catch (Exception e) {
					Logger.error("requestReOpenMapsToEnsureThatNewInstanceIsOpened - "+e);
				}
			}
		}
	}
	
	public void refreshList() {
		// refresh in a worker thread
		boolean archiveMode = self instanceof ImageCache;
		Dispatcher.execute(new MapListRefresher(this, archiveMode));
	}
	

	/**
	 * Called from tasks run through Dispatcher: MapDownloadTask, MapOpenTask and, through
	 * reopenCurrent, MapLoadTask.
	 */
	public abstract void openMap(MapEntry map) throws Exception;
	
	/**
	 * Return the current map 
	 */
	public abstract MapEntry getCurrentMap();
	
	public abstract boolean isCurrentLoaded();
	
	public abstract void showProgress();

	public abstract void hideProgress();

	public abstract void showMap();


}
