/*
 * Callbacks for a changed value pair, a toggle, an enabled change and an index change.
 */
package unnamed;

public interface ValueListener {
    void onValueChanged(Object value1, Object value2);

    void onToggled(boolean enabled);

    void onEnabledChanged(boolean isEnabled);

    void onIndexChanged(int index);
}
