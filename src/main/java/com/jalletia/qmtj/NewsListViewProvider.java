/*
 * Serves TabHostView with its tab content. Each createView call returns a new
 * YBYBSTopicListAdapter built on the owning TopicTypeActivity, which is itself the view.
 */
package com.jalletia.qmtj;

import android.view.View;

import com.jalletia.qmtj.topic.YBYBSTopicListAdapter;
import com.jalletia.util.TabHostView;

/**
 * 为TabHostView提供新闻列表
 */
class NewsListViewProvider implements TabHostView.ViewProvider {

	/**
	 * Serves as the context for every list that is created.
	 */
	final TopicTypeActivity owner;

	/**
	 * 获得Provider的实例
	 */
	NewsListViewProvider(TopicTypeActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public View createView() {
		// Each call creates a new list and points it at the fixed news page before returning it.
		YBYBSTopicListAdapter result = new YBYBSTopicListAdapter(owner);
		result.loadUrl("http://www.18183.com/qmfk/news/");
		return result;
	}

}
