/*
 * Saves or removes the current topic in local storage when the save toggle changes, and confirms
 * the result with a toast.
 */
package com.jalletia.topic;

import android.content.Context;

import com.jalletia.util.R;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;

class SaveToggleItem extends TopicSaveItem {
	SaveToggleItem(TopicContentActivity.TopicPageView contentHolder, Context context) {
		super(context);
		this.contentHolder = contentHolder;
	}

	final TopicContentActivity.TopicPageView contentHolder;

	@Override
	public void onSaveToggled(boolean selected) {
		// Before the topic's data has loaded there is nothing to save, so the toggle does nothing.
		if (contentHolder.activity.topicData != null) {
			// The topic id is written into the author field before both save and remove.
			contentHolder.activity.topicData.author = contentHolder.activity.topicId;

			if (selected) {
				TopicSaveManager.save(contentHolder.activity.topicData);
				ToastUtils.show(contentHolder.activity, UiUtils.getString(R.string.save_ok));
			} else {
				TopicSaveManager.remove(contentHolder.activity.topicData);
				ToastUtils.show(contentHolder.activity, UiUtils.getString(R.string.unsave_ok));
			}
		}
	}
}
