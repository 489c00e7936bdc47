/*
 * Opens the YKVideoTopicContentActivity page for the video id taken from the url extra. It adds a
 * title-bar button that queues that video in DownloadManager under the page title. processContent
 * returns the content unchanged and shows or hides comments according to the content_enabled
 * extra.
 */
package com.jalletia.video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jalletia.util.R;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;
import com.jalletia.video_topic.YKVideoTopicContentActivity;
import com.youku.service.download.DownloadManager;

/**
 * The Youku player page of a video id; its title-bar button caches the video. The comment area
 * shows only when the caller enables it.
 */
public class YKVideoPlayerActivity extends YKVideoTopicContentActivity {
	static final String CONTENT_ENABLED = "content_enabled";
	boolean contentEnabled;
	ImageView cacheButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so the flag is already set for any call the superclass makes
		// during creation. It is true when the extra is missing.
		contentEnabled = getIntent().getBooleanExtra(CONTENT_ENABLED, true);
		super.onCreate(savedInstanceState);
		final String videoId = getIntent().getStringExtra(UiUtils.getString(R.string.url));
		cacheButton = addIconButton(R.drawable.download, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DownloadManager.getInstance().createDownload(videoId, getPageTitle());
				ToastUtils.show(YKVideoPlayerActivity.this, "已加入缓存列表");
			}
		});
	}

	@Override
	public String processContent(String content) {
		setCommentVisible(contentEnabled);
		return content;
	}

	public static void start(Context context, String tag, String videoId, boolean contentShouldEnabled) {
		Bundle arguments = createArguments(tag);
		arguments.putString(UiUtils.getString(R.string.url), videoId);
		arguments.putBoolean(CONTENT_ENABLED, contentShouldEnabled);
		UiUtils.startActivity(context, YKVideoPlayerActivity.class, arguments);
	}
}
