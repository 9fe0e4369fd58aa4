/*
 * Keeps the licenses stored on the device in record store 'A0001' and answers which content may be
 * used. decryptLicense turns received bytes into a License, checks it against the device and
 * stores it, replacing an earlier record of the same license. findLicenses and findLicense read
 * the store back, keeping licenses whose content id matches and whose time window covers now, and
 * cache the result. hasLicenseFor records each answer in the ContentKey's status, and reset clears
 * the list cache and those statuses after a change. fillCache keys a ContentCipher from a found
 * license for CryptoInputStream.
 */
package unnamed;

import java.util.Vector;

public class LicenseManager implements LicenseKeys {
	/**
	 * Only these keys have their status cleared by reset; other ContentKey constants keep theirs.
	 */
	private static final ContentKey[] KNOWN_KEYS = {PRIMARY_KEY, SECONDARY_KEY, TERTIARY_KEY, PREINSTALLED_KEY_1, PREINSTALLED_KEY_2, PREINSTALLED_KEY_3, PREINSTALLED_KEY_4, PREINSTALLED_KEY_5};
	private static SettingListener callback = new LicenseCallback();
	public static LicenseManager instance;
	private ContentCipher cache = null;
	private LicenseInfo lastLicense = null;
	private LicenseInfo[] cachedLicenses = null;

	public void reset() {
		this.cachedLicenses = null;
		for (int i = 0; i < KNOWN_KEYS.length; i++) {
			KNOWN_KEYS[i].reset();
		}
		UsageTimer.clearChecker();
	}

	public static void resetInstance() {
		instance = null;
	}

	/**
	 * Creates the shared instance lazily; if creation throws, the error is logged, null is
	 * returned and the next call tries again.
	 */
	public static LicenseManager getInstance() {
		if (instance == null) {
			try {
				instance = new LicenseManager();
			} catch (Exception e) {
				Logger.error(Strings.errorLicenseManager + e);
			}
		}
		return instance;
	}

	/**
	 * Clears the last license and the cached answers before deleting the store; a failed delete is
	 * reported with a generic message and skips DeviceIdentity.reset.
	 */
	public void resetLicenseStore() throws Exception {
		this.lastLicense = null;
		reset();
		try {
			RecordDatabase.delete("A0001");
		} catch (Exception e) {
			throw new Exception(Strings.errorReleaseLicense2);
		}
		DeviceIdentity.reset();
	}

	/** The setting that, switched on, deletes the licences on this phone (LicenseCallback). */
	public static final String DELETE_KEY = "delete licenses";

	public static void init() {
		// Registers the delete switch with the default 'false'; turning it on calls
		// LicenseCallback.
		Config.getInstance().register(DELETE_KEY, "false", new Setting(1, Setting.SWITCH, 2, Strings.propDeleteLicensesFromPhone, Strings.helpLicensesCanceled, null, callback));
	}

