package unnamed;

/**
 * What the settings screen knows of a setting: its group and kind, its title and help text, its
 * choices (ChoiceValues) or range (SettingRange), and who hears its changes.
 */
public class Setting {
    /** Kinds of value. */
    public static final int TEXT = 1;
    public static final int SWITCH = 2;
    public static final int NUMBER = 3;

    /** Group flag: a change takes effect only after a restart. */
    public static final int RESTART = 64;

    /** A value the app keeps for itself; the settings screen doesn't list it. */
    public static final Setting PERSISTENT = new Setting(0, TEXT, 0, null, null);
    /** No choices and no range. */
    public static final Object scope = null;

    public final int group;
    public final int kind;
    public final int flags;
    public final String title;
    public final String help;
    /**
     * A ChoiceValues, a SettingRange or null.
     */
    public final Object values;
    public final SettingListener listener;

    public Setting(int group, int kind, int flags, String title, String help) {
        // The shorter constructors leave values and listener null.
        this(group, kind, flags, title, help, null, null);
    }

    public Setting(int group, int kind, int flags, String title, String help, Object values) {
        this(group, kind, flags, title, help, values, null);
    }

    public Setting(int group, int kind, int flags, String title, String help, Object values, SettingListener listener) {
        this.group = group;
        this.kind = kind;
        this.flags = flags;
        this.title = title;
        this.help = help;
        this.values = values;
        this.listener = listener;
    }
}
