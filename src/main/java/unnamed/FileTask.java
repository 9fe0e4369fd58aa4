package unnamed;

import java.util.Comparator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * File Operation. Perform operations on files with integrated error handling.
 */
public abstract class FileTask extends BaseTask {

	/**
	 * Single-threaded Cache to avoid many expensive existence checks.
	 */
	public static Hashtable primaryCache = new Hashtable(301);
	/**
	 * Entries written after the primary cache holds 300 go here; when both are full this table
	 * becomes the primary and the old primary is dropped, so lookups stay bounded at about 600
	 * keys.
	 */
	public static Hashtable secondaryCache = new Hashtable(301);
	/**
	 * Counts cachePut calls since the last rotation, not distinct keys, so re-putting a key still
	 * advances it.
	 */
	public static int cacheSize = 0;

	public static Comparator ascendingOrder = new AscendingComparator();
	public static Comparator descendingOrder = new DescendingComparator();

	/**
	 * Current path to file/folder or virtual path (indicated by special
	 * characters)
	 */
	public String path;

	/**
	 * The mode, default 1 (read).
	 */
	public int mode;

	/**
	 * The optional argument passed to processStream.
	 */
	public Object argument;

	/**
	 * Flags; with bit 1 set a missing file yields no stream instead of an
	 * exception.
	 */
	public int flags;

	/**
	 * The file connection, opened by execute().
	 */
	FileConnection file;

	/**
	 * Shared copy buffer, allocated only for the duration of copyFiles and reset to null
	 * afterwards; two copies running at once would share it.
	 */
	private static byte[] buf;

	/**
	 * Number of files processed by the running delete or copy.
	 */
	private static int processed = 0;

	/**
	 * @param path
	 */
	public FileTask(final String path) {
		this(path, 1);

	}

	/**
	 * @param path
	 * @param mode
	 *            the open mode
	 */
	public FileTask(final String path, final int mode) {
		this(path, mode, null);
	}

	/**
	 * @param path
	 * @param mode
	 * @param flags
	 */
	public FileTask(final String path, final int mode, final int flags) {
		// Delegates with a null argument, then sets flags, because no constructor takes both an
		// argument and flags.
		this(path, mode, null);
		this.flags = flags;
	}

	/**
	 * @param url
	 * @param mode
	 * @param result
	 *            the argument passed to processStream
	 */
	public FileTask(final String url, final int mode, final Object result) {
		this.path = url;
		this.mode = mode;
		this.argument = result;
	}

