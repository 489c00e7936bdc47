package com.jalletia.qmtj;

import android.view.View;

import com.jalletia.qmtj.topic.YBYBSTopicListAdapter;
import com.jalletia.util.MyTabHost;

class TopicFTabListener implements MyTabHost.TabSelectedListener {

	final TopicTypeActivity owner;
	private final YBYBSTopicListAdapter topicTab;
	private final String tag;

	/**
	 * 获得Listener的实例
	 */
	TopicFTabListener(TopicTypeActivity owner, YBYBSTopicListAdapter fTab, String tag) {
		this.owner = owner;
		this.topicTab = fTab;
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
