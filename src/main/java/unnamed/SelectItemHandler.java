package unnamed;

/**
 * Default listener. It reads the caller's selected index and takes no further action.
 */
class SelectItemHandler implements SelectionListener
{
	SelectItemHandler(final ChoiceList owner)
	{
		this.owner = owner;
	}

	@Override
	public void onItemPicked(final ListItem item, DialogHost caller)
	{
		final ChoiceList self = (ChoiceList) caller;
		self.getSelectedIndex();
	}

	final ChoiceList owner;
}
