package unnamed;

/**
 * Told when the value of a setting changes.
 */
public interface SettingListener {
    /**
     * key names the setting whose value changed.
     */
    void onSettingChanged(String key);
}
