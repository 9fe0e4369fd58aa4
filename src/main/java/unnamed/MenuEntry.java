/*
 * Plain data for one menu row: text, images, description and flags. Every constructor goes through
 * init, and parent and children stay null here; CachedMenu.insertEntry, for one, reads children.
 */
package unnamed;

public class MenuEntry {
    public MenuEntry parent;
    public Image image;
    public Image selectedImage;
    public ListItem[] children;
    public int entryId;
    public String text;
    public String description;
    public int style;
    public int width;
    public boolean visible;
    public boolean selectable;

    public MenuEntry(String name, Image img) {
        // Defaults: empty description, width -1, not visible, entryId -1 and not selectable.
        init(name, img, "", -1, null, -1, false, -1, false);
    }

    public MenuEntry(String name, Image img, String description) {
        init(name, img, description, -1, null, -1, false, -1, false);
    }

    public MenuEntry(String name, Image img, String description, int width, int entryId) {
        // The only constructor that sets entryId, and it always makes the entry visible.
        init(name, img, description, width, null, -1, true, entryId, false);
    }

    public MenuEntry(String Name, Image img, String description, int width, boolean isVisible) {
        init(Name, img, description, width, null, -1, isVisible, -1, false);
    }

    public MenuEntry(String name, Image img, String description, int width, boolean isVisible, boolean isSelectable) {
        init(name, img, description, width, null, -1, isVisible, -1, isSelectable);
    }

    /**
     * Every constructor passes null for selectedImage and -1 for style.
     */
    private void init(String name, Image img, String description, int width, Image selectedImage, int style, boolean isVisible, int entryId, boolean isSelectable) {
        this.text = name;
        this.image = img;
        this.description = description;
        this.width = width;
        this.selectedImage = selectedImage;
        this.style = style;
        this.visible = isVisible;
        this.selectable = isSelectable;
        this.entryId = entryId;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
