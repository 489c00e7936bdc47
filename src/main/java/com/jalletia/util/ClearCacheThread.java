/*
 * Runs MyCacheManager.clearCache off the main thread, then signals the wrapper, which posts the
 * callback to the UI thread; the wrapper itself must not be null.
 */
package com.jalletia.util;

import android.content.Context;

class ClearCacheThread extends Thread {
	final Context context;
	final MyCacheManager.CacheType cacheType;
	final CallbackWrapper callback;

	ClearCacheThread(Context context, MyCacheManager.CacheType cacheType, CallbackWrapper callback) {
		this.context = context;
		this.cacheType = cacheType;
		this.callback = callback;
	}

	@Override
	public void run() {
		MyCacheManager.clearCache(context, cacheType);
		callback.onComplete();
	}
}
