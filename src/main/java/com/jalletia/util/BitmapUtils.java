/*
 * Writes JPEG at quality 90 and replaces any file of the same name; open and write errors reach
 * the caller as IOException.
 */
package com.jalletia.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import android.graphics.Bitmap;

/**
 * Bitmap file helpers.
 */
public class BitmapUtils {

	/** Writes bitmap as a JPEG file dir/fileName, creating dir. */
	public static File saveBitmap(String dir, String fileName, Bitmap bitmap) throws IOException {
		File folder = new File(dir);
		folder.mkdirs();
		File file = new File(folder, fileName);
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			// Closed in finally so the stream is released even when compress throws.
			out.close();
		}
		return file;
	}
}
