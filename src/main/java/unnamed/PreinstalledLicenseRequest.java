package unnamed;

/**
 * Asks for the licence of preinstalled content once: when it comes, "magic_<id>" records it.
 */
class PreinstalledLicenseRequest extends LicenseRequest {
    final LicenseManager manager;
    final String id;

    PreinstalledLicenseRequest(LicenseManager manager, String id) {
        this.manager = manager;
        this.id = id;
    }

    protected void onLicense(String text) {
        // The flag is written before the base handling runs; id "x" gives the key "magic_x".
        Config.getInstance().set("magic_" + id, "true");
        super.onLicense(text);
    }
}
