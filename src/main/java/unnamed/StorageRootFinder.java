/*
 * Builds a list of writable storage directory paths on an Android device by probing candidates in
 * a fixed order: the primary external storage directory, its child directories, the children of
 * /mnt/, and vfat mount points read from /proc/mounts. Candidates are keyed by StorageRoot id in
 * one Hashtable, so a root reached by several routes is kept once. Diagnostic text builds up in a
 * single StringBuilder and is logged once, before the optional fallback runs.
 */
package unnamed;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class StorageRootFinder {
	/**
	 * Matched as lowercase substrings rather than whole names, so a directory named extSdCard
	 * matches.
	 */
	private static String[] knownStorageNames = new String[] { "sdcard", "_sd",
		"sd_", "emmc", "external", "ext_card", "extsdcard" };

	private static boolean isKnownStorageName(String url) {
		boolean result = false;
		if (url != null) {
			for (int i = 0; i < knownStorageNames.length; i++) {
				// Lowercasing each name lets mixed-case entries match; a null name yields false.
				if (url.toLowerCase().indexOf(knownStorageNames[i]) >= 0) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	static void appendLog(StringBuilder log, String str) {
		if (log != null) {
			log.append(str).append("\n");
		}
	}

	private static StorageRoot probeRoot(String url, StringBuilder log) {
		StorageRoot root = null;
		try {
			appendLog(log, "     url: " + url);
			File  f = new File(url);
			appendLog(log, "     exists: " + f.exists() + " isDirectory: " + f.isDirectory());
			// Returns null unless the path is an existing, writable directory; any exception from
			// these checks or from the StorageRoot constructor is logged and also gives null.
			if( f.exists()&& f.isDirectory() && f.canWrite()){
				root = new StorageRoot(f,log); 
			}
		} catch (Exception ex) {
			appendLog(log, "     ERR0: " + ex.getMessage() + " " + ex);
		}
		return root;
	}

	private static void scanDirectory(File startDir, Hashtable roots, StringBuilder log) {
		try {
			appendLog(log, "[" + startDir.getName() + "]");
			File[] list = startDir.listFiles();
			if (list != null) {
				File f = null;
				for (int i = 0; i < list.length; i++) {
					f = list[i];
					if (f != null) {
						String name = f.getName();
						boolean known = isKnownStorageName(name);
						appendLog(log, "  name: " + name + " Known: " + known);
						// Every child is probed, which logs its details, but only a child whose
						// name matched a known storage name is registered.
						StorageRoot root = probeRoot(startDir.getAbsolutePath() + "/" + name, log);
						if (root != null && known) { // Add only suspected drives
							registerRoot(root, roots, log);
						}
					}
				}
			}
		} catch (Exception ex) {
			// Swallow any possible exception
			appendLog(log, "ERR1: " + ex.getMessage() + " " + ex);
		}
	}

	private static void registerRoot(StorageRoot root, Hashtable roots, StringBuilder log) {
		// The first root registered under an id wins and later duplicates are only logged, so the
		// probe order in findStorageRoots decides which StorageRoot object is kept.
		if (roots.get(root.getId()) != null) {
			appendLog(log, "   ERR2: Already existing, Root ID: " + root.getId());
		} else {
			roots.put(root.getId(), root);
		}
	}

	public static Enumeration findStorageRoots() {
		StringBuilder log = new StringBuilder();
		Hashtable roots = new Hashtable();

		File f = Environment.getExternalStorageDirectory();
		String url = f.getAbsolutePath() + "/";
		appendLog(log, "Root: " + url);

		if (f.exists()) {
			// The external storage directory itself is registered only when it can be listed; its
			// children are scanned either way.
			if (f.listFiles() != null)
			{
				try {
					StorageRoot root = new StorageRoot(f,log);
					registerRoot(root, roots, log);
				}
				catch (Exception ex) {
					appendLog(log, "ERR4: " + ex);
				}
			}
			scanDirectory(f, roots, log);
		}
		try {
			scanDirectory(new File("/mnt/"), roots, log);
		} catch (Exception ex) {
			appendLog(log, "ERR3: " + ex.getMessage() + " " + ex);
		}

		// Vfat mount points are registered without the name check that directory scans apply.
		ArrayList mountPoints = readVfatMounts();

		for (Iterator it = mountPoints.iterator(); it.hasNext();) {
			String mPoint = (String) it.next();
			StorageRoot root = probeRoot(mPoint, log);
			if (root != null) {
				registerRoot(root, roots, log);
			}
		}

		// Enumeration result
		Vector result = new Vector();
		// Hashtable enumeration order is unspecified, so callers must not rely on the order of the
		// returned paths.
		for (Enumeration e = roots.elements(); e.hasMoreElements(); ) {
			result.add(((StorageRoot) e.nextElement()).getPath());
		}
		Logger.info(log.toString());

		// Fallback when no storage root was found
		if (result.size() == 0) {
			MIDlet midlet = MIDlet.getCurrent();
			if (midlet != null) {
				String model = midlet.getAppProperty("Model");
				if (model != null) {
					if (model.indexOf("5690") != -1) {
						File ff = MIDlet.getCurrent().getFilesDir();
						if (ff.exists() && ff.list() != null) {
							result.add(ff.getAbsolutePath() + "/");
						}
					}
				}
			}
		}

		return result.elements();
	}
	private static ArrayList readVfatMounts() {
		ArrayList result = new ArrayList();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/mounts")));
			while (true) {
				String line = br.readLine();
				if (line == null) break;
				if (-1 != line.indexOf("vfat")) {
					// Mount lines read device, mount point, type and so on; splitting on
					// whitespace puts the mount point at index 1 and the type at index 2, and the
					// exact check rejects lines that only mention vfat elsewhere.
					String[] parts = line.split("\\s");
					if (parts[2].equals("vfat")) { //vfat only
						result.add(parts[1]);
					}
				}
			}
			br.close();
		}
		catch (Exception ex) {
			// Read failures are printed, and whatever was collected so far is returned, possibly
			// empty.
			ex.printStackTrace();
		}
		return result;
	}

}
