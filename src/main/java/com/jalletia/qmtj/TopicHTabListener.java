package com.jalletia.qmtj;

import android.view.View;

import com.jalletia.qmtj.topic.YYBTopicListAdapter;
import com.jalletia.util.MyTabHost;

class TopicHTabListener implements MyTabHost.TabSelectedListener {

	final TopicTypeActivity owner;
	private final YYBTopicListAdapter topicTab;
	private final String tag;

	/**
	 * 获得Listener的实例
	 */
	TopicHTabListener(TopicTypeActivity owner, YYBTopicListAdapter hTab, String tag) {
		this.owner = owner;
		this.topicTab = hTab;
		this.tag = tag;
	}
	
	@Override
	public void onTabSelected(View tabContent, int tabIndex, boolean doubleTap) {
		// Only a double tap reloads; a single tap leaves the list as it is. tag is passed straight
		// to loadUrl as the address.
		if (doubleTap) {
			topicTab.loadUrl(tag);
		}
	}

}
