/*
 * Grid screen whose adapter reuses RWTVideoTopicListActivity.VideoTopicLoader for loading. It
 * opens a tapped entry as an article in RWTTopicContentActivity, passing its title and URL, and
 * strips the icon from each cell.
 */
package com.jalletia.qmtj.topic;

import android.content.Context;

import com.jalletia.qmtj.video_topic.RWTVideoTopicListActivity;
import com.jalletia.topic.TopicListLoader;
import com.jalletia.video_topic.VideoTopicGridActivity;
import com.jalletia.video_topic.VideoTopicImageAdapter;

public class RWTTopicListActivity extends VideoTopicGridActivity {
	@Override
	public VideoTopicImageAdapter createAdapter() {
		return new RWTTopicListAdapter(this);
	}

	public static class RWTTopicListAdapter extends RWTVideoTopicListActivity.VideoTopicLoader {
		public RWTTopicListAdapter(Context context) {
			super(context);
		}

		@Override
		public void openItem(int position, TopicListLoader.TopicItem item) {
			RWTTopicContentActivity.startTopicPage(getContext(), item.title,
					item.url, RWTTopicContentActivity.class);
		}

		@Override
		public void decorateItemView(VideoTopicImageAdapter.ImageItemHolder itemHolder) {
			// The base decoration runs first and clearIcon second, so the icon is cleared on the
			// holder as the base left it.
			super.decorateItemView(itemHolder);
			itemHolder.clearIcon();
		}
	}
}
