/*
 * Read-only view of a license's end time, key hash, area, identifier and flags.
 */
package unnamed;

public interface LicenseInfo {
	long getEndTime();

	byte[] getHash();

	BoundingBox2 getBoundingBox() throws Exception;

	byte[] getRawBytes();

	int getFlags();
}
