/*
 * On a double tap, casts the tab's content view to a VideoTopicLoader and reloads it from a fixed
 * tag address; content of any other type makes the cast throw.
 */
package com.jalletia.qmtj;

import android.view.View;

import com.jalletia.qmtj.video_topic.RWTVideoTopicListActivity;
import com.jalletia.util.MyTabHost;

class VideoTopicTabListener implements MyTabHost.TabSelectedListener {

	final VideoTypeActivity owner;

	/**
	 * 获得Listener的实例
	 */
	VideoTopicTabListener(VideoTypeActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTabSelected(View tabContent, int tabIndex, boolean doubleTap) {
		if (doubleTap) {
			((RWTVideoTopicListActivity.VideoTopicLoader) tabContent).loadUrl("http://qmtj.appgame.com/tag/%E7%B2%BE%E5%BD%A9%E9%9B%86%E9%94%A6");
		}
	}

}
