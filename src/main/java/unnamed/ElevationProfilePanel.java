package unnamed;

class ElevationProfilePanel extends MenuDialog implements ProfileListener, SelectionListener
{
	ProfileScrollBar scrollBar;
	DialogHost owner;
	
	public ElevationProfilePanel(Handler2 source, DialogHost owner) {
		super(Strings.titleHeightProfile);
		this.owner = owner;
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
	    	// Any picked item, including back, returns to the owner dialog.
	    	MainApp.getDisplay().show(owner);
	}
	
	@Override
	public void setPosition(float relativePosition)
	{
		this.scrollBar.setZoom(relativePosition);
	}
}
