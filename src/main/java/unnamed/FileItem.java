/*
 * Row data for a browser menu entry: its kind, the full path it points to, and the entry name used
 * for display, paste and rename, null for ".." and drives.
 */
package unnamed;

class
FileItem
{
	final DirectoryBrowser browser;
	/** 1: "..", 2: directory, 3: file */
	public int type;
	public String path;
	public String label;

	public
	FileItem( final DirectoryBrowser browser, final int type,
			  final String path, final String label)
	{
		this.browser = browser;
		this.type = type;
		this.path = path;
		this.label = label;
	}
}
