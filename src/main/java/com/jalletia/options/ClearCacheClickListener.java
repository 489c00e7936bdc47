/*
 * Serves as both the tap handler and the completion callback for the cache row, clearing the
 * CACHE_OTHER type.
 */
package com.jalletia.options;

import android.view.View;

import com.jalletia.activity.MyActivity;
import com.jalletia.options.OptionsPage.OptionItemView;
import com.jalletia.util.MyCacheManager;

/**
 * Clears the page and file cache in the background, then shows the new size.
 */
class ClearCacheClickListener implements View.OnClickListener, MyCacheManager.CacheCallback {
	private final MyActivity activity;
	private final OptionItemView item;

	ClearCacheClickListener(MyActivity activity, OptionItemView item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Starts the asynchronous clear with this object as the callback.
		MyCacheManager.clearCacheAsync(activity, this, MyCacheManager.CacheType.CACHE_OTHER);
	}

	@Override
	public void onComplete() {
		// Reads the size again for the same cache type after clearing, so the row shows the new
		// value.
		OptionsSettings.showCacheSize(item, MyCacheManager.CacheType.CACHE_OTHER);
	}
}
