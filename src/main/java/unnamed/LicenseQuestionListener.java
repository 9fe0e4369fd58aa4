package unnamed;

/**
 * The answer to "request a licence for this content?": yes opens the products that unlock it.
 */
class LicenseQuestionListener implements SelectionListener {
    final LicenseManager manager;
    final ContentKey content;

    LicenseQuestionListener(LicenseManager manager, ContentKey content) {
        this.manager = manager;
        this.content = content;
    }

    public void onItemPicked(ListItem command, DialogHost dialog) {
        // Only the help command asks for a licence; any other answer does nothing.
        if (command == MessageDialogs.helpCommand) {
            manager.requestLicenseFor(content);
        }
    }
}