	/**
	 * Override this method to perform custom code for an operation.
	 * 
	 * @param istream
	 * @param ostream
	 */
	protected abstract void processStream(final InputStream istream, final OutputStream ostream, final Object argument);

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		try {
			execute();
		} catch (final Throwable t) {
			Logger.e("FILE_IO Error " + t + " " + path);
		}
	}

	/**
	 * Does nothing by default.
	 */
	@Override
	public void onFinished() {
	}

	/**
	 * @return the size in bytes of the opened file, or 0 if no file is open
	 */
	public long getSize() {
		// Only connections opened by execute() count; res: and .pk paths never set file, so this
		// returns 0 for them.
		return this.file == null ? 0 : this.file.fileSize();
	}

	/**
	 * Open input stream to the resource.
	 * 
	 * @param packed
	 *            true to load through the file loader, false to read a
	 *            "res:" resource
	 * @return the stream, or null if the file is missing and flag 1 is set
	 */
	private InputStream openInput(final boolean packed) {
		try {
			InputStream istream = null;
			if (file == null) {
				if (packed) {
					// A LoadedFile is used directly as the stream; an empty result counts as
					// missing.
					final LoadedFile l = FileLoader.load(path, null, 10);
					if (l == null || l.isEmpty()) {
						throw new IOException("File not found \"" + path + "\"!");
					} else {
						istream = l;
					}
				} else {
					// Drops the first six characters of the path, so a "res:" path is expected to
					// carry exactly six prefix characters before the resource name.
					final String virtualPath = "/res/raw/" + path.substring(6);
					istream = this.getClass().getResourceAsStream(virtualPath);
				}
				if (istream == null) {
					throw new IllegalArgumentException(TextUtil
							.format(Strings.errorOpenFile + " (istream == null)", new String[] { path }));
				}
			} else {
				// With flag 1 set a missing file returns null, and processStream must accept a
				// null stream.
				if (!existsFile(path, file)) {
					if ((flags & 1) == 0) {
						throw new IllegalArgumentException(TextUtil.format(Strings.errorOpenFile
								+ " (!exists)", new String[] { path }));
					}
				} else {
					istream = file.openInputStream();
				}
			}
			return istream;
		} catch (final Throwable t) {
			// Rethrows checked exceptions unchanged without wrapping them.
			throw rethrow(t);
		}
	}

	/**
	 * Open the file in the task's mode, process the streams and close
	 * everything.
	 */
	public void execute() {
		try {
			InputStream istream = null;
			OutputStream ostream = null;
			try {
				// A path counts as packed only when it is not a res: path and contains ".pk"
				// anywhere, not just as an extension.
				final boolean packed = !path.startsWith("res:")
						&& path.indexOf(".pk") != -1;
				// Mode 3 always opens a connection, even for res: or packed paths; other modes
				// open one only for plain file paths.
				if (mode == 3 || (!path.startsWith("res:") && !packed)) {
					// Only the low 8 bits go to the connector, so 259, 515 and 1027 all open with
					// access 3 and the higher bits only choose the case below.
					file = FileConnector.open(path, this.mode & 255);
				}
				switch (mode) {
				case 1:
					// read
					istream = openInput(packed);
					break;
				case 3:
					// create, replacing an existing file
					if (file != null) {
						if (existsFile(path, file)) {
							try {
								file.delete();
							} catch (final Exception e) {
								System.out.println("Delete failed? " + e);
							}
						}
						file.create();
						ostream = file.openOutputStream();
					}
					break;
				case 259:
					// create only if missing
					if (file != null) {
						if (!existsFile(path, file)) {
							file.create();
							ostream = file.openOutputStream();
						} else {
							file.close();
							// The finally block still runs, so this connection is closed twice.
							return;
						}
					}
					break;
				case 515:
					// append
					if (file != null) {
						if (!existsFile(path, file)) {
							file.create();
							ostream = file.openOutputStream();
						} else {
							// Opening at the current size positions the stream at the end, so
							// writes append.
							ostream = file.openOutputStream(file.fileSize());
						}
					}
					break;
				case 1027:
					// read, then delete
					istream = openInput(packed);
					break;
				default:
					break;
				}

				// Runs even when both streams are null, e.g. in modes where no connection was
				// opened.
				processStream(istream, ostream, argument);
				// Marks the path as existing after every successful processStream, unless it was
				// read missing or is deleted after reading.
				cachePut(path.toLowerCase(), mode != 1027 && (mode != 1 || istream != null));
			} catch (final Exception e) {
				System.out.println("ERR " + path);
				e.printStackTrace();
				throw e;
			} finally {
				try {
					if (istream != null) {
						istream.close();
					}
					if (ostream != null) {
						// Flush before close so buffered output reaches the file before the
						// connection closes.
						ostream.flush();
						ostream.close();
					}
				} finally {
					if (file != null) {
						if (mode == 1027) {
							// Deletion happens only after the input stream is closed, and in a
							// finally block, so the file is deleted even if processing threw.
							file.delete();
						}
						// close the connection
						file.close();
					}
				}
			}
		} catch (final Throwable t) {
			throw rethrow(t);
		}

	}

	/**
	 * Check whether a file exists or not.
	 * 
	 * @param path
	 * @return
	 */
	public static boolean exists(final String path) {
		return existsFile(path, null);
	}

	/**
	 * Check whether a file exists. The result is cached.
	 * 
	 * @param path
	 *            the path
	 * @param conn
	 *            the connection (optional)
	 * @return true, if exists
	 */
	public static boolean existsFile(final String path, FileConnection conn) {
		boolean exists = false;
		// Keys are lower-cased, so paths differing only in case share one cache entry.
		final String key = path.toLowerCase();
		// The secondary table holds the newer entries, so it is asked first.
		Object o = secondaryCache.get(key);
		if (o == null) {
			o = primaryCache.get(key);
		}
		if (o == null) {
			final boolean createdConn = conn == null;
			try {
				if (createdConn) {
					conn = FileConnector.open(path);
				}
				exists = conn.exists();
			} catch (final Exception e) {
			} finally {
				// A connection passed in by the caller is never closed here.
				if (conn != null && createdConn) {
					try {
						conn.close();
					} catch (final Exception e) {
					}
				}
			}
			cachePut(key, exists);
		} else {
			exists = ((Boolean) o).booleanValue();
		}
		return exists;

	}

	/**
	 * Put existence into cache.
	 * 
	 * @param key
	 * @param exists
	 */
	private static void cachePut(final String key, final boolean exists) {
		// The first 300 puts go to the primary cache, the next 300 to the secondary, and the 601st
		// rotates the tables.
		if (cacheSize < 300) {
			cacheSize++;
			if (exists) {
				primaryCache.put(key, Boolean.TRUE);
			} else {
				primaryCache.put(key, Boolean.FALSE);
			}
		} else if (cacheSize < 600) {
			cacheSize++;
			if (exists) {
				secondaryCache.put(key, Boolean.TRUE);
			} else {
				secondaryCache.put(key, Boolean.FALSE);
			}
		} else {
			// Rotation resets the counter to 0, so the new primary already holding up to 300 old
			// entries plus this one is not counted.
			cacheSize = 0;
			primaryCache = secondaryCache;
			secondaryCache = new Hashtable(301);
			if (exists) {
				primaryCache.put(key, Boolean.TRUE);
			} else {
				primaryCache.put(key, Boolean.FALSE);
			}
		}
	}

	/**
	 * Delete if the entry exists (shortcut).
	 * 
	 * @param path
	 */
	public static void deleteIfExists(final String path) {
		try {
			if (FileTask.exists(path)) {
				delete(path);
			}
		} catch (final Exception ignored) {
		}
	}

	/**
	 * Delete the folder/file <code>path</code>.
	 * 
	 * @param path
	 *            the path
	 */
	public static void delete(final String path) {
		deleteFile(path, false);
	}

	/**
	 * Clear the cache.
	 */
	public static void clearCache() {
		// cacheSize is not reset here, so rotation timing continues from the old count.
		primaryCache.clear();
		secondaryCache.clear();
	}

	/**
	 * List files and folders in the provided path.
	 * 
	 * @param path
	 * @param sink
	 *            returns a List of Strings
	 * @throws IOException
	 */
	public static void listFiles(final String path, final PointList sink)
			throws IOException {
		final FileConnection conn = FileConnector.open(path);
		try {
			if (conn.exists()) {
				final Enumeration e = conn.list("*", true);
				if (e != null) {
					while (e.hasMoreElements()) {
						// Each entry is prefixed with the folder path so the sink receives full
						// paths.
						sink.add(TextUtil.ensureSlash(path) + (String) e.nextElement());
					}
				}
			}
		} finally {
			conn.close();
		}
	}

	/**
	 * Delete several files, optionally with a progress dialog.
	 * 
	 * @param paths
	 * @param progress
	 *            show progress dialog
	 */
	public static void deleteFiles(final String[] paths, final boolean progress) {
		try {
			DialogHost dp = null;
			if (progress) {
				dp = MainApp.getDisplay().getCurrent();
			}
			try {
				if (paths == null || paths.length == 0) {
					return;
				}
				final ProgressListener l = new ProgressListener();
				if (progress) {
					MessageDialogs
							.showProgress("Dateien", "Dateien l\u00f6schen", l);
					// Gives the progress dialog a moment to appear before deletion starts.
					Thread.sleep(500);
				}
				processed = 0;
				// The whole existence cache is emptied because deleted paths would otherwise still
				// report true.
				cacheSize = 0;
				FileTask.primaryCache.clear();
				FileTask.secondaryCache.clear();
				for (int i = 0, s = paths.length; i < s; i++) {
					// Null entries and paths of length 0 or 1 are skipped.
					if (paths[i] != null && paths[i].length() > 1) {
						// remove all subfolders...
						deleteRecursive(paths[i], true, l);
					}
				}
			} finally {
				if (dp != null) {
					// The dialog that was active before the progress dialog is restored, even
					// after an error.
					MainApp.getDisplay().show(dp);
				}
			}
		} catch (final Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Delete the folder/file <code>path</code>. IF the file is a folder,
	 * subfolders and files are deleted recursively.
	 * 
	 * @param path
	 *            the path
	 * @param progress
	 *            show progress dialog
	 */
	public static void deleteFile(final String path, final boolean progress) {
		deleteFiles(new String[] { path }, progress);
	}

	/**
	 * Create a nested folder path.
	 * 
	 * @param path
	 *            the path
	 */
	public static void makeDirs(final String path) {
		if (path != null && path.indexOf(':') != -1) {
			// Recursion stops at a path without ':', so the root part before it is never created.
			if (!exists(TextUtil.ensureSlash(path))) {
				makeDirs(getParentPath(path));
				createFile(TextUtil.ensureSlash(path));
			}
		}
	}

	/**
	 * 
	 * Delete recursively.
	 * 
	 * @param path
	 *            the path
	 * @param topOfTree
	 *            true at first, false after recursive call
	 * @param l
	 *            the progress listener
	 */
	private static void deleteRecursive(final String path,
			final boolean topOfTree, final ProgressListener l) {
		try {
			final FileConnection fc = FileConnector.open(path, FileConnector.READ_WRITE);
			try {
				// Only the top-level path must exist; missing children found during recursion are
				// deleted without this check.
				if (topOfTree && !fc.exists()) {
					throw new NavigationException(Strings.errorFileNotFound, path);
				}

				if (fc.isDirectory()) {
					final Enumeration e = fc.list("*", true);

					while (e.hasMoreElements()) {
						final String file = e.nextElement().toString();
						// Children are removed before the folder itself, since a directory is
						// deleted only after its contents.
						deleteRecursive(fc.getURL() + file, false, l);
					}
				}
				// After cancellation, folders already emptied stay in place, and the files inside
				// them are gone.
				if (l.cancelled) {
					// cancelled
					return;
				}
				fc.delete();
				// Progress is reported every 10th deleted entry.
				if (++processed % 10 == 0) {
					l.update(" gel\u00f6scht:" + processed);
				}
			} finally {
				if (fc != null) {
					fc.close();
				}
			}
		} catch (final Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Copy files.
	 * 
	 * @param source
	 * @param destination
	 * @param ignored
	 *            prefix of files to ignore
	 * @param progress
	 */
	public static void copyFiles(final String source,
			final String destination, final String ignored, // prefix of
																// files to
																// ignore
			final boolean progress) {
		try {
			try {
				if (source == null || source.length() == 0 || destination == null
						|| destination.length() == 0) {
					return;
				}
				final ProgressListener l = new ProgressListener();
				if (progress) {
					MessageDialogs.showProgress("Dateien", "Dateien kopieren", l);
				}
				final StringTokenizer st = new StringTokenizer(destination, "/");
				FileConnection fc = null;
				String path = "";

				// full destination path to be created
				while (st.hasMoreTokens()) {
					path += st.nextToken() + "/";
					if (!path.endsWith(":/")) {
						fc = FileConnector.open(path, FileConnector.READ_WRITE);
						if (!fc.exists()) {
							fc.mkdir();
						}
						fc.close();
					} else {
						path = path + "//";
					}
				}
				processed = 0;
				// copyRecursive reads through this buffer, so it must be set before the copy
				// starts.
				buf = new byte[4096];
				fc = FileConnector.open(source, FileConnector.READ);
				final FileConnection destConn = FileConnector.open(destination,
						FileConnector.READ_WRITE);
				copyRecursive(fc, destConn, ignored, l);
				fc.close();
				destConn.close();
			} finally {
				FileTask.buf = null;
			}
		} catch (final Throwable t) {
			throw rethrow(t);
		}

	}

	/**
	 * Copy recursive.
	 * 
	 * @param source
	 *            the source
	 * @param destination
	 *            the destination
	 * @param prefix
	 *            prefix of files to ignore
	 * @param l
	 *            the progress listener
	 */
	private static void copyRecursive(final FileConnection source,
			final FileConnection destination, final String prefix,
			final ProgressListener l) {
		try {
			long length = 0;
			long percent = 0;
			boolean yell = false;
			if (l.cancelled) {
				return;
			}
			if (!source.exists()) {
				throw new IOException("copyFiles: Can not find source: "
						+ source.getPath() + ".");
			}
			if (!source.canRead()) {
				throw new IOException("copyFiles: No right to source: "
						+ source.getPath() + ".");
			}
			if (source.isDirectory()) {
				if (!destination.exists()) {
					destination.mkdir();
				}
				final Enumeration e = source.list("*", true);
				while (e.hasMoreElements()) {
					// Names are lower-cased only for the prefix check; copies keep their names.
					final String file = e.nextElement().toString();
					if (prefix != null && file.toLowerCase().startsWith(prefix)) {
						/** ignore all files starting with the prefix. */
						continue;
					}
					final FileConnection newDestination = FileConnector.open(destination
							.getURL() + file, FileConnector.READ_WRITE);
					final FileConnection newSource = FileConnector.open(source.getURL()
							+ file, FileConnector.READ);
					copyRecursive(newSource, newDestination, prefix, l);
					newSource.close();
					newDestination.close();
				}
			} else {
				InputStream in = null;
				OutputStream out = null;
				try {
					if (destination.exists()) {
						destination.delete();
					}
					destination.create();
					in = source.openInputStream();
					out = destination.openOutputStream();
					int b = 0;
					length = source.fileSize();
					// Percent progress is shown only for files of at least 1000000 bytes.
					yell = length >= 1000000L;
					// Progress steps are one tenth of the file; for 5000000 bytes a step is 500000
					// bytes, giving 0%, 10%, ... updates.
					final long limit = length / 10;
					length = 0;
					percent = 0;
					while ((b = in.read(buf)) >= 0) {
						if (l.cancelled) {
							break;
						}
						if (b > 0) {
							out.write(buf, 0, b);
						}
						if (yell) {
							// Compares the count before this read is added, so each update reports
							// the previous step.
							if (length > percent * limit) {
								l.update(" kopiert:" + processed + "("
										+ (percent * 10) + "%)");
								percent++;
							}
							length += b;
						}
					}
					processed++;
					if (l != null) {
						if (processed % 10 == 0) {
							l.update(" kopiert:" + processed);
						}
					}
				} catch (final IOException ioex) {
					// The original IOException is replaced by one naming both URLs, and its cause
					// is lost.
					throw new IOException("copyFiles: Unable to copy file: "
							+ source.getURL() + " to " + destination.getURL());
				} finally {
					if (out != null) {
						try {
							out.flush();
							out.close();
						} catch (final Exception ignored) {
						}
					}
					if (in != null) {
						try {
							in.close();
						} catch (final Exception ignored) {
						}
					}
					// Both connections are closed here for files; directory connections are left
					// open by this method.
					if (destination != null) {
						try {
							destination.close();
						} catch (final Exception ignored) {
						}
					}
					if (source != null) {
						try {
							source.close();
						} catch (final Exception ignored) {
						}
					}
				}
			}
		} catch (final Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Return the file name: the part after the last '/', ignoring one
	 * trailing '/'.
	 * 
	 * @param path
	 *            URL or local file path search the last '/' and remove
	 *            everything before, or return the string if no '/' was found
	 * @return the file name
	 */
	public static String getFileName(String path) {
		/**
		 * remove a trailing directory separator.
		 */
		if (path.endsWith("/")) {
			// Only one trailing '/' is removed; "a/b//" yields "".
			path = path.substring(0, path.length() - 1);
		}
		int index = path.lastIndexOf('/');
		if (index >= 0) {
			// With no '/' the whole string is returned as the name.
			path = path.substring(index + 1);
		}
		return path;
	}

	/**
	 * Return the path without the file name (and without the last '/').
	 * 
	 * @param path
	 *            the path
	 * @return the string
	 */
	public static String getParentPath(final String path) {
		int index = path.lastIndexOf('/');
		if (index < 0) {
			return "";
		}
		// "a/b/c.txt" gives "a/b"; a path ending in '/' gives itself without that slash.
		return path.substring(0, index);
	}

	/**
	 * Strip extension.
	 * 
	 * @param path
	 * @return
	 */
	public static String removeExtension(final String path) {
		String basename = path;
		if (path != null) {
			// The last '.' anywhere counts, so "dir.v2/file" yields "dir".
			final int index = path.lastIndexOf('.');
			if (index >= 0) {
				basename = path.substring(0, index);
			}
		}
		return basename;
	}

	/**
	 * Return the extension including the '.'.
	 * 
	 * @param path
	 * @return "" if no extension
	 */
	public static String getExtension(final String path) {
		String ext = path;
		// A null path returns null, not "".
		if (path != null) {
			final int index = ext.lastIndexOf('.');
			if (index >= 0) {
				ext = path.substring(index);
			} else {
				ext = "";
			}
		}
		return ext;
	}

	/**
	 * Return the basename of a file URL (without extension).
	 * 
	 * @param path
	 * @return
	 */
	public static String getBaseName(String path) {
		path = getFileName(path);
		return removeExtension(path);
	}

	/**
	 * Create a file.
	 * 
	 * @param path
	 * @return false if exists
	 */
	public static boolean createFile(String path) {
		try {
			boolean created = false;
			if (!exists(path)) {
				FileConnection conn = null;
				try {
					conn = FileConnector.open(path, FileConnector.READ_WRITE);
					// An existing folder is left alone; anything else gets mkdir, which is why
					// makeDirs passes paths with a trailing slash.
					if (existsFile(path, conn) && conn.isDirectory()) {
						// already a folder
					} else {
						conn.mkdir();
						/**
						 * Update existence cache.
						 */
						cachePut(path.toLowerCase(), true);
						created = true;
					}
				} finally {
					if (conn != null) {
						conn.close();
					}
				}
			}
			return created;
		} catch (final Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Join a parent path to a relative path: example "abc/" and "/def" joins to
	 * "abc/def", handling slashes.
	 * 
	 * @param parent
	 * @param relative
	 * @return
	 */
	public static String joinPath(final String parent, String relative) {
		if (relative.startsWith("/")) {
			relative = relative.substring(1);
		}
		if (parent.endsWith("/")) {
			return parent + relative;
		} else {
			return parent + "/" + relative;
		}
	}

	/**
	 * Rename to.
	 * 
	 * @param old
	 *            the old path
	 * @param newfilename
	 *            the new name
	 */
	public static void renameTo(final String old, final String newfilename) {
		try {
			// The whole cache is cleared because the old path would otherwise still report that it
			// exists.
			clearCache();
			final FileConnection src = FileConnector.open(old, FileConnector.READ_WRITE);
			try {
				if (!src.exists()) {
					throw new NavigationException(Strings.errorNotExist, old);
				}
				src.rename(newfilename);
				src.getPath();
			} finally {
				if (src != null) {
					src.close();
				}
			}
		} catch (final Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Copy file to.
	 * 
	 * @param path
	 *            the path
	 * @param dest
	 *            the dest
	 */
	public static void copyFileTo(final String path, final String dest) {
		// Reads the source in mode 1; CopyStreamTask then writes it to dest, replacing any
		// existing file.
		new CopyFileTask(path, dest).execute();
	}

	/**
	 * List sorted.
	 * 
	 * @param conn
	 *            the conn
	 * @param prefix
	 *            the prefix
	 * @param query
	 *            the query
	 * @param cmp
	 *            the sort order
	 * @return the object[]
	 */
	public static Object[] listSorted(final FileConnection conn,
			final String prefix, final boolean query, final Comparator cmp) {
		final Enumeration q = conn.list(prefix, query);
		final PointList l = new PointList();
		while (q.hasMoreElements()) {
			l.add(q.nextElement());
		}
		l.trimToSize();
		final Object[] array = l.toArray();
		final Object[] ref = new Object[array.length];
		// Sorted results go into ref, leaving array in list order.
		Geometry.sort(array, ref, 0, cmp);
		return ref;
	}

	/**
	 * @param path
	 * @return
	 */
	public static byte[] readAllBytes(String path) {
		final ByteArrayOutputStream ostream = new ByteArrayOutputStream();
		new ReadBytesTask(path, ostream).execute();
		return ostream.toByteArray();
	}

	/**
	 * Read all lines from the provided path.
	 * @param path
	 * @param maxLines
	 * @return
	 */
	public static Vector readLines(final String path,
			final int maxLines) {
		Vector vLines = new Vector();
		// The skip offset allows about 150 characters per wanted line; a maxLines of 0 reads
		// the whole file.
		new ReadLinesTask(path, maxLines > 0 ? maxLines * 150 : -1 /* Zeilenlänge */, vLines,
				maxLines).execute();
		return vLines;
	}

	/**
	 * Throw any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
		throw (T) t;
	}

}
