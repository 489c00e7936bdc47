/*
 * Supplies this tab's content by asking the owning TopicTypeActivity to build its event tab each
 * time createView is called.
 */
package com.jalletia.qmtj;

import android.view.View;

import com.jalletia.util.TabHostView;

/**
 * 为TabHostView提供活动Tab的内容
 */
class EventTabViewProvider implements TabHostView.ViewProvider {

	final TopicTypeActivity owner;

	/**
	 * 获得Provider的实例
	 */
	EventTabViewProvider(TopicTypeActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public View createView() {
		return owner.createEventTab();
	}

}
