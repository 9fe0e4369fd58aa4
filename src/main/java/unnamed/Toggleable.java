/*
 * On, locked and hidden state, where setOn and setLocked each return a boolean.
 */
package unnamed;

public interface Toggleable {
	public boolean isOn();

	public boolean setOn(boolean action);

	public boolean isLocked();

	public boolean setLocked(boolean locked);

	public boolean isHidden();
}
