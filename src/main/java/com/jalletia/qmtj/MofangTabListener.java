/*
 * On a double tap, reloads the topic list from a fixed site path with this tab's pathSuffix
 * appended, so the suffix given at construction picks which page loads. A single tap changes
 * nothing.
 */
package com.jalletia.qmtj;

import android.view.View;

import com.jalletia.qmtj.topic.MFTopicListAdapter;
import com.jalletia.util.MyTabHost;

class MofangTabListener implements MyTabHost.TabSelectedListener {

	final TopicTypeActivity owner;
	private final MFTopicListAdapter topicList;
	private final String pathSuffix;

	/**
	 * 获得Listener的实例
	 */
	MofangTabListener(TopicTypeActivity owner, MFTopicListAdapter topicList, String pathSuffix) {
		this.owner = owner;
		this.topicList = topicList;
		this.pathSuffix = pathSuffix;
	}
	
	@Override
	public void onTabSelected(View tabContent, int tabIndex, boolean doubleTap) {
		if (doubleTap) {
			topicList.loadUrl("http://www.mofang.com/qmtj/" + pathSuffix);
		}
	}

}
