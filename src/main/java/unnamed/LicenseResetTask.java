/*
 * Background task that, when the config switch named by message is on, turns it off, deletes all
 * stored licenses and informs the user.
 */
package unnamed;

class LicenseResetTask extends Task {

	final String message;
	final LicenseCallback outer;

	LicenseResetTask(LicenseCallback callback, String title, String message) {
		super(title);
		this.outer = callback;
		this.message = message;
	}

	@Override
	public void execute() throws Exception {
		if (Config.getInstance().getBoolean(message)) {
			Config.getInstance().set(this.message, "false");
			LicenseManager.getInstance().resetLicenseStore();
			MessageDialogs.showInfo(Strings.msgLicensesCanceled, Strings.helpLicensesCanceled);
		}
	}
}
