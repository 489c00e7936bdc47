// Stand-in for the Umeng community SDK (not the real SDK): the in-memory cache of decoded images.
package com.umeng.comm.core.imageloader.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class ImageCache {
	private static final ImageCache instance = new ImageCache();
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	public static ImageCache getInstance() {
		return instance;
	}

	public Bitmap get(String key) {
		return cache.get(key);
	}

	public void put(String key, Bitmap bitmap) {
		cache.put(key, bitmap);
	}

	public void clearLruCache() {
		cache.evictAll();
	}
}
