/*
 * Writes every collected result to VideoSaveStore, then shows a confirmation toast.
 * VideoSaveStore.save skips items that are already saved. The collection is emptied afterwards, so
 * a second tap saves nothing again.
 */
package com.jalletia.video;

import android.view.View;

import com.jalletia.util.R;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;
import com.jalletia.video.VideoResult.VideoResultItem;

/** "保存" keeps the collected results as saved videos. */
class SaveClickListener implements View.OnClickListener {
	final VideoSearchView view;

	SaveClickListener(VideoSearchView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		for (VideoResultItem item : view.savedItems) {
			VideoSaveStore.save(item);
		}
		view.savedItems.clear();
		ToastUtils.show(view.getContext(), UiUtils.getString(R.string.save_ok));
	}
}
