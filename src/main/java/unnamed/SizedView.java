/*
 * A view that can be refreshed, resized and asked for its preferred height.
 */
package unnamed;

public interface SizedView {
    public void refresh();
    
    public void setSize(int width, int height);

    public int getPreferredHeight();
}
