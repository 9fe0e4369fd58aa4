/*
 * Callback that receives the picked ListItem together with the DialogHost it was picked in.
 */
package unnamed;

public interface SelectionListener {
	void onItemPicked(ListItem item, DialogHost dialog);
}
