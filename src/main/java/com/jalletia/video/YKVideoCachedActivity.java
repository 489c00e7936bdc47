/*
 * Lists downloads from the DownloadManager: the finished ones here, or the unfinished ones when a
 * subclass makes isDownloadingMode return true. onResume reloads the list each time the screen
 * comes back, so changes made elsewhere show up. Each row is a YKVideoCachedItem. Its delete
 * button shares one DeleteDownloadClickListener and carries the row as its tag, so the bound
 * DownloadInfo can be reached through getEntry.
 */
package com.jalletia.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;

/**
 * The Youku player's screen of cached videos: tap to play, delete button per row.
 */
public class YKVideoCachedActivity extends MyPageActivity {
	YKVideoCachedView cachedView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isDownloadingMode is read both here and for the title, so an override takes effect from
		// creation.
		cachedView = new YKVideoCachedView(this, isDownloadingMode());
		setContentView(cachedView);
		setPageTitle(isDownloadingMode() ? "正在缓存" : "已缓存");
		setHeaderVisible(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		cachedView.refresh();
	}

	boolean isDownloadingMode() {
		return false;
	}

	public static class YKVideoCachedView extends MyListView {
		final boolean downloadingMode;
		final DownloadManager downloadManager = DownloadManager.getInstance();
		final DeleteDownloadClickListener deleteListener = new DeleteDownloadClickListener(this);

		public YKVideoCachedView(Context context, boolean downloadingMode) {
			super(context);
			this.downloadingMode = downloadingMode;
		}

		public void refresh() {
			setItems(downloadingMode ? downloadManager.getDownloadingData() : downloadManager.getDownloadedData());
		}

		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater) {
			// A recycled row is rebound in place, so bind must set every field.
			YKVideoCachedItem row = convertView == null ? new YKVideoCachedItem(getContext(), deleteListener)
					: (YKVideoCachedItem) convertView;
			row.bind((DownloadInfo) getItem(position), downloadingMode);
			return row;
		}

		@Override
		public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
			DownloadInfo info = (DownloadInfo) getItem(position);
			// Only finished downloads play; a tap on a row that is still downloading does nothing.
			if (!downloadingMode) {
				YoukuHelper.playYoukuVideo(getContext(), info.title, info.videoid, false);
			}
		}
	}

	/** A row: title, state and a delete button tagged with the row. */
	public static class YKVideoCachedItem extends MyLinearLayout {
		public static class Entry {
			public Object data;
		}

		final Entry entry = new Entry();
		final TextView title;
		final TextView state;

		YKVideoCachedItem(Context context, View.OnClickListener deleteListener) {
			super(context);
			inflateLayout(R.layout.yk_video_cached_item);
			title = (TextView) findViewById(R.id.title);
			state = (TextView) findViewById(R.id.state);
			View delete = findViewById(R.id.delete);
			// The tag lets the one shared listener tell which row's delete button was pressed.
			delete.setTag(this);
			delete.setOnClickListener(deleteListener);
		}

		void bind(DownloadInfo info, boolean downloading) {
			entry.data = info;
			title.setText(info.title);
			// While downloading, the state shows the progress; a progress of 42 gives "已缓存42%".
			state.setText(downloading ? "已缓存" + info.progress + "%" : "已完成");
		}

		public Entry getEntry() {
			return entry;
		}
	}
}
