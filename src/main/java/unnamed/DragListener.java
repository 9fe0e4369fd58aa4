package unnamed;

/**
 * Told when the value of a setting changes.
 */
public interface DragListener {
    void onSettingChanged(String key);
}
