/*
 * ClearCacheThread calls onComplete on its worker thread; posting this to the main looper makes
 * run, and so the callback, happen on the UI thread.
 */
package com.jalletia.util;

import android.os.Handler;
import android.os.Looper;

/** Hands the end of a cache clear to the main thread; a null callback is skipped. */
class CallbackWrapper implements Runnable {
	final MyCacheManager.CacheCallback callback;

	CallbackWrapper(MyCacheManager.CacheCallback callback) {
		this.callback = callback;
	}

	void onComplete() {
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(this);
		}
	}

	@Override
	public void run() {
		callback.onComplete();
	}
}
