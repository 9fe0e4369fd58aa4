package unnamed;

/**
 * Default listener. It reads its owner's selected index and takes no further action.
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
		owner.getSelectedIndex();
	}

	final ChoiceList owner;
}
