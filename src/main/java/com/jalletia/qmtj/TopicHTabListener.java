package com.jalletia.qmtj;

import android.view.View;

import com.jalletia.qmtj.topic.YYBTopicListAdapter;
import com.jalletia.util.MyTabHost;

class TopicHTabListener implements MyTabHost.TabSelectedListener {

	final TopicTypeActivity owner;
	private final YYBTopicListAdapter topicTab;
	private final String url;

	/**
	 * 获得Listener的实例
	 */
	TopicHTabListener(TopicTypeActivity owner, YYBTopicListAdapter topicTab, String url) {
		this.owner = owner;
		this.topicTab = topicTab;
		this.url = url;
	}
	
	@Override
	public void onTabSelected(View tabContent, int tabIndex, boolean doubleTap) {
		// Only a double tap reloads; a single tap leaves the list as it is.
		if (doubleTap) {
			topicTab.loadUrl(url);
		}
	}

}
