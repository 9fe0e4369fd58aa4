package unnamed;

/**
 * A screen that the Display shows: a form (MenuDialog) or a list (ChoiceList).
 */
public interface DialogHost {
    /** Goes back to the previous screen. */
    ListItem BACK_ITEM = new ListItem(Strings.buttonBack, 2, 1);
    /** Closes a form without taking its input. */
    ListItem CANCEL_ITEM = new ListItem(Strings.buttonBreakOff, 3, 1);

    /**
     * Display drops from its stack every screen that answers false here.
     */
    boolean isShown();

    int getWidth();

    void setItemListener(SelectionListener listener);

    /** Shows the source's text with a busy spinner in the title; null ends it. */
    void setTitleInfo(TitleSource source);

    /**
     * Display calls this on each screen above the one shown again, topmost first.
     */
    void dismissDialog();

    /** The Android dialog that shows this screen, or the view that holds it inline. */
    Object getDialog();

    Object getScrollView();
}
