package unnamed;

/**
 * Links a cancellable progress dialog to its task: the dialog sets cancelled, the task writes its
 * progress into label.
 */
public class ProgressListener {
    public boolean cancelled;
    public LabeledTextView label;

    /** Shows the text in the dialog's progress row. */
    public void update(final String text) {
        // Taken once, so the posted update goes to this row even if label is changed or cleared
        // meanwhile; a null row does nothing.
        final LabeledTextView row = label;
        if (row != null) {
            MainApp.invokeLater(new Runnable() {
                public void run() {
                    row.setLabelText(text);
                }
            });
        }
    }
}
