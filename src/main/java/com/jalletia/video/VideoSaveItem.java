/*
 * Save toggle for one video result. bindItem records the item and shows whether VideoSaveStore
 * already holds it. Each toggle then saves the item to the store or removes it, and shows a
 * matching toast.
 */
package com.jalletia.video;

import android.content.Context;
import android.util.AttributeSet;

import com.jalletia.topic.TopicSaveItem;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;
import com.jalletia.video.VideoResult.VideoResultItem;

public class VideoSaveItem extends TopicSaveItem {

	public VideoSaveItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	VideoResultItem item;

	/**
	 * This must run before any toggle, because onSaveToggled uses the bound item.
	 */
	public void bindItem(VideoResultItem item) {
		this.item = item;
		this.setSaved(VideoSaveStore.isSaved(item));
	}

	@Override
	public void onSaveToggled(boolean isSaved) {
		if (isSaved) {
			VideoSaveStore.save(item);
			ToastUtils.show(getContext(), UiUtils.getString(R.string.save_ok));
		} else {
			VideoSaveStore.remove(item);
			ToastUtils.show(getContext(), UiUtils.getString(R.string.unsave_ok));
		}
	}

}
