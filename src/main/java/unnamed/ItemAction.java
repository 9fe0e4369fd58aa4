package unnamed;

/**
 * Handles a command of a form row.
 */
public interface ItemAction {
    /**
     * source is the row whose command was picked; command tells which one.
     */
    void onAction(ListItem command, DialogView source);
}
