/*
 * On each pick, reads the trimmed code from the field: OK decrypts it here as a licence, Next
 * sends it with sendRequest, and any other command does nothing.
 */
package unnamed;

import java.math.BigInteger;

/**
 * The licence code dialog: OK takes the code as a licence, Next sends it to the licence server.
 */
class LicenseInputListener implements SelectionListener {
    final LicenseManager manager;
    final DialogAwareView codeField;

    LicenseInputListener(LicenseManager manager, DialogAwareView codeField) {
        this.manager = manager;
        this.codeField = codeField;
    }

    public void onItemPicked(ListItem command, DialogHost dialog) {
        String code = codeField.getValue().trim();
        if (command == MessageDialogs.okOnlyCommand) {
            try {
                // The code is read as a decimal integer whose big-endian two's-complement bytes
                // are decrypted; a non-number throws NumberFormatException and a null result
                // counts as invalid, and both end in the error message showing the code.
                if (manager.decryptLicense(new BigInteger(code).toByteArray()) == null) {
                    throw new Exception(code);
                }
            } catch (Throwable t) {
                Logger.error("license code", t);
                MessageDialogs.showError(Strings.titleError, TextUtil.format(Strings.msgInvalidValue, new String[] { code }));
            }
        } else if (command == MessageDialogs.nextCommand && code.length() > 0) {
            manager.sendRequest(code);
        }
    }
}
