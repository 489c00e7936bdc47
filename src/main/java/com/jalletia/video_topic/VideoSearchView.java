/*
 * A search container that sends its queries to a SKVideoTopicListActivity.SearchListView, and can
 * put a stored word in front of each query.
 */
package com.jalletia.video_topic;

import android.content.Context;

import com.jalletia.util.MyEditText;
import com.jalletia.util.StringUtils;

public class VideoSearchView extends MyEditText.EditTextContainer {
	
	String prefix = "";
	SKVideoTopicListActivity.SearchListView searchAdapter;

	public VideoSearchView(Context context, boolean showFooter) {
		super(context);
		if (showFooter) {
			setFooterMode();
		}
		searchAdapter = new SKVideoTopicListActivity.SearchListView(getContext());
		showWithCallback("视频搜索", searchAdapter, new VideoSearchActionListener(this));
	}
	
	public void search(String content) {
		// Uses the prefix last given to setPrefix, which starts out empty.
		searchWithPrefix(prefix, content);
	}
	
	public void searchWithPrefix(String prefix, String content) {
		// With prefix "abc" and content "x" the query becomes "abc x"; an empty prefix leaves the
		// content unchanged.
		if (!StringUtils.isEmpty(prefix)) {
			content = String.format("%s %s", prefix, content);
		}
		searchAdapter.setQuery(content);
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	
}
