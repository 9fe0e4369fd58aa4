/*
 * Licenses match when their raw bytes agree over the first one's length and their bounding boxes
 * are equal or either has none.
 */
package unnamed;

public class LicenseComparer {

	public static boolean isSameLicense(LicenseInfo lic1, LicenseInfo lic2) throws Exception {
		return TextUtil.regionMatches(lic1.getRawBytes(), lic2.getRawBytes(), lic1.getRawBytes().length) && (lic1.getBoundingBox() == null || lic2.getBoundingBox() == null || lic1.getBoundingBox().sameAs(lic2.getBoundingBox()));
	}
}
