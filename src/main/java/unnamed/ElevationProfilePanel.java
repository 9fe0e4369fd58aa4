/*
 * Shows a track's elevation profile in a dialog and keeps its marker at the track position nearest
 * the latest fix. The constructor registers the dialog as a status listener, and onItemPicked
 * removes it before showing the owner again, so the two calls must stay paired. Each valid fix
 * becomes a fraction of the track length, which is applied on the UI thread.
 */
package unnamed;

class ElevationProfilePanel extends MenuDialog implements ProfileListener, SelectionListener, StatusListener
{
	ProfileScrollBar scrollBar;
	DialogHost owner;
	final Track source;
	
	public ElevationProfilePanel(Track source, DialogHost owner) {
		super(Strings.titleHeightProfile);
		this.owner = owner;
		this.source = source;
		LocationProvider.getInstance().addStatusListener(this);
		int width = getWidth();
		int height = focusHeight();
		scrollBar = new ProfileScrollBar(source, width, height);
		this.addItem(scrollBar);

		addMenuItem(DialogHost.BACK_ITEM);
		setItemListener(this);
	}

	/**
	 * Returns to the owner dialog.
	 */
	@Override
	public void onItemPicked(ListItem src, DialogHost proc)
	{
	    	LocationProvider.getInstance().removeStatusListener(this);
	    	MainApp.getDisplay().show(owner);
	}

	/**
	 * While the profile is open, its marker follows the fixes to the nearest point of the track.
	 */
	@Override
	public void onStatusChanged(LocationProvider provider, Fix fix)
	{
		if (fix != null && fix.hasFix() && fix.getPosition() != null && source.stats.length > 0) {
			// For example, 2500 m along a 10000 m track gives 0.25; the length check above
			// prevents a division by zero.
			final float at = source.tracker.distanceAt(fix.getPosition()) / (float) source.stats.length;
			MainApp.invokeLater(new Runnable() {
				public void run() {
					setPosition(at);
					scrollBar.refresh();
				}
			});
		}
	}

	@Override
	public int getPriority()
	{
		return 10;
	}
	
	@Override
	public void setPosition(float relativePosition)
	{
		this.scrollBar.setZoom(relativePosition);
	}
}
