package unnamed;

final class LicenseCallback implements DragListener {
	@Override
	public void onSettingChanged(String currentLicenseUID) {
		new LicenseResetTask(this, Strings.propDeleteLicensesFromPhone, currentLicenseUID).start();
	}
}