	public String decryptLicense(byte[] data) throws Exception {
		// Clears cached answers first, since a new license may change them.
		reset();
		RecordDatabase db = null;
		String licenseText;
		try {
			db = RecordDatabase.open("A0001", true);
			License lic = new License(data);
			// An invalid license is dropped unstored with null returned, while the finally block
			// still closes the store.
			if (!lic.isValid()) {
				return null;
			}
			if (lic.shouldStore()) {
				StoredLicense ll = new StoredLicense(lic);
				byte[] hash = ll.toBytes();
				// Finds stored licenses LicenseComparer deems identical, with date 0 so no time
				// check applies.
				LicenseInfo[] list1 = collectLicenses(db, lic.contentId, ll, 0);
				// collectLicenses also returns null on error, which likewise leads to adding a new
				// record.
				if (list1 == null || list1.length == 0) {
					db.addRecord(hash, 0, hash.length);
				} else {
					// Overwrites only the first matching record.
					db.setRecord(((StoredLicense) list1[0]).recordId, hash, 0, hash.length);
				}
			}
			licenseText = lic.licenseText;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		// Reached only after a successful decode; a thrown exception skips the flag update.
		Platform.updateFlags(false);
		return decodeString(licenseText);
	}

	public void requestLicense(String title, ContentKey contentKey) {
		MessageDialogs.showConfirm("Frage", title, new LicenseQuestionListener(this, contentKey));
	}

	public void requestLicenseFor(ContentKey dl) {
		reset();
		if (!hasLicenseFor(dl)) {
			ProductCatalog.getInstance().openProductList(this, new DataBlob[]{dl});
		}
	}

	public void sendRequest(String ed) {
		reset();
		new LicenseRequest().submit(ed);
	}

	/**
	 * Skips the request when the content is already licensed or the 'magic_' setting for this id
	 * is 'true'; errors are logged, not thrown.
	 */
	public void requestLicenseForPreinstalled(String id, ContentKey dl) {
		try {
			reset();
			if (!hasLicenseFor(dl)) {
				String config = Config.getInstance().get("magic_" + id);
				if (config != null && config.equals("true")) {
					return;
				}
				LicenseRequest lics = new PreinstalledLicenseRequest(this, id);
				lics.contentName = id;
				lics.request(TextUtil.toHex(dl.data));
			}
		} catch (Exception e) {
			Logger.error("requestLicenseForContentPreinstalled " + e);
		}
	}

	/**
	 * PREINSTALLED_KEY_1 is requested only when bit 0 of flags is set: flags 3 asks for three
	 * keys, flags 2 for two.
	 */
	public void requestLicenses(String serverURL, int flags) {
		requestLicenseForPreinstalled(serverURL, PRIMARY_KEY);
		requestLicenseForPreinstalled(serverURL, SECONDARY_KEY);
		if ((flags & 1) != 0) {
			requestLicenseForPreinstalled(serverURL, PREINSTALLED_KEY_1);
		}
	}

	public ContentCipher getCache(byte[] cuid) {
		if (this.cache == null) {
			this.cache = new ContentCipher();
		}
		return fillCache(this.cache, cuid);
	}

	/**
	 * A cipher already keyed for cuid is returned as is. Otherwise a non-null cuid needs a stored
	 * license whose hash KeyMixer mixes into the key, while a null cuid uses the key Cipher.encode
	 * gives for no input; no license or any failure returns null.
	 */
	public ContentCipher fillCache(ContentCipher c, byte[] cuid) {
		if (c == null) {
			return null;
		}
		try {
			if (c.hasKey(cuid)) {
				return c;
			}
			byte[] hash;
			if (cuid != null) {
				LicenseInfo lic = findLicense(cuid);
				if (lic == null) {
					return null;
				}
				hash = KeyMixer.mixKey(lic.getHash());
			} else {
				hash = Cipher.encode(null, 0).keyBytes;
			}
			c.init(hash, 0);
			// Set only after init succeeds, so a failed init keeps the previous id.
			c.keyId = cuid;
			return c;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public LicenseInfo[] findLicenses(byte[] cuid) {
		// Served from cache only when the first cached license's raw bytes start with cuid; a null
		// cuid always reads the store.
		if (this.cachedLicenses != null && this.cachedLicenses.length > 0 && cuid != null && TextUtil.regionMatches(cuid, this.cachedLicenses[0].getRawBytes(), cuid.length)) {
			return this.cachedLicenses;
		}
		RecordDatabase licensesDatabase = null;
		try {
			licensesDatabase = RecordDatabase.open("A0001", true);
			// Passing the current time drops licenses outside their start and end time.
			LicenseInfo[] array = collectLicenses(licensesDatabase, cuid, null, System.currentTimeMillis());
			// An empty result is reported as null, which callers treat as no license.
			if (array != null && array.length != 0) {
				// Only the licences of one content are kept, so a later call for it gets no others.
				if (cuid != null) {
					this.cachedLicenses = array;
				}
				return array;
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			// Rethrows the checked exception unchanged without declaring it.
			throw sneakyThrow(e);
		} finally {
			if (licensesDatabase != null) {
				licensesDatabase.close();
			}
		}
	}

	public LicenseInfo findLicense(byte[] cuid) {
		// Reuses the last license while cuid matches its raw bytes, else takes the first from
		// findLicenses; once one is cached, cuid must not be null.
		if (this.lastLicense == null || !TextUtil.regionMatches(cuid, this.lastLicense.getRawBytes(), cuid.length)) {
			LicenseInfo[] licenses = findLicenses(cuid);
			if (licenses == null || licenses.length == 0) {
				return null;
			}
			this.lastLicense = licenses[0];
		}
		return this.lastLicense;
	}

	/**
	 * Walks every record and keeps those whose content uid starts with cuid (all when cuid is
	 * null), that pass the time check and that equal match when one is given. The check is skipped
	 * when usingDate is 0 or the end time is 0, otherwise it needs start < usingDate < end
	 * strictly: start 1000, end 5000 and usingDate 5000 logs a failure and drops the record. Any
	 * exception yields null.
	 */
	private static LicenseInfo[] collectLicenses(RecordDatabase db, byte[] cuid, LicenseInfo match, long usingDate) {
		try {
			RecordIterator condition = db.enumerateRecords(null, null, false);
			Vector found = new Vector();
			while (condition.hasNext()) {
				int index = condition.nextId();
				StoredLicense license = new StoredLicense(db.getRecord(index));
				license.recordId = index;
				if (cuid != null && !TextUtil.regionMatches(cuid, 0, license.contentUid, 0, cuid.length)) {
					continue;
				} else if (usingDate != 0 && license.endTime != 0 && !(license.startTime < usingDate && usingDate < license.endTime)) {
					Logger.error("License Time check failed! start:" + license.startTime + " current:" + usingDate + " end:" + license.endTime + " contentId: " + TextUtil.toHex(license.contentUid));
				} else if (match == null || LicenseComparer.isSameLicense(match, license)) {
					found.addElement(license);
				}
			}
			LicenseInfo[] info = new LicenseInfo[found.size()];
			for (int i = 0; i < info.length; i++) {
				info[i] = (LicenseInfo) found.elementAt(i);
			}
			return info;
		} catch (Exception e) {
			Logger.error(Strings.errorLicenseObtain + e);
			return null;
		}
	}

	public static String decodeString(String enc) {
		return new StringDecoder().decode(enc);
	}

	public void requestLicenseIfMissing() {
		try {
			reset();
			if (!hasBaseLicense()) {
				// Imports the license file from the app folder only when no base license is found;
				// all errors are ignored.
				String filename = Platform.getCurrent().getFolder("app") + "apemap.lic";
				if (FileTask.exists(filename)) {
					new LicenseFileImporter(this, filename, 1, this).start();
				}
			}
		} catch (Exception e) {
		}
	}

	public boolean hasLicenseFor(ContentKey dl) {
		try {
			// Status 0 means unchecked; the lookup stores 1 for missing or 2 for found, and later
			// calls answer from status until reset. An exception returns false and leaves status
			// at 0.
			if (dl.status == 0) {
				LicenseInfo licenseInfo = findLicense(dl.data);
				dl.status = licenseInfo == null ? 1 : 2;
				return licenseInfo != null;
			}
			return 2 == dl.status;
		} catch (Exception e) {
			Logger.error("hasLicenseForContent: " + TextUtil.toHex(dl.data), e);
			return false;
		}
	}

	@Override
	public boolean hasBaseLicense() {
		return hasLicenseFor(PRIMARY_KEY);
	}

	public boolean hasSecondaryLicense() {
		return hasLicenseFor(SECONDARY_KEY);
	}

	public boolean hasTertiaryLicense() {
		return hasLicenseFor(TERTIARY_KEY);
	}

	@Override
	public void showLicenseDialog() {
		DialogAwareView edNum = new DialogAwareView("Lizenzeingabe ", "", 16, 12290);
		LicenseInputListener ctrListener = new LicenseInputListener(this, edNum);
		MessageDialogs.showCustomDialog("Lizenzen", new DialogView[]{edNum}, Images.loadImage("trust.png"), ctrListener, null, new ListItem[]{MessageDialogs.okOnlyCommand, MessageDialogs.nextCommand});
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
