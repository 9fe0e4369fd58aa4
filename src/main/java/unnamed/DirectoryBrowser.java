/*
 * Abstract file chooser that lists one directory at a time in a CachedMenu and offers the file
 * commands its flags allow. updateMenu(true) rebuilds the menu and hands loading to LoadDirTask,
 * which calls loadDirSync and shows the menu on success; updateMenu(false) only re-shows the
 * existing menu. onItemPicked routes each command to navigation, to a helper form or confirm
 * listener whose task later calls updateMenu(true), or to the subclass through goUp, openPath and
 * handleCommand. A copied or cut file waits in pendingItem until pasted. Extra storage roots are
 * saved '@'-separated under the AdditionalRoots setting.
 */
package unnamed;

import java.util.Enumeration;

/**
 * A simple file chooser.
 */
public
abstract class
DirectoryBrowser
implements
SelectionListener
{
	private static final ListItem backCommand = DialogHost.BACK_ITEM;
	
	private static final ListItem selectCommand =
		new ListItem( Strings.buttonSelect, 4, 2 );
	private static final ListItem deleteCommand =
		new StringItem( Strings.buttonDelete );
	private static final ListItem newFolderCommand =
		new ListItem( Strings.buttonNewFolder, 8, 11 );
	private static final ListItem renameCommand =
		new ListItem( Strings.buttonRename, 8, 12 );
	private static final ListItem copyCommand =
		new ListItem( Strings.buttonCopy, 8, 13 );
	private static final ListItem moveCommand =
		new ListItem( Strings.buttonCutOut, 8, 14 );
	private static final ListItem pasteCommand =
		new ListItem( Strings.buttonEmbed, 8, 15 );
	/**
	 * Offered only while the virtual root is listed; loadDirSync removes it and removeRootsCommand
	 * before every load.
	 */
	private static final ListItem addRootCommand =
		new ListItem( "Root hinzufügen", 1, 16 );
	private static final ListItem removeRootsCommand =
		new ListItem( "Alle Roots entfernen", 1, 17  );
	private static final ListItem trackCommand =
		new ListItem( Strings.labelTrack, 8, 18 );

	private String[] extraPaths;
	private String title = null;
	/**
	 * Replaced by a new instance on each full update.
	 */
	CachedMenu menu = null;
	String currentPath = null;
	/**
	 * Start path; extraPaths are listed only while currentPath equals it.
	 */
	private String lastPath = null;
	private boolean autoLoad = true;
	private int flags = 0;
	private String fileFilters[] = null;
	private String selectedPath = null;
	/**
	 * Points to this object; the helper forms, listeners and tasks call updateMenu through it.
	 */
	DirectoryBrowser browser = this;
	/**
	 * File chosen by copy or cut, kept until a paste; while it is set and flag 0x04 is on, the
	 * menu offers paste. pendingMove tells the paste to delete the source afterwards.
	 */
	FileItem pendingItem = null;
	boolean pendingMove = false;
	PathMapper pathMapper;
	private ListItem[] extraCommands;
	
	/**
	 * Creates a file chooser instance.
	 *
	 * @param title Menu title
	 * @param path Base path
	 * @param flags A combination of flags, OR'd together, which define
	 *    allowed functionality (0x01 navigation, 0x02 delete, 0x04 copy/move,
	 *    0x08 new folder, 0x10 rename, 0x20 select the current directory)
	 */
	public DirectoryBrowser(
		String title, String path, int flags, String[] fileFilters,
		PathMapper pathMapper, ListItem[] extraCommands )
	{
		this.title = title;
		if ( !path.endsWith("/") ) path += "/";
		this.currentPath = path;
		this.lastPath = path;
		this.flags = flags;
		this.fileFilters = fileFilters;
		this.pathMapper = pathMapper;
		this.extraCommands = extraCommands;
	}
	
	
	public void setExtraPaths( String[] extraPaths )
	{
		this.extraPaths = extraPaths;
	}
	
	

	public DirectoryBrowser(String title, String path, int flags, String[] fileFilters)
	{
		this(title, path, flags, fileFilters, null, null);
	}
	
	/**
	 * Null filters accept every name. Names are lowercased before the suffix test but filters are
	 * used as given, so "Route.GPX" matches ".gpx" and never ".GPX".
	 */
	private boolean matchesFilter( String s )
	{
		boolean match = false;
		if( fileFilters != null ) {
			for ( int i = 0; i < fileFilters.length; i++) {
				if( s.toLowerCase().endsWith( fileFilters[i] ) ) return true;
			}
		} else {
			return true;
		}
			
		return match;
	}
	
	/** Show loading indicator */
	public void showStatus(String msg)
	{
		// Needs a menu from an earlier full update; the status row is added to it and the same
		// menu is shown again without reloading.
		menu.refresh();
		menu.addItem(msg, Images.loadImage("hourglass.png")); // hourglass
		updateMenu( false );
	}

	void updateMenu(boolean fullUpdate)
	{
		// A full update always builds a fresh menu, so paste appears or disappears with
		// pendingItem. It ends by starting an asynchronous load; LoadDirTask shows the menu, not
		// this method.
		if (fullUpdate) {
			if (title == null) title = Strings.titleExplorer;
			menu = new CachedMenu(title, 3);
			menu.addMenuItem(backCommand);
			if ((flags & 0x02) != 0)
				menu.addMenuItem(deleteCommand);
			if ((flags & 0x10) != 0)
				menu.addMenuItem(renameCommand);
			if ((flags & 0x08) != 0)
				menu.addMenuItem(newFolderCommand);

			if ((flags & 0x04) != 0) {
				menu.addMenuItem(copyCommand);
				menu.addMenuItem(moveCommand);
				if (pendingItem != null) {
					menu.addMenuItem(pasteCommand);
				}
			}
			
			if( DefaultPlatform.getInstance().createMailSender() != null ) {
			    menu.addMenuItem(trackCommand);
			}
			
			if( extraCommands != null ) {
				for ( int i = 0; i < extraCommands.length; i++ ) {
					menu.addMenuItem(extraCommands[i]);
				}
			}
			
			menu.setDefaultItem(selectCommand);
			menu.setItemListener(this);
			Dispatcher.execute(new LoadDirTask(this));
		} else {
			if (menu != null) MainApp.getDisplay().show(menu);
		}
	}
	
	/**
	 * (Re-) Load the directory and display this file browser on the
	 * screen.
	 */
	public void show()
	{
		updateMenu(true);
	}

	/** Browser menu item selected callback. */
	@Override
	public void onItemPicked(ListItem command, DialogHost dialog)
	{
		// The highlighted row is read first; every command except back, add root and remove roots
		// acts only when that row holds a FileItem.
		int selected = menu.getSelectedIndex();
		if( command == backCommand ) {
			goUp();
		} else if( command == removeRootsCommand ) {
			clearAdditionalRoots();
			updateMenu(true);	// let's load again
		} else if( command == addRootCommand ) {
			(new AddRootForm(this, "Root hinzufügen", "Pfad","", 255, 0)).show();
		} else {
			Object item = menu.getItem(selected);
			if (item instanceof FileItem) {
				FileItem fileItem = (FileItem) item;
				if (command == selectCommand) {
					handleItemSelected(fileItem);
				} else if (command == deleteCommand) {
					String path = ( pathMapper != null ) ? pathMapper.map(fileItem.label) : fileItem.label; 
					// Only directories and files can be deleted, never the ".." row; the
					// confirmation's listener starts the deletion.
					if (fileItem.type == 2 || fileItem.type == 3) {
						MessageDialogs.showConfirm(Strings.titleCaution,
								TextUtil.format(Strings.msgConfirmDelete, new String[] { path }),
								new DeleteConfirmListener(this, fileItem));
					}
				} else if (command == newFolderCommand) {
					(new NewFolderForm(this, Strings.buttonCreateDirectory,
									Strings.labelName, ""))
										.show();
				} else if (command == copyCommand || command == moveCommand) {
					boolean move = (command == moveCommand);
					// Directories cannot be copied or cut; a file is stored as pending and the
					// menu rebuilt so paste appears.
					if (fileItem.type == 2) {
						Logger.error(Strings.errorCutNotSupported);
					} else if (fileItem.type == 3) {
						pendingItem = fileItem;
						pendingMove = move;
						updateMenu(true);
					}
				} else if (command == pasteCommand) {
					String newPath = currentPath + pendingItem.label;
					SelectionListener onConfirm =
							new PasteConfirmListener(this, newPath);
					if (newPath.equals(pendingItem.path)) {
						// The file is there already: pasting it onto itself would destroy it.
					} else if (FileTask.exists(newPath)) {
						// ask confirmation on overwrite
						String entity = Platform.getCurrent().describe(newPath);
						String msg = TextUtil.format(Strings.msgFileExistsOverwrite, new String[] { entity });
						MessageDialogs.showConfirm(Strings.titleCaution, msg, onConfirm);
					} else {
						// No file at the target: the listener is called as if the confirm dialog
						// had been accepted.
						onConfirm.onItemPicked(MessageDialogs.helpCommand, null);
					}
				} else if (command == renameCommand && fileItem.type != 1) {
					// The displayed name is split so the form edits only the base name; RenameTask
					// appends the extension again.
					String oldLabel = ( pathMapper != null ) ? pathMapper.map(fileItem.label) : fileItem.label;
					String ext = FileTask.getExtension(oldLabel);
					String newLabel = FileTask.removeExtension(oldLabel);
					RenameForm renameTask = new RenameForm(
								this, Strings.titleRename, Strings.labelNewName, newLabel, fileItem, ext);
					renameTask.show();
				} else if( command == trackCommand && fileItem.type != 1 ) {
					String label = ( pathMapper != null ) ? pathMapper.map(fileItem.label) : fileItem.label;
					String path = fileItem.path;
					
					MailSenderFactory senderFactory = DefaultPlatform.getInstance().createMailSender();
					if( senderFactory != null ) {
					    senderFactory.sendMail( null, null,
                                    new String[] { "" }, // to
                                    "ape@map Track",     // subject
                                    "Track: " + label,   // body
                                    new String[] { path }    // attachments
                                    );					    
					}					
				} else {
					if( extraCommands != null ) {
						for ( int i = 0; i < extraCommands.length; i++ ) {
							// Extra commands reach the subclass only for files, never for
							// directories or "..".
							if( (command == extraCommands[i]) && ( fileItem.type == 3 ) ) {
								handleCommand(command,fileItem.path);				
							}
						}
					}
				}
			}
		}
	}

	public abstract void handleCommand(ListItem command, String path);
	
	private void handleItemSelected(FileItem fileItem)
	{
		try {
			switch (fileItem.type) {
			case 1:
				/*
    			* ".." was selected. If navigation is disabled, do nothing,
    			* otherwise try to load the current directory's parent, if any.
				 */
				if ((flags & 0x01) != 0) {
					String path = fileItem.path;
					int index = path.lastIndexOf('/', path.length() - 2);
					if (index != -1) {
						currentPath = path.substring(0, (index + 1));
						updateMenu(true);
					} else {
						Logger.warn("Parent: load null!");
					}
				}
				break;
			case 2:
				// directory
				if ((flags & 0x01) != 0) {
					currentPath = fileItem.path;
					updateMenu(true);
				}
				return;
			case 3:
				// file
				selectedPath = fileItem.path;
				openPath(selectedPath);
				return;
			default:
			}
		} catch (Exception e) {
			Logger.logException("onItemSelected", e);
		}
	}

	public abstract void goUp();

	public abstract void openPath(String selectedPath);

	private Image iconFor(String path)
	{
		if( path.endsWith(".trk") ) {
			return Images.loadImage("track.png");
		} else {
			return Images.loadImage("file.png");
		}
	}
	
	/**
	 * Load the file listing into the menu "root".
	 */
	final void loadDirSync ()
		throws NavigationException
	{
		FileConnection fc = null;
		String path = currentPath;
		try {
			menu.removeMenuItem( addRootCommand );
			menu.removeMenuItem( removeRootsCommand );
			// At the virtual root only drives, saved roots and the two root commands are listed;
			// the return still runs the finally block.
			if( ( path == null ) || path.equals("file:///") || 
					 path.equals("file://") ||  (path.length() == 0) ) {
				// we start at (virtual) root, let's at least list the available storage roots.
				menu.addMenuItem(addRootCommand);
				menu.addMenuItem(removeRootsCommand);
				addDriveRoots();
				return;
			}
			fc = FileConnector.open(path, FileConnector.READ);
			// A non-directory or unreadable path is rejected; like any exception here, it is
			// logged and rethrown wrapped in a new NavigationException carrying the path.
			if (!fc.isDirectory()) {
				throw new NavigationException(Strings.errorNotDirectory, path);
			}
			if (!fc.canRead()) {
				throw new NavigationException(Strings.errorOpenDirectory, path);
			}
			if ((flags & 0x01) != 0) {
				menu.addItem("..", Images.loadImage("up.png"),
							new FileItem(this, 1, path, null), false, null);
			}
			boolean mayAddCurrentDir = false;
			// With flag 0x20 the directory itself becomes a selectable file row and files are left
			// out of the listing, so only subdirectories remain to move into.
			if( ( flags & 0x20 ) != 0 ) {
				mayAddCurrentDir = true;
				menu.addItem(
					"Verzeichnis wählen \"" + path + "\"", Images.loadImage("dot.png"),
					new FileItem(this, 3, path, path), true, pathMapper);
			}
			
			/* add extra paths, e.g. home dirs */
			if( extraPaths != null && lastPath.equals( currentPath ) ) {
				for (int i = 0; i < extraPaths.length; i++) {
					String p = extraPaths[i];
					menu.addItem(p, iconFor(p),
							new FileItem(this, 3, p, p), true, pathMapper);
				}			
			}
			
			Object[] files = FileTask.listSorted(fc, "*", true,
											FileTask.ascendingOrder);

			for (int i = 0; i < files.length; i++) {
				String name = files[i].toString();
				// Each name is opened to learn whether it is a directory; the finally block closes
				// this connection even when adding the row fails.
				FileConnection fc2 =
					FileConnector.open(path + name, FileConnector.READ);
				try {
					if (fc2.isDirectory()) {
						// Without navigation, selecting a directory would do nothing, so
						// directories are not listed.
						if ((flags & 0x01) != 0) {
							menu.addItem(fc2.getName(), Images.loadImage("directory.png"),
									new FileItem(this, 2, fc2.getURL(), name), true, null);
						}
					} else {
						if( !mayAddCurrentDir && matchesFilter(name) ) {
							menu.addItem(fc2.getName(), iconFor(fc2.getName()),
									new FileItem(this, 3, fc2.getURL(), name), true, pathMapper);
						}
					}
				} finally {
					fc2.close();
				}
			}
		} catch (Exception e) {
			Logger.logException("loadDirSync() ", e);
			e.printStackTrace();
			throw new
				NavigationException( Strings.errorOpenDirectory + e.toString(), path);
		} finally {
			// Checks the first row whenever more than one row exists, also after a failure.
			if (menu.getCount() > 1) menu.setChecked(0, true);
			if (fc != null) {
				fc.close();
			}
		}
	}
	
	private void addDriveRoots()
	{
		Enumeration enm = StorageRootFinder.findStorageRoots();
		while( enm.hasMoreElements() ) {
			String sc = enm.nextElement().toString();
			menu.addItem(sc, Images.loadImage("drive.png"),
					new FileItem(this, 2, "file:///" + sc, null), false, null);
		}
		
		/* add additional roots: */
		String[] rootsX = getAdditionalRoots();
		for (int i = 0; i < rootsX.length; i++) {
			String path = rootsX[i];
			if( path.trim().length() > "file:///".length() ) {
				if( !path.endsWith("/") ) {
					path += "/";				
				}
				menu.addItem(path.substring("file:///".length()), Images.loadImage("drive.png"),
						new FileItem(this, 2, path, null), false, null);
			}
		}

	}
	
	private static void clearAdditionalRoots()
	{
		try {
			// Stores an empty string rather than removing the setting; failures are only logged.
			Config.getInstance().set("AdditionalRoots", "");
		} catch (Exception e) {
			Logger.logException("cleanAdditionalRoots", e);
		}
	}
	
	static void addAdditionalRoot(String path)
	{
		/* verify it can be accessed */
		
		/* lazy impl.: test for writablility by creating a dir. */
		try {
			// Probes write access by creating a test folder inside the new root; any exception
			// logs an error and the root is not saved.
			String testPath = FileTask.joinPath(path, "testdir");
			// A folder of that name that is there already is the user's and stays.
			if (FileTask.createFile(testPath)) FileTask.delete(testPath);
		} catch (Exception e1) {
			try {
				Logger.logError("Auf \"" + path +"\" kann nicht geschrieben werden!", e1);
				return;
			} catch (Exception e) {
				Logger.logException("cleanAdditionalRoots", e);
				return;
			}
		}
		/* and save it... */
		try {
			String rootsStr = Config.getInstance().get("AdditionalRoots");
			// The duplicate test is a substring search over the stored string, so a path already
			// contained in it is not appended again.
			if (rootsStr != null && rootsStr.indexOf(path) >= 0) return;
			if (rootsStr == null) rootsStr = "";
			rootsStr += path + "@";
			Config.getInstance().set("AdditionalRoots", rootsStr);
		} catch (Exception e) {
			Logger.logException("cleanAdditionalRoots", e);
		}
	}
	
	private static String[] getAdditionalRoots()
	{
		String rootsX[] = null;
		try {
			String rootsStr = Config.getInstance().get("AdditionalRoots");
			System.out.println("rootsStr: " + rootsStr);
			// roots are stored '@'-separated
			rootsX = ( rootsStr != null) ?
				TextUtil.split(rootsStr, 64, 99) : new String[0];
		} catch (Exception e) {
			Logger.logException("getAdditionalRoots", e);
			rootsX = new String[0];
		}
		return rootsX;
	}
}
