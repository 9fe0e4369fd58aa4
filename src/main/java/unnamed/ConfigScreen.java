/*
 * Lists the settings that Config registered, one "title: value" row each, with keys holding the
 * listed keys in row order so a selected index maps to its key. A pick either resets the setting
 * after a confirmation or edits it according to its kind. Every change goes through set or
 * changed, which store the value, rebuild and reshow the list, and warn when the setting's group
 * has the restart bit.
 */
package unnamed;

import android.text.InputType;

import java.util.Vector;

/**
 * The settings screen of the main menu: each registered setting with its value. A pick edits it
 * (a choice from its list, a switch flips, text and numbers in a form), its options reset it.
 */
public class ConfigScreen implements SelectionListener {
    static final ListItem resetCommand = new ListItem(Strings.buttonReset, 1, 1);
    final ChoiceList list = new ChoiceList(Strings.settingsTitle, 3);
    /**
     * Re-read on every fill so it matches the rows added after that fill's refresh.
     */
    private Vector keys;

    public ConfigScreen() {
        list.addMenuItem(resetCommand);
        list.addMenuItem(DialogHost.BACK_ITEM);
        list.setItemListener(this);
        fill();
    }

    public void show() {
        MainApp.getDisplay().show(list);
    }

    private void fill() {
        list.refresh();
        keys = Config.getInstance().getListedKeys();
        for (int i = 0; i < keys.size(); i++) {
            list.addItem(describe((String) keys.elementAt(i)), null);
        }
    }

    /** "Title: value", with a choice's label for its index and Yes/No for a switch. */
    static String describe(String key) {
        Setting setting = Config.getInstance().getDescription(key);
        String value = Config.getInstance().get(key, "");
        if (setting.values instanceof ChoiceValues) {
            String[] labels = ((ChoiceValues) setting.values).labels;
            int index = TextUtil.parseInt(value);
            // With labels {"A", "B"}, a stored "1" shows "B", while an index outside the labels
            // shows the stored text as it is.
            value = index >= 0 && index < labels.length ? labels[index] : value;
        } else if (setting.kind == Setting.SWITCH) {
            value = Config.getInstance().getBoolean(key) ? Strings.buttonYes : Strings.buttonNo;
        }
        return setting.title + ": " + value;
    }

    public void onItemPicked(ListItem command, DialogHost dialog) {
        int index = list.getSelectedIndex();
        if (command == DialogHost.BACK_ITEM) {
            MainApp.showMainScreen();
        } else if (index >= 0 && index < keys.size()) {
            final String key = (String) keys.elementAt(index);
            if (command == resetCommand) {
                MessageDialogs.showConfirm(Strings.titleCaution, Strings.confirmResetProperty, new SelectionListener() {
                    public void onItemPicked(ListItem answer, DialogHost d) {
                        // Only the help command's answer resets, and changed then shows the
                        // default.
                        if (answer == MessageDialogs.helpCommand) {
                            Config.getInstance().reset(key);
                            changed(key);
                        }
                    }
                });
            } else {
                edit(key);
            }
        }
    }

    void edit(final String key) {
        final Setting setting = Config.getInstance().getDescription(key);
        if (setting.values instanceof ChoiceValues) {
            MessageDialogs.showList(setting.title, ((ChoiceValues) setting.values).labels, new SelectionListener() {
                public void onItemPicked(ListItem command, DialogHost choices) {
                    // The index is read before the choices are dismissed, and Back or no selection
                    // leaves the value unchanged.
                    int picked = ((ChoiceList) choices).getSelectedIndex();
                    choices.dismissDialog();
                    if (command != DialogHost.BACK_ITEM && picked >= 0) {
                        set(key, String.valueOf(picked));
                    }
                }
            }, null);
        } else if (setting.kind == Setting.SWITCH) {
            set(key, String.valueOf(!Config.getInstance().getBoolean(key)));
        } else {
            // Input is at most 256 characters, and number settings accept a sign.
            new TextInputForm(setting.title, setting.help, Config.getInstance().get(key, ""), 256,
                    setting.kind == Setting.NUMBER ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED : InputType.TYPE_CLASS_TEXT) {
                public void onItemPicked(ListItem command, DialogHost form) {
                    String value = getInput();
                    if (setting.values instanceof SettingRange) {
                        SettingRange range = (SettingRange) setting.values;
                        int number = value == null ? 0 : TextUtil.parseInt(value);
                        // Empty input passes only when the range is optional; with range 1 to 10,
                        // "0" shows "1 - 10" and keeps the form open, while "5" is stored.
                        if (value == null ? !range.optional : number < range.min || number > range.max) {
                            MessageDialogs.showError(setting.title, range.min + " - " + range.max);
                            return;
                        }
                    }
                    dismiss();
                    // Empty input is stored as an empty string.
                    ConfigScreen.this.set(key, value == null ? "" : value);
                }

                public void onFinish() {
                    // When the form closes, the settings list shows again.
                    ConfigScreen.this.show();
                }
            }.show();
        }
    }

    void set(String key, String value) {
        Config.getInstance().set(key, value);
        changed(key);
    }

    private void changed(String key) {
        fill();
        show();
        // A restart-flagged setting still takes its new value now, and the user is only told a
        // restart is needed.
        if ((Config.getInstance().getDescription(key).group & Setting.RESTART) != 0) {
            MessageDialogs.showInfo(Strings.settingsTitle, Strings.changeRequiresReboot);
        }
    }
}
