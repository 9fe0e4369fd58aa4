/*
 * On each setting change starts a LicenseResetTask, passing the received value on as its config
 * key.
 */
package unnamed;

final class LicenseCallback implements SettingListener {
	@Override
	public void onSettingChanged(String currentLicenseUID) {
		new LicenseResetTask(this, Strings.propDeleteLicensesFromPhone, currentLicenseUID).start();
	}
}
