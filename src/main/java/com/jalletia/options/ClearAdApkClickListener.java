/*
 * Serves as both the tap handler and the cache callback for the ad-apk row.
 */
package com.jalletia.options;

import android.view.View;

import com.jalletia.activity.MyActivity;
import com.jalletia.options.OptionsPage.OptionItemView;
import com.jalletia.util.MyCacheManager;

/**
 * Deletes the apks that ads downloaded, then shows the new size.
 */
class ClearAdApkClickListener implements View.OnClickListener, MyCacheManager.CacheCallback {
	private final MyActivity activity;
	private final OptionItemView item;

	ClearAdApkClickListener(MyActivity activity, OptionItemView item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Clearing runs asynchronously, and this object receives onComplete when it is done.
		MyCacheManager.clearCacheAsync(activity, this, MyCacheManager.CacheType.CAHCE_AD);
	}

	@Override
	public void onComplete() {
		// Runs after clearing, so the row shows the size after deletion.
		OptionsSettings.showAdApkSize(item);
	}
}
