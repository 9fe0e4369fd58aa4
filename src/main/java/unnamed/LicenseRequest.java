package unnamed;

/**
 * Asks the licence server (Config "license url") for a licence, by licence code or by content id,
 * in the background. An answer "license=<hex>" is a licence to take; any other answer is the
 * server's message, which is shown.
 */
public class LicenseRequest extends BaseTask {
    /** The name of the content asked for. */
    public String contentName;
    private String query;
    private String answer;

    static {
        // Registered once when the class loads; PERSISTENT keeps a changed URL.
        Config.getInstance().register("license url", "http://127.0.0.1:8093/license", Setting.PERSISTENT);
    }

    /** Sends a licence code. */
    public void submit(String code) {
        // The code is URL-encoded; content ids are sent as given, since they are hexadecimal.
        send("code=" + java.net.URLEncoder.encode(code));
    }

    /** Asks for a licence for the content (hexadecimal id). */
    public void request(String contentId) {
        send("content=" + contentId);
    }

    private void send(String query) {
        this.query = query;
        Dispatcher.execute(this);
    }

    public void execute() throws Exception {
        // The query is appended after "?"; the answer is kept for onFinished.
        answer = Platform.getCurrent().fetchUrl(Config.getInstance().get("license url") + "?" + query);
    }

    public void onFinished() {
        try {
            if (error != null) {
                throw error;
            }
            // 8 is the length of "license=", so the rest is the hex licence.
            if (answer.startsWith("license=")) {
                onLicense(LicenseManager.getInstance().decryptLicense(TextUtil.hexToBytes(answer.substring(8).trim())));
            } else {
                MessageDialogs.showInfo(Strings.labelLicense, answer);
            }
        } catch (Throwable t) {
            // Errors from fetching, hex parsing or decrypting are all shown here.
            Logger.showError(Strings.errorLicenseRequestSend, t);
        }
    }

    /** A licence was taken. */
    protected void onLicense(String text) {
        // Subclasses may override this; text is what decryptLicense gave.
        MessageDialogs.showInfo(Strings.labelLicense, Strings.msgLicenseRequested);
    }
}
