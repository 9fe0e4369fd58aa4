/*
 * Dialog that stacks rows, images and text in a scrolling vertical layout and offers a menu of
 * ListItem entries through its buttons and a context menu. Entries come from addMenuItem and from
 * whichever row has focus: setFocusedView swaps the old row's entries for the new row's, then
 * updateButtons reshapes the positive button. A picked entry goes to the focused row's actions
 * when that row lists it, and to the item listener otherwise. The negative button and Back report
 * the current cancel item, and dismiss is held off once regular entries have been added.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class MenuDialog extends AlertDialog implements DialogHost {
    /**
     * Handed to every row added later through addItem; rows added before setItemCallback get none.
     */
    private ItemCallback itemCallback = null;
    public ScrollView scrollView = null;
    public LinearLayout contentLayout = null;
    /**
     * Menu entries in ascending priority order; cancel-type entries are never placed in it.
     */
    Vector menuItems = new Vector();
    /**
     * DialogView rows in insertion order, kept alongside contentLayout so itemAt can map a child
     * view back to its row.
     */
    private Vector views = new Vector();
    /**
     * Row whose menu entries are currently merged into menuItems; null when focus rests on
     * something that is not a row.
     */
    View focusedView;
    MenuDialog self = this;
    private boolean firstCreate = true;
    /**
     * Label of the negative button; replaced by any cancel-type item given to addMenuItem.
     */
    ListItem cancelItem = CANCEL_ITEM;
    SelectionListener itemListener = new DefaultItemListener(this);
    
    private ProgressTitleView titleView;
    private boolean titleSet;
    private String title;
    /**
     * Set by the first regular menu entry. Once it is true, dismiss does nothing and only
     * dismissDialog closes the dialog; nothing in this class clears it.
     */
    private boolean itemsChanged;

    public MenuDialog(String inTitle) {
        super(MIDlet.getCurrent());
        setInverseBackgroundForced(true);
        title = inTitle;
        setDialogTitle(title);
        setCancelable(true);
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setScrollContainer(true);
        scrollView = new ScrollView(getContext());
        scrollView.addView(contentLayout);
        scrollView.setBackgroundColor(0xffdfdfdf);
        setView(scrollView);
        setButton(AlertDialog.BUTTON_NEGATIVE, cancelItem, new CancelClickListener(this));
        setButton(AlertDialog.BUTTON_POSITIVE, Strings.titleOptions, new NextClickListener(this));
        // Lets openMenu show the context menu over the content.
        registerForContextMenu(contentLayout);
    }

    @Override
	protected void onCreate(final Bundle outState) {
    	// super.onCreate runs only on the first call for this instance, while updateButtons runs
    	// on every call so the buttons follow the current menu.
    	if (firstCreate) {
    		firstCreate = false;
    		super.onCreate(outState);
    	}
        updateButtons();
	}

	/**
	 * Buttons exist only after creation, hence the null check. Zero entries hide the positive
	 * button, and one entry shows its own label unless its index is 5. More than one entry shows
	 * the options title.
	 */
	private void updateButtons() {
    	Button button = getButton(AlertDialog.BUTTON_POSITIVE);
    	if (button != null) {
    		if (menuItems.size() == 0) {
    			button.setText("");
    			button.setVisibility(View.INVISIBLE);
    		}
    		else if (menuItems.size() == 1) {
    			if (((ListItem) menuItems.lastElement()).getIndex() != 5) {
                    button.setText((CharSequence) menuItems.lastElement());
                    button.setVisibility(View.VISIBLE);
                }
    			else {
        			button.setVisibility(View.INVISIBLE);
    			}
    		}
    		else {
    			button.setText(Strings.titleOptions);
    			button.setVisibility(View.VISIBLE);
    		}
    		getButton(AlertDialog.BUTTON_NEGATIVE).setText(cancelItem);
    	}
    }

    public void openMenu() {
        openContextMenu(self.contentLayout);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The first focus event records whatever has focus; later events restore focus to the
        // remembered view.
        if (focusedView == null) {
            setFocusedView(self.getCurrentFocus());
        }
        else {
            focusedView.requestFocus();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is the negative button: the dialog closes, then its cancel item is reported.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new CancelClickListener(self).onClick(this, BUTTON_NEGATIVE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key other than Back may have moved focus, so focus is re-read and the menu entries
        // resynced; the centre key on a text label opens the menu.
        boolean retval = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            retval = super.onKeyUp(keyCode, event);
        }
        else {
            View nextFocus = self.getCurrentFocus();
            if (focusedView != nextFocus) {
                setFocusedView(nextFocus);
            }
            if (KeyEvent.KEYCODE_DPAD_CENTER == keyCode) {
                if (focusedView instanceof LabeledTextView) {
                    self.openMenu();
                }
            }
            retval = super.onKeyUp(keyCode, event);
        }
        return retval;
    }

	/**
	 * Accepts the view itself or its parent as the row. The previous row's entries are removed and
	 * the new row's added, skipping indices 3, 2 and 7. A focus that resolves to no row leaves
	 * focusedView null with the old entries removed; a null focus changes nothing.
	 */
	public void setFocusedView(View focus) {
			if (focus != null) {
				DialogView newfocus = null;
				if (focus instanceof DialogView) {
					newfocus = (DialogView) focus;
				}
				else if (focus.getParent() instanceof DialogView) {
					newfocus = (DialogView) focus.getParent();
				}
				if (focusedView instanceof LabeledTextView && focusedView != null) {
					focusedView.setBackgroundColor(0);
				}
				if (focusedView instanceof DialogView && focusedView != null) {
					Vector items = (((DialogView) focusedView).getMenuItems());
					if (items != null) {
						for (ListItem item: (Vector<ListItem>) items) {
							self.removeMenuItem(item);
						}
					}
				}
				if (newfocus != null) {
					Vector items = newfocus.getMenuItems();
					if (items != null) {
						for (ListItem item: (Vector<ListItem>) items) {
						if (item.index != 3 
							&& item.index != 2
							&& item.index != 7) {
								self.addMenuItem(item);
							}
						}
					}
				}
				focusedView = (View) newfocus;
				updateButtons();
		}
	}

    @Override
    public void dismissDialog() {
        if (titleView != null) {
            titleView.setProgressTask((TitleSource) null);
        }
        super.dismiss();
    }

    @Override
	public void dismiss() {
        if (! itemsChanged) {
            dismissDialog();
        }
    }

    /**
     * Each shown entry gets its menuItems index as its id, and cancel-type indices are skipped. A
     * cancel entry is appended last with id 0, which can repeat the first entry's id.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.setHeaderTitle(Strings.titleOptions);
        for (int i = 0; i < menuItems.size(); i++) {
            ListItem item = (ListItem) menuItems.get(i);
            if (item.index != 3 
            	&& item.index != 2
            	&& item.index != 7) {
                menu.add(0, i, 0, (CharSequence) menuItems.get(i));
            }
        }
        menu.add(0, 0, 0, CANCEL_ITEM.getText());
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return true;
    }

    /**
     * Only titles that are ListItem instances are routed; every selection is reported as handled.
     */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        Object pickedItem = item.getTitle();
        if (pickedItem instanceof ListItem) {
            ListItem pickedListItem = (ListItem) pickedItem;
            DialogView sender = null;
            if (focusedView instanceof DialogView) {
                sender = (DialogView) focusedView;
            }
            else if (focusedView != null && focusedView.getParent() instanceof DialogView) {
                sender = (DialogView) focusedView.getParent();
            }
            // The pick goes to the focused row only if that row lists it; a row with no actions
            // swallows it.
            if (sender != null && sender.getMenuItems() != null && sender.getMenuItems().contains(pickedListItem)) {
                if (sender.getActions() != null) {
                    sender.getActions().onAction(pickedListItem, sender);
                }
            }
            else {
                itemListener.onItemPicked(pickedListItem, self);
            }
        }
        return true;
    }

    /**
     * Rows are padded, tracked and attached, and the first child added becomes the focused row.
     * Returns the new child's position.
     */
    public int addItem(DialogView item) {
        View view = item.getView();
        view.setPadding(3, 0, 3, 0);
        views.add(item);
        contentLayout.addView(view);
        if (itemCallback != null) {
            item.setChangeListener(itemCallback);
        }
        if (contentLayout.getChildCount() == 1) {
            setFocusedView(contentLayout.getChildAt(0));
        }
        if (item instanceof DialogAwareView) {
            ((DialogAwareView) item).formScreen = this;
        }
        if (item instanceof ChoiceGroup) {
            ((ChoiceGroup) item).clickHandler = this;
        }
        return contentLayout.getChildCount() - 1;
    }

    public int addImage(Image image) {
        ImageView view = new ImageView(getContext());
        view.setPadding(3, 0, 3, 0);
        view.setImageBitmap(image.bitmap);
        contentLayout.addView(view);
        return contentLayout.getChildCount() - 1;
    }
    
    public int addText(String text) {        
        TextView label = new LabeledTextView(null, text);
        label.setPadding(3, 0, 3, 0);
        label.setFocusable(true);
        label.setClickable(true);
        label.setText(text);
        contentLayout.addView(label);
        return contentLayout.getChildCount() - 1;
    }

    /**
     * Adds nothing; returns the current last child position, which is -1 when the layout is empty.
     */
    public int addCustom(LayoutSize customItem) {
    	return contentLayout.getChildCount() - 1;
    }

    public void removeItem(int i) {
        // The row is looked up before its view is removed, since itemAt finds it by child
        // position.
        views.remove(itemAt(i));
        contentLayout.removeViewAt(i);
    }

    public void clearItems() {
        contentLayout.removeAllViews();
        views.removeAllElements();
    }

    /** The row at that position, or null where an image or text stands there. */
    public DialogView itemAt(int i) {
        View child = contentLayout.getChildAt(i);
        for (Object row : views) {
            if (((DialogView) row).getView() == child) {
                return (DialogView) row;
            }
        }
        return null;
    }

    /** The alert shown over this screen, or null. */
    public DialogHost getActiveDialog() {
        DialogHost top = MainApp.getDisplay().getCurrent();
        return top instanceof Alert && top != this ? top : null;
    }
    /**
     * Falls back to the root view's height when nothing has focus or the focused view has not been
     * measured yet.
     */
    public int focusHeight() {
    	int rval = 0;
    	View v = getCurrentFocus();
    	if (v != null) {
    		rval = v.getHeight();
    		if (rval == 0) {
    			rval = AppRoot.instance.rootView.getHeight();
    		}
    	}
    	else {
    		rval = AppRoot.instance.rootView.getHeight();
    	}
    	return rval;
    }
    
	@Override
	public int getWidth() {
    	int rval = 0;
    	View v = getCurrentFocus();
    	if (v != null) {
    		rval = v.getWidth();
    		if (rval == 0) {
    			rval = AppRoot.instance.rootView.getWidth();
    		}
    	}
    	else {
    		rval = AppRoot.instance.rootView.getWidth();
    	}
    	return rval;
    	
	}
    public void setItemCallback(ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    public int itemCount() {
        return contentLayout.getChildCount();
    }

    @Override
    public boolean isShown() {
        return isShowing();
    }

    public void setDialogTitle(String title) {
    	super.setTitle(title);
    }

    /**
     * A null item throws, and an entry already present is ignored. Indices 3, 2 and 7 only replace
     * cancelItem. Other entries go before the first entry with a strictly higher priority, so
     * equal priorities keep arrival order: with priorities 1, 3, 3, a new 3 goes last and a new 2
     * goes at position 1.
     */
    public void addMenuItem(ListItem item) {
        if (item == null) {
            throw new NullPointerException();
        }
        if (menuItems.contains(item)) {
            return;
        }
        switch (item.index) {
            case 3:
            case 2:
            case 7:
                cancelItem = item;
                break;
            default: {
            	itemsChanged = true;
                boolean added = false;
                for (int i = 0; i < menuItems.size(); i++) {
                    if (item.getPriority() < ((ListItem) menuItems.elementAt(i)).getPriority()) {
                        menuItems.insertElementAt(item, i);
                        added = true;
                        break;
                    }
                }
                if (! added) {
                    menuItems.addElement(item);
                }
                break;
            }
        }
        contentLayout.invalidate();
	}

    /**
     * Leaves itemsChanged and the buttons alone; setFocusedView refreshes the buttons after
     * calling it.
     */
    public void removeMenuItem(ListItem item) {
        menuItems.removeElement(item);
    }


    @Override
    public void setItemListener(SelectionListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Null until setTitleInfo has installed the title view.
     */
    public TitleSource getTitleInfo() {
        return titleView != null ? titleView.getProgressTask() : null;
    }

    @Override
    public void setTitleInfo(TitleSource progressTask) {
        // The first call installs the title view.
        if (!titleSet) {
            // Uses the title given at construction, not later setDialogTitle calls.
            titleView = new ProgressTitleView(title);
            setCustomTitle(titleView);
            titleSet = true;
        }
        titleView.setProgressTask(progressTask);
    }

	@Override
	public Object getDialog() {
		return this;
	}
	@Override
	public Object getScrollView() {
		return scrollView;
	}
}
