// Stand-in for the Umeng community SDK (not the real SDK): "uploads" images by copying them into the
// app's files, where they stay.
package com.umeng.comm.core.image;

import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.impl.CommunityFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageUploader {
	/** One item per path copied; an unreadable path is left out. Runs on a worker thread. */
	public List<ImageItem> upload(List<String> localPaths) {
		List<ImageItem> items = new ArrayList<ImageItem>();
		File dir = new File(CommunityFactory.getFilesDir(), "umeng_comm_images");
		dir.mkdirs();
		for (String path : localPaths) {
			File src = new File(path);
			File dest = new File(dir, System.currentTimeMillis() + "_" + items.size() + "_" + src.getName());
			try {
				InputStream in = new FileInputStream(src);
				OutputStream out = new FileOutputStream(dest);
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0; ) {
					out.write(buf, 0, n);
				}
				in.close();
				out.close();
				String url = dest.getAbsolutePath();
				items.add(new ImageItem(url, url, url));
			} catch (Exception e) {
				dest.delete();
			}
		}
		return items;
	}
}
