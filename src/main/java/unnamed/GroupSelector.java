/*
 * Lists the group names as choices with the group icon, plus a menu item that opens a text form
 * for a new name. Either path ends in select with the chosen name; Back or a selection outside the
 * list ends in hide.
 */
package unnamed;

/**
 * Picks a group from a list of group names, or a new one, which the user names.
 */
public abstract class GroupSelector extends ChoiceList implements SelectionListener {
    /**
     * Static and shared by every selector; onItemPicked recognises it by identity.
     */
    private static final ListItem NEW_GROUP = new ListItem(Strings.labelCardGroup + " ...", 1, 2);
    final PointList groups;

    public GroupSelector(PointList groups) {
        super(Strings.menuAddToGroup, 0x10 | 3);
        this.groups = groups;
        for (int i = 0; i < groups.size(); i++) {
            addItem(groups.get(i).toString(), Images.iconFor(true, false, false));
        }
        addMenuItem(NEW_GROUP);
        setItemListener(this);
    }

    public void onItemPicked(ListItem command, DialogHost dialog) {
        if (command == NEW_GROUP) {
            // The form's own handler: a name is taken unless Back was picked or the input is null,
            // so an empty name still reaches select.
            new TextInputForm(Strings.menuAddToGroup, Strings.labelCardGroup, "") {
                public void onItemPicked(ListItem command, DialogHost dialog) {
                    String name = getInput();
                    if (command != DialogHost.BACK_ITEM && name != null) {
                        select(name);
                    } else {
                        hide();
                    }
                }
            }.show();
        } else if (command == DialogHost.BACK_ITEM || getSelectedIndex() < 0 || getSelectedIndex() >= groups.size()) {
            hide();
        } else {
            select(groups.get(getSelectedIndex()).toString());
        }
    }

    /** Goes back without a choice. */
    public abstract void hide();

    /** Takes the group. */
    public abstract void select(String group);
}
