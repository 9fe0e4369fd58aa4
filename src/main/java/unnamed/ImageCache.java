/*
 * Lookups that a CachedMenu forwards to when the menu itself implements this interface.
 */
package unnamed;

public interface ImageCache {
    int getEntryIndex(MenuEntry entry);

    int indexOfName(String name);

    void setVisualisation(Visualisation visualisation);

}
