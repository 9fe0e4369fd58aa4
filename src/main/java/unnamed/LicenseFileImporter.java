/*
 * Reads the whole file in execute and passes the bytes to decryptLicense; onFinished only logs a
 * failure together with the file name.
 */
package unnamed;

/**
 * Takes the licence in a licence file, in the background.
 */
class LicenseFileImporter extends Task {
    final LicenseManager manager;
    final String file;

    LicenseFileImporter(LicenseManager manager, String file, int mode, LicenseManager target) {
        super(file);
        this.manager = target;
        this.file = file;
    }

    public void execute() throws Exception {
        manager.decryptLicense(FileTask.readAllBytes(file));
    }

    public void onFinished() {
        // A failure left by execute is logged, not shown to the user.
        if (error != null) {
            Logger.error(Strings.errorNoLicenseFound + " " + file, error);
        }
    }
}
