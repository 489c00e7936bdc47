package com.jalletia.qmtj;

import android.view.View;

import com.jalletia.topic.SavedTopicListActivity;
import com.jalletia.util.TabHostView;

/**
 * 为TabHostView提供SavedTopic
 */
class SavedTopicViewProvider implements TabHostView.ViewProvider {

	final TopicTypeActivity owner;
	SavedTopicListActivity.SavedTopicList list;

	/**
	 * 获得Provider的实例
	 */
	SavedTopicViewProvider(TopicTypeActivity owner) {
		this.owner = owner;
		owner.savedTopics = this;
	}
	
	@Override
	public View createView() {
		// Each call creates a new list, and reload fills it before the tab host receives it.
		SavedTopicListActivity.SavedTopicList views = new SavedTopicListActivity.SavedTopicList(owner);
		views.reload();
		list = views;
		
		return views;
	}

	/** Reloads the list, so saves and unsaves made on other pages show up. */
	@Override
	public void onShownAgain() {
		if (list != null) {
			list.reload();
		}
	}

}
