/*
 * Display record for a spinner or menu row, built either from a MenuEntry or from plain text with
 * an image. The MenuEntry constructor reduces which fields are present to a kind code. Equality
 * and hashing use only the label, so entries with the same label match.
 */
package unnamed;

import java.util.ArrayList;

public class ItemEntry {

	String fullText;
	String label;

	int order;

	Image action;
	Image secondaryAction;
	int kind;
	boolean enabled;
	boolean hasOptions;
	ArrayList subItems;

	int groupIndex = -1;
	ListItem[] options;

	public ItemEntry(MenuEntry i) {
		// The id prefix is added only when entryId is non-negative; with entryId 3 the text starts
		// with Strings.labelId followed by ":3 ".
		String pref = (i.entryId >= 0 ? Strings.labelId + ":" + i.entryId + " " : "");
		label = i.text;
		fullText = pref + i.description;
		order = i.width;
		action = i.image;
		secondaryAction = i.selectedImage;
		options = i.children;

		kind = (action == null ? 0 : 1);

		groupIndex = i.style;
		boolean hasChildren = ((options == null) ? false : options.length > 0);

		hasOptions = i.visible || hasChildren ? true : false;

		// With description text, kind is 7 or 5 when there is a secondary image or options (7 if
		// order is non-negative), 3 when selectable, else 6 or 2. Without text, only a secondary
		// image or options change kind to 4; otherwise it stays 0 or 1 from the image check.
		if (fullText != null && fullText.length() > 0) {
			if (secondaryAction != null || hasOptions) {
				kind = (order >= 0 ? 7 : 5);
			} else {
				if (i.selectable) {
					kind = 3;
				} else {
					kind = (order >= 0 ? 6 : 2);
				}
			}
		} else if (secondaryAction != null || hasOptions) {
			kind = 4;
		}

	}

	public ItemEntry(String s, Image i) {
		label = s;
		fullText = null;
		order = -1;

		action = i;
		secondaryAction = null;

		kind = (action == null ? 0 : 1);
	}

	public String toString() {
		return label;
	}

	public int hashCode() {
		return label.hashCode();
	}

	public boolean equals(Object x) {
		String lx = "";
		if (x instanceof ItemEntry) {
			lx = ((ItemEntry) x).label;
		} else {
			return false;
		}
		return label.equals(lx);
	}
}
