/*
 * Defines fixed content keys built from hex identifiers, plus what a license store offers:
 * checking the base license, finding licenses by content id and showing the entry dialog.
 */
package unnamed;

public interface LicenseKeys {
	public static final ContentKey NO_LICENSE = new ContentKey("0000000000000000000000000000000000000000");
	public static final ContentKey PRIMARY_KEY = new ContentKey("030000002CA04B70EA670FCE95E9339A0AA47416");
	public static final ContentKey TERTIARY_KEY = new ContentKey("030000002CA04B70EA670FCE95E9339A0AA47432");
	public static final ContentKey SECONDARY_KEY = new ContentKey("030000002CA04B70EA670FCE95E9339A0AA47408");
	/**
	 * Holds the same identifier as SECONDARY_KEY but is a separate object with its own status.
	 */
	public static final ContentKey ALT_SECONDARY_KEY = new ContentKey("030000002CA04B70EA670FCE95E9339A0AA47408");
	/**
	 * Each ContentKey turns its hex identifier into bytes when the interface is loaded.
	 */
	public static final ContentKey PREINSTALLED_KEY_1 = new ContentKey("707C3DFEDB51775ED07A2DEE50A6DE7F31000000");
	public static final ContentKey PREINSTALLED_KEY_2 = new ContentKey("707C3DFEDB51775ED07A2DEE50A6DE7F31000001");
	public static final ContentKey PREINSTALLED_KEY_3 = new ContentKey("707C3DFEDB51775ED07A2DEE50A6DE7F31000002");
	public static final ContentKey PREINSTALLED_KEY_4 = new ContentKey("707C3DFEDB51775ED07A2DEE50A6DE7F31000003");
	public static final ContentKey PREINSTALLED_KEY_5 = new ContentKey("707C3DFEDB51775ED07A2DEE50A6DE7F31000004");
	public static final ContentKey PREINSTALLED_KEY_6 = new ContentKey("707C3DFEDB51775ED07A2DEE50A6DE7F32000000");

	public abstract boolean hasBaseLicense();

	public abstract LicenseInfo[] findLicenses(byte[] bArr);

	public abstract void showLicenseDialog();
}
