/*
 * A content identifier whose check status and cached license can be cleared with reset.
 */
package unnamed;

public class ContentKey extends DataBlob {

	public int status = 0;
	License cachedLicense;

	public ContentKey(String uid) {
		super(uid);
	}

	public void reset() {
		this.status = 0;
		this.cachedLicense = null;
	}

}
