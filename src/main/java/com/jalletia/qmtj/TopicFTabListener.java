package com.jalletia.qmtj;

import android.view.View;

import com.jalletia.qmtj.topic.YBYBSTopicListAdapter;
import com.jalletia.util.MyTabHost;

class TopicFTabListener implements MyTabHost.TabSelectedListener {

	final TopicTypeActivity owner;
	private final YBYBSTopicListAdapter topicTab;
	private final String url;

	/**
	 * 获得Listener的实例
	 */
	TopicFTabListener(TopicTypeActivity owner, YBYBSTopicListAdapter topicTab, String url) {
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
