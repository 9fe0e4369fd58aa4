/*
 * Reports whether something is selected and its selected index.
 */
package unnamed;

public interface Selectable {
	public boolean isSelected();
    
    public int getSelectedIndex();
}
