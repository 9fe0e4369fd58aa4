/*
 * Builds a choice list shown either inside a ChoiceDialog or in a row container, with a flat or
 * expandable list view and adapter chosen by the style bits. Entries go to whichever adapter
 * exists, while command items are kept in a priority-ordered vector that feeds the dialog buttons
 * and the context menu. Row actions come back through handleItemClick, which picks an item
 * directly, opens the context menu or reports the default item to the listener. The selected
 * index, default item and cancel item are shared fields that the listener classes read and write.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class ChoiceList implements MenuItem.OnMenuItemClickListener, DialogHost, ImageCache
{
	/**
	 * Reported when a row is picked without choosing a command; both the field initialiser and the
	 * constructor set defaultItem to it.
	 */
	public static final ListItem SELECT_ITEM = new ListItem("Select", 1, 0);

	public ChoiceList(final String title, int style)
	{
		this.title = title;
		// flag 0x10 shows the list inside a dialog
		if ((style & 0x10) != 0)
			dialog = new ChoiceDialog(this, title);
		else
		{
			// setTitleInfo then builds a title view; without a dialog titleSet stays false, so
			// each later call builds a new one.
			container = new ChoiceListRow(this, title, 0);
			setTitleInfo(null);
		}
		// the low four bits select the list type: 1 single, 2 multiple, 3 immediate, 5 expandable
		choiceMode = style & 0xf;
		// Mode 5 gets an expandable view and adapter, every other mode a flat ChoiceListView, so
		// exactly one of listAdapter and expandableAdapter is set here.
		if (5 == choiceMode)
		{
			final ExpandableChoiceView menuView = new ExpandableChoiceView(this, MIDlet.getCurrent());
			expandableAdapter = new ExpandableItemAdapter(MIDlet.getCurrent(), menuView);
			menuView.setAdapter(expandableAdapter);
			menuView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			menuView.setItemsCanFocus(false);
			menuView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			menuView.setGroupIndicator(null);
			listView = menuView;
		}
		else
		{
			listView = new ChoiceListView(this, MIDlet.getCurrent());
			listAdapter = new ItemListAdapter(MIDlet.getCurrent(), listView);
			listView.setAdapter(listAdapter);
			listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			listView.setItemsCanFocus(false);
			// Modes without a case here, such as 0 or 4, keep the view's existing choice mode.
			switch (choiceMode)
			{
			case 1:
				listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				break;
			case 2:
				listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
				break;
			case 3:
				listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
			}
		}
		listView.setBackgroundColor(-2105377);
		listView.setCacheColorHint(0);
		defaultItem = SELECT_ITEM;
		// A row container registers the list for the activity's context menu; a dialog registers
		// it with itself and gets Back and Options buttons.
		if (dialog == null)
		{
			attachContainer(container);
			container.addView(listView);
			((Activity) MIDlet.getCurrent()).registerForContextMenu(listView);
		}
		else
		{
			dialog.setView(listView);
			// Both button labels are later rewritten by ChoiceDialog.updateButtons from the
			// command items and cancelItem.
			dialog.setButton(AlertDialog.BUTTON_NEGATIVE, DialogHost.BACK_ITEM, new OkClickListener(this));
			dialog.setButton(AlertDialog.BUTTON_POSITIVE, Strings.titleOptions, new ConfirmClickListener(this));
			dialog.registerForContextMenu(listView);
		}
	}

	/**
	 * Called with the row container before the list view is added to it; it does nothing here.
	 */
	public void attachContainer(final ViewGroup view)
	{}

	/**
	 * images, when not null, must be at least as long as labels, since images[i] is read for each
	 * label.
	 */
	public ChoiceList(String title, int style, String[] labels, Image[] images)
	{
		this(title, style);
		for (int i = 0; i < labels.length; i++)
			addItem(labels[i], images == null ? null : images[i]);
	}

	/**
	 * Wraps the label and image in a MenuEntry and returns the index the adapter reports for it.
	 */
	public int addItem(final String label, Image image)
	{
		final MenuEntry menuEntry = new MenuEntry(label, image);
		return getEntryIndex(menuEntry);
	}

	@Override
	public int getEntryIndex(MenuEntry menuEntry)
	{
		// After a type-8 item has been added, each entry added later is marked visible.
		if (pinnedPresent)
			menuEntry.visible = true;
		if (listAdapter != null)
			return listAdapter.addEntry(menuEntry);
		else if (expandableAdapter != null)
			return expandableAdapter.addNode(menuEntry);
		// Only reached if neither adapter is set.
		return 0;
	}

	/**
	 * Forwards option to removeGroup on whichever adapter is in use.
	 */
	public void selectIndex(int option)
	{
		if (listAdapter != null)
			listAdapter.removeGroup(option);
		else if (expandableAdapter != null)
			expandableAdapter.removeGroup(option);
	}

	/**
	 * Only the adapter entries are cleared; command items in items stay.
	 */
	public void refresh()
	{
		if (listAdapter != null)
			listAdapter.clearItems();
		else if (expandableAdapter != null)
			expandableAdapter.clearItems();
	}

	@Override
	public boolean isShown()
	{
		return dialog == null ? container.isShown() : dialog.isShowing();
	}

	@Override
	public int getWidth()
	{
		return listView.getWidth();
	}

	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	/**
	 * Builds a row's candidate commands: the list-wide type-8 items first, then the row's own
	 * options. Example: two type-8 items and a row with one option give three.
	 */
	public Vector collectItems(final ViewHolder vh)
	{
		final Vector menuItems = getItemsOfType(8);
		if (vh != null && vh.item != null && vh.item.options != null)
		{
			final ListItem[] items = vh.item.options;
			for (final ListItem element : items)
				menuItems.addElement(element);
		}
		return menuItems;
	}

	/**
	 * Returns a new vector each time, so collectItems can append to it without changing items.
	 */
	public Vector getItemsOfType(int type)
	{
		final Vector vItems = new Vector();
		for (final Object element : items)
		{
			final ListItem item = (ListItem) element;
			if (item.index == type)
				vItems.addElement(item);
		}
		return vItems;
	}

	/**
	 * Uses the commands stored by the last handleItemClick if there are any, else every type-1
	 * item, with each position as its menu id.
	 */
	public void populateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
	{
		menu.setHeaderTitle(Strings.titleOptions);
		Vector vItems;
		if (pendingMenuItems != null && pendingMenuItems.size() > 0)
			vItems = pendingMenuItems;
		else
			vItems = getItemsOfType(1);
		for (int ctr = 0; ctr < vItems.size(); ctr++)
			menu.add(Menu.NONE, ctr, Menu.NONE, (ListItem) vItems.elementAt(ctr)).setOnMenuItemClickListener(this);
		// Cleared so that a menu opened without a preceding row action falls back to the type-1
		// items.
		pendingMenuItems = null;
		// Back shares id 0 with the first command; onMenuItemClick tells them apart by title, not
		// id.
		menu.add(Menu.NONE, 0, Menu.NONE, DialogHost.BACK_ITEM).setOnMenuItemClickListener(this);
	}

	/**
	 * With one candidate outside mode 5, it is picked directly with no menu. With several, or with
	 * none while the list has type-1 commands, the context menu opens. Else the default item is
	 * reported.
	 */
	public void handleItemClick(final ViewHolder vh)
	{
		// Stored so populateContextMenu shows these commands if the menu opens.
		pendingMenuItems = collectItems(vh);
		final int menuSize = pendingMenuItems.size();
		if (menuSize > 0 || getItemsOfType(1).size() > 0)
		{
			// Example: one type-8 item, no row options and mode 1 give menuSize 1, so that item is
			// reported with no menu.
			if (menuSize == 1 && 5 != choiceMode)
			{
				if (listener != null)
					listener.onItemPicked((ListItem) pendingMenuItems.firstElement(), self);
			}
			else if (dialog != null)
				dialog.openContextMenu(self.listView);
			else
				((Activity) MIDlet.getCurrent()).openContextMenu(self.listView);
		}
		else
		{
			if (listener != null)
				listener.onItemPicked(defaultItem, self);
		}
	}

	@Override
	public boolean onMenuItemClick(final MenuItem menuItem)
	{
		if (menuItem != null)
		{
			final CharSequence itemTitle = menuItem.getTitle();
			// The Back entry is matched by reference and produces no callback.
			if (itemTitle instanceof ListItem && DialogHost.BACK_ITEM != itemTitle && listener != null)
				listener.onItemPicked((ListItem) itemTitle, self);
		}
		return true;
	}

	/** The Back key: reports the cancel item, as the dialog's Back key does. */
	public void back()
	{
		if (listener != null)
			listener.onItemPicked(cancelItem, self);
	}

	public String getItemText(int idx)
	{
		if (listAdapter != null)
			return ((ItemEntry) listAdapter.items.get(idx)).label;
		else if (expandableAdapter != null)
			return expandableAdapter.nameOf(idx);
		return null;
	}

	@Override
	public int indexOfName(String name)
	{
		// The lookup goes through equals against a new ItemEntry with this name and no image.
		if (listAdapter != null)
			return listAdapter.items.indexOf(new ItemEntry(name, null));
		else if (expandableAdapter != null)
			return expandableAdapter.idOf(name);
		return -1;
	}

	@Override
	public void setVisualisation(Visualisation visualisation)
	{}

	public void insertItem(int index, String label, Image image)
	{
		if (listAdapter != null)
			listAdapter.insertGroup(index, label, image);
		else if (expandableAdapter != null)
			expandableAdapter.insertGroup(index, label, image);
	}

	public void replaceItem(int index, String label, Image image)
	{
		if (listAdapter != null)
			listAdapter.replaceEntry(index, label, image);
		else if (expandableAdapter != null)
			expandableAdapter.updateItem(index, label, image);
	}

	public boolean isChecked(int index)
	{
		// In mode 2 the entry's enabled flag, toggled by ListItemClickListener, is the check
		// state; other modes compare with the single selected index.
		return choiceMode == 2 ? ((ItemEntry) self.listAdapter.items.get(index)).enabled : selectedIndex == index;
	}

	public void notifyIndex(int context)
	{}

	public void applyStyle(int colour, FontPaint style)
	{}

	public void removeMenuItem(ListItem item)
	{
		// The dialog buttons are refreshed only when an item was actually removed.
		if (items.remove(item) && dialog != null)
			dialog.updateButtons();
	}

	/**
	 * Keeps items sorted by ascending priority; items of type 2, 3 or 7 are not stored but replace
	 * the cancel item.
	 */
	public void addMenuItem(ListItem menuItem)
	{
		if (menuItem == null)
			throw new NullPointerException();
		if (items.contains(menuItem))
			return;
		if (menuItem.index != 3 && menuItem.index != 2 && menuItem.index != 7)
		{
			boolean inserted = false;
			if (menuItem.index == 8)
				pinnedPresent = true;
			for (int ctr = 0; ctr < items.size(); ctr++)
			{
				// Inserts before the first item with a strictly higher priority, so equal
				// priorities keep insertion order. Example: priorities 1, 3 and a new 3 give 1, 3,
				// 3 with the new item last.
				if (menuItem.getPriority() < ((ListItem) items.elementAt(ctr)).getPriority())
				{
					items.insertElementAt(menuItem, ctr);
					inserted = true;
					if (dialog != null)
						dialog.updateButtons();
					break;
				}
			}
			if (inserted == false)
			{
				items.addElement(menuItem);
				if (dialog != null)
					dialog.updateButtons();
			}
		}
		else
			cancelItem = menuItem;
		// Redraws even when only the cancel item changed.
		listView.invalidate();
	}

	@Override
	public void setItemListener(final SelectionListener listener)
	{
		this.listener = listener;
	}

	public void setDefaultItem(final ListItem item)
	{
		defaultItem = item;
	}

	public void setChecked(int index, boolean flag)
	{
		// Takes effect only while at most one command item exists; unchecking never clears
		// selectedIndex.
		if (flag && items.size() <= 1)
			selectedIndex = index;
		listView.postInvalidate();
	}

	@Override
	public void setTitleInfo(TitleSource task)
	{
		// Once a dialog holds the title view, later calls only attach the task; otherwise a new
		// title view is built and the task is not passed on.
		if (titleSet)
			titleView.setProgressTask(task);
		else
		{
			titleView = new ProgressTitleView(title);
			if (dialog != null)
			{
				dialog.setCustomTitle(titleView);
				titleSet = true;
			}
		}
	}

	public int getCount()
	{
		return listView.getCount();
	}

	public void setTitle(String title)
	{
		if (dialog != null)
			dialog.setTitle(title);
	}

	@Override
	public void dismissDialog()
	{
		// The cast holds because container is only ever a ChoiceListRow, which extends MenuRow.
		if (dialog != null)
			dialog.dismissDialog();
		else
			((MenuRow) container).removeFromScreen();
	}

	@Override
	public Object getDialog()
	{
		return dialog != null ? dialog : container;
	}

	@Override
	public Object getScrollView()
	{
		return listView;
	}

	/**
	 * Accepts picks without acting until setItemListener replaces it; null silences all reports,
	 * since every caller checks for null.
	 */
	SelectionListener listener = new SelectItemHandler(this);
	String title;
	ListView listView = null;
	private ViewGroup container;
	ItemListAdapter listAdapter = null;
	ExpandableItemAdapter expandableAdapter = null;
	int choiceMode;
	ProgressTitleView titleView;
	/**
	 * Passed as the caller in every onItemPicked report.
	 */
	final ChoiceList self = this;
	boolean titleSet;
	private boolean pinnedPresent;
	Vector items = new Vector();
	private Vector pendingMenuItems = new Vector();
	ListItem defaultItem = SELECT_ITEM;
	/**
	 * -1 means nothing selected; ChoiceDialog resets it to -1 on regaining focus with more than
	 * one command item.
	 */
	int selectedIndex = -1;
	ListItem cancelItem = DialogHost.BACK_ITEM;
	ChoiceDialog dialog;
	/**
	 * Lets ChoiceDialog run the base onCreate only on its first creation.
	 */
	boolean firstCreate = true;
}
