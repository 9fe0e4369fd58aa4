package unnamed;

import android.text.InputType;

/**
 * A form that asks for one line of text. Its OK command (MainApp.defaultCommand) goes to
 * onItemPicked, with this form as the dialog; Back closes it and calls onFinish.
 */
public class TextInputForm implements DialogHost, SelectionListener {
    final MenuDialog form;
    final DialogAwareView field;

    public TextInputForm(String title, String label, String initial) {
        // At most 256 characters of plain text.
        this(title, label, initial, 256, InputType.TYPE_CLASS_TEXT);
    }

    public TextInputForm(String title, String label, String initial, int maxSize, int constraints) {
        form = new MenuDialog(title);
        field = new DialogAwareView(label, initial, maxSize, constraints);
        form.addItem(field);
        form.addMenuItem(MainApp.defaultCommand);
        form.addMenuItem(DialogHost.BACK_ITEM);
        // Back and Cancel close the form here; any other command goes to the overridable
        // onItemPicked.
        form.setItemListener(new SelectionListener() {
            public void onItemPicked(ListItem command, DialogHost dialog) {
                if (command == DialogHost.BACK_ITEM || command == DialogHost.CANCEL_ITEM) {
                    dismiss();
                    onFinish();
                } else {
                    // Passes this form, not the inner MenuDialog, so a handler can call getInput
                    // and dismiss on it.
                    TextInputForm.this.onItemPicked(command, TextInputForm.this);
                }
            }
        });
    }

    /** The text entered, or null when there is none. */
    public String getInput() {
        String text = field.getValue();
        // An empty field counts as no input.
        return text == null || text.length() == 0 ? null : text;
    }

    public void show() {
        // The form is shown through this wrapper, as a DialogHost.
        MainApp.getDisplay().show(this);
    }

    public void dismiss() {
        form.dismissDialog();
    }

    /**
     * Does nothing; override to act on OK.
     */
    public void onItemPicked(ListItem command, DialogHost dialog) {
    }

    /** The form was closed without taking its text. */
    public void onFinish() {
    }

    public boolean isShown() {
        return form.isShown();
    }

    public int getWidth() {
        return form.getWidth();
    }

    /**
     * Replaces the listener set up in the constructor, including the one that closes on Back.
     */
    public void setItemListener(SelectionListener listener) {
        form.setItemListener(listener);
    }

    public void setTitleInfo(TitleSource source) {
        form.setTitleInfo(source);
    }

    public void dismissDialog() {
        form.dismissDialog();
    }

    public Object getDialog() {
        return form;
    }

    public Object getScrollView() {
        return form.getScrollView();
    }
}
