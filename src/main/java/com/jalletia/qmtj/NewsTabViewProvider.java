/*
 * Supplies this tab's content by asking the owning TopicTypeActivity to build its news tab each
 * time createView is called.
 */
package com.jalletia.qmtj;

import android.view.View;

import com.jalletia.util.TabHostView;

/**
 * 为TabHostView提供新闻Tab的内容
 */
class NewsTabViewProvider implements TabHostView.ViewProvider {

	final TopicTypeActivity owner;

	/**
	 * 获得Provider的实例
	 */
	NewsTabViewProvider(TopicTypeActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public View createView() {
		return owner.createNewsTab();
	}

}
