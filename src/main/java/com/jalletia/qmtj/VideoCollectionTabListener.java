package com.jalletia.qmtj;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.video_topic.SKZhuanJiListActivity;

class VideoCollectionTabListener implements MyTabHost.TabSelectedListener {

	final VideoTypeActivity owner;

	/**
	 * 获得Listener的实例
	 */
	VideoCollectionTabListener(VideoTypeActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTabSelected(View tabContent, int tabIndex, boolean doubleTap) {
		// tabContent must be a ZhuanJiGridView or the cast throws. A double tap reloads albums
		// with fixed arguments.
		if (doubleTap) {
			((SKZhuanJiListActivity.ZhuanJiGridView) tabContent).loadAlbums("全民突击", 2);
		}
	}

}
