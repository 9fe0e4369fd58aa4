/*
 * Row container that remembers the ChoiceList it hosts.
 */
package unnamed;

class ChoiceListRow extends MenuRow
{
	ChoiceListRow(final ChoiceList choices, final String label, int style)
	{
		super(label, style);
		owner = choices;
	}

	final ChoiceList owner;
}
