// Stand-in for the Umeng community SDK (not the real SDK): shows images, scaled down and cached.
// Images on the device (paths or file:// addresses) show at once; web images load on a thread.
package com.umeng.comm.core.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.umeng.comm.core.imageloader.cache.ImageCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class UMImageLoader {
	public interface ImageLoadingListener {
		void onLoadingStarted(String uri, View view);

		void onLoadingFailed(String uri, View view);

		void onLoadingComplete(String uri, View view, Bitmap bitmap);
	}

	/** Longest side of a decoded image, in pixels. */
	private static final int MAX_SIZE = 720;

	public void reset() {
		ImageCache.getInstance().clearLruCache();
	}

	/**
	 * This stub never reads option.mLoadingResId, so a web image that is still downloading leaves
	 * the view showing its previous picture; the SDK's loader shows that loading image during the
	 * download.
	 */
	public void displayImage(String uri, ImageView view, ImgDisplayOption option, ImageLoadingListener listener) {
		view.setTag(uri);
		if (listener != null) {
			listener.onLoadingStarted(uri, view);
		}
		if (uri != null && uri.startsWith("http") && ImageCache.getInstance().get(uri) == null) {
			fetch(uri, view, option, listener);
			return;
		}
		show(uri, view, option, listener, load(uri));
	}

	private void show(String uri, ImageView view, ImgDisplayOption option, ImageLoadingListener listener, Bitmap bitmap) {
		if (bitmap == null) {
			if (option != null && option.mLoadFailedResId != 0) {
				view.setImageResource(option.mLoadFailedResId);
			}
			if (listener != null) {
				listener.onLoadingFailed(uri, view);
			}
		} else {
			view.setImageBitmap(bitmap);
			if (listener != null) {
				listener.onLoadingComplete(uri, view, bitmap);
			}
		}
	}

	/** Downloads into a temporary file, then shows it if the view still wants this image. */
	private void fetch(final String uri, final ImageView view, final ImgDisplayOption option,
			final ImageLoadingListener listener) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			Bitmap bitmap = null;
			try {
				File tmp = File.createTempFile("umeng_comm", ".img");
				InputStream in = new URL(uri).openStream();
				OutputStream out = new FileOutputStream(tmp);
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0; ) {
					out.write(buf, 0, n);
				}
				in.close();
				out.close();
				bitmap = decode(tmp.getPath());
				tmp.delete();
			} catch (Exception e) {
				bitmap = null;
			}
			final Bitmap loaded = bitmap;
			main.post(() -> {
				// Otherwise the view shows another image by now.
				if (uri.equals(view.getTag())) {
					if (loaded != null) {
						ImageCache.getInstance().put(uri, loaded);
					}
					show(uri, view, option, listener, loaded);
				}
			});
		}).start();
	}

	private Bitmap load(String uri) {
		if (uri == null || uri.length() == 0) {
			return null;
		}
		Bitmap bitmap = ImageCache.getInstance().get(uri);
		if (bitmap == null) {
			bitmap = decode(uri.startsWith("file:") ? Uri.parse(uri).getPath() : uri);
			if (bitmap != null) {
				ImageCache.getInstance().put(uri, bitmap);
			}
		}
		return bitmap;
	}

	private static Bitmap decode(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = 1;
		while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > MAX_SIZE) {
			opts.inSampleSize *= 2;
		}
		return BitmapFactory.decodeFile(path, opts);
	}
}
