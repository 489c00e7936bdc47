/*
 * Runs the search that fits its video type. For TYPE_OWNER the keyword is itself the stored type,
 * and the items come from VideoSaveStore as one page; other types use the superclass search.
 * Clicks go to the result listener when one is set, and to the superclass otherwise.
 */
package com.jalletia.video;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.video.VideoResult.VideoResultItem;

/**
 * Aipai search results, or for TYPE_OWNER the videos kept under that type (e.g. 我的收藏).
 * Clicks go to the result listener when one is set.
 */
public class VideoList extends AipaiSearchView {
	public interface ResultListener {
		void onResult(VideoResultItem item);
	}

	ResultListener resultListener;
	VideoSearchView.VideoType videoType = VideoSearchView.VideoType.TYPE_PUTONG;

	public VideoList(Context context) {
		super(context);
	}

	public void setResultListener(ResultListener listener) {
		resultListener = listener;
	}

	public void setVideoType(VideoSearchView.VideoType type) {
		videoType = type;
	}

	boolean isOwnerType() {
		return videoType == VideoSearchView.VideoType.TYPE_OWNER;
	}

	@Override
	protected String buildSearchUrl(String keyword) {
		return isOwnerType() ? keyword : super.buildSearchUrl(keyword);
	}

	@Override
	public Object loadItems(String url, int pageIndex) {
		if (isOwnerType()) {
			// Marking the last page before returning makes the whole saved list a single page, so
			// scrolling never asks for more.
			markLoadComplete();
			return VideoSaveStore.getVideos(url);
		}
		return super.loadItems(url, pageIndex);
	}

	@Override
	public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
		if (resultListener != null) {
			resultListener.onResult((VideoResultItem) getResultItem(position));
		} else {
			super.onItemClicked(parent, view, position, id);
		}
	}
}
