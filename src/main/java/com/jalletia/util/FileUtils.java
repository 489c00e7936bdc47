/*
 * Static path helpers for deletion, copying through one shared stream copier, and size reporting.
 * The copy entry points log failures and turn them into false, while rename passes its result
 * straight back.
 */
package com.jalletia.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

import android.content.Context;

/**
 * File helpers.
 */
public class FileUtils {

	/** Called by forEachFile for each entry of a directory. */
	public interface FileVisitor {
		void visit(File file);
	}

	/**
	 * A null path counts as absent instead of throwing.
	 */
	public static boolean fileExists(String path) {
		return path != null && new File(path).exists();
	}

	/** Deletes a file, or a directory with all it holds. */
	public static void deletePath(String path) {
		deleteFile(new File(path));
	}

	/**
	 * listFiles is null for a plain file, so the recursion stops there; children go first because
	 * a directory must be empty before it can be deleted.
	 */
	private static void deleteFile(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		f.delete();
	}

	public static boolean renameFile(String from, String to) {
		return new File(from).renameTo(new File(to));
	}

	public static boolean copyFile(String from, String to) {
		try {
			// A missing source surfaces as FileNotFoundException, which is an IOException, so it
			// also returns false.
			return copy(new FileInputStream(from), to);
		} catch (IOException e) {
			UiUtils.logError("copy " + from, e);
			return false;
		}
	}

	/** Copies an asset to dest, creating its directory. */
	public static boolean copyAssetDatabase(Context context, String assetPath, String dest) {
		try {
			return copy(context.getAssets().open(assetPath), dest);
		} catch (IOException e) {
			UiUtils.logError("copy asset " + assetPath, e);
			return false;
		}
	}

	/**
	 * Makes the parent directory first so a new dest path works, always closes both streams, and
	 * either returns true or throws.
	 */
	private static boolean copy(InputStream in, String dest) throws IOException {
		File parent = new File(dest).getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		OutputStream out = new FileOutputStream(dest);
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
			out.close();
		}
		return true;
	}

	public static InputStream openRawStream(int rawId) {
		return UiUtils.getContext().getResources().openRawResource(rawId);
	}

	/** The app's directory on external storage (internal files dir when there is none). */
	public static String getAppDirectoryName(Context context) {
		File dir = context.getExternalFilesDir(null);
		// Falls back to the internal files dir when external storage is unavailable.
		return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
	}

	/** Visits each entry directly in dir. */
	public static void forEachFile(String dir, FileVisitor visitor) {
		// Not recursive; a missing or unreadable dir gives a null listing and no visits.
		File[] files = new File(dir).listFiles();
		if (files != null) {
			for (File f : files) {
				visitor.visit(f);
			}
		}
	}

	/** Size of a file, or of a directory's files (only those directly in it when topOnly). */
	public static long getFileSize(File f, boolean topOnly) {
		File[] children = f.listFiles();
		if (children == null) {
			return f.length();
		}
		long size = 0;
		for (File child : children) {
			// E.g. a dir holding a 100-byte file and a subdir with 50 bytes gives 100 with topOnly
			// and 150 without.
			size += topOnly && child.isDirectory() ? 0 : getFileSize(child, topOnly);
		}
		return size;
	}

	public static String formatFileSize(long size) {
		DecimalFormat format = new DecimalFormat("0.00");
		// E.g. 1023 gives "1023B", 1536 gives "1.50KB" and 1048576 gives "1.00MB".
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return format.format(size / 1024.0) + "KB";
		} else if (size < 1024L * 1024 * 1024) {
			return format.format(size / 1048576.0) + "MB";
		}
		return format.format(size / 1073741824.0) + "GB";
	}
}
