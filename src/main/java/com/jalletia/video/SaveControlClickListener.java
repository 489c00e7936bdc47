/*
 * Flips the view's searchEnabled flag, drops any collected results on each flip, and relabels the
 * control button to match the new state.
 */
package com.jalletia.video;

import android.view.View;

/** "收集" starts collecting tapped results; tapped again it stops. */
class SaveControlClickListener implements View.OnClickListener {
	final VideoSearchView view;

	SaveControlClickListener(VideoSearchView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.searchEnabled = !view.searchEnabled;
		view.savedItems.clear();
		view.controlButton.setText(view.searchEnabled ? "收集" : "取消");
	}
}
