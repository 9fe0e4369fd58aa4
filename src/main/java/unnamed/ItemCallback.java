package unnamed;

/**
 * Told when the value of a form row changes.
 */
public interface ItemCallback {
    /**
     * item is the row whose value changed; read the new value from it.
     */
    void onItemChanged(DialogView item);
}
