/*
 * Base page for a list of video topics. It reads a url from its intent, gets its list adapter from
 * the subclass, starts loading that url and shows the adapter as the page. start and
 * createArguments store the url under the same key that onCreate reads.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

/**
 * 视频专辑列表
 */
public abstract class VideoTopicListActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(UiUtils.getString(R.string.url));
		// The subclass must return a non-null adapter, because loadUrl is called on it at once.
		VideoTopicListAdapter adapter = initPageLayout();
		adapter.loadUrl(url);
		setContentView(adapter);
	}
	
	public static Bundle createArguments(String title, String url) {
		Bundle bundle = createArguments(title);
		bundle.putString(UiUtils.getString(R.string.url), url);
		return bundle;
	}
	
	public static void start(Context context, Class<?> cls, String title, String url) {
		UiUtils.startActivity(context, cls, createArguments(title, url));
	}

	abstract public VideoTopicListAdapter initPageLayout();

}
