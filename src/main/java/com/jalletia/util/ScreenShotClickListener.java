package com.jalletia.util;

import android.view.View;

/**
 * Opens the tapped screenshot in the image viewer, with the others to swipe through.
 */
class ScreenShotClickListener implements View.OnClickListener {
	final AppDetailInfoActivity.DetailInfoView owner;
	final AppMainInfoView.AppInfo info;
	final int index;

	ScreenShotClickListener(AppDetailInfoActivity.DetailInfoView owner, AppMainInfoView.AppInfo info, int index) {
		this.owner = owner;
		this.info = info;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		owner.imageViewer.setMode(1);
		owner.imageViewer.setImages(info.screenshots, index);
		owner.imageViewer.show();
	}
}
