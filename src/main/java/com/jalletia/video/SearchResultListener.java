/*
 * Handles a tapped result. When saveMode is on and searchEnabled is off, the item is appended to
 * savedItems and a toast is shown; otherwise APVideoActivity opens its url. An item can be
 * appended twice, and saving then skips the duplicate.
 */
package com.jalletia.video;

import com.jalletia.util.ToastUtils;
import com.jalletia.video.VideoResult.VideoResultItem;

/** While collecting, a tapped result is collected; otherwise it plays. */
class SearchResultListener implements VideoList.ResultListener {
	final VideoSearchView view;

	SearchResultListener(VideoSearchView view) {
		this.view = view;
	}

	@Override
	public void onResult(VideoResultItem item) {
		if (view.saveMode && !view.searchEnabled) {
			view.savedItems.add(item);
			ToastUtils.show(view.getContext(), "已收集：" + item.title);
		} else {
			APVideoActivity.start(view.getContext(), APVideoActivity.class, item.url);
		}
	}
}
