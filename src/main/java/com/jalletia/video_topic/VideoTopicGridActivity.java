/*
 * Shows a grid of topics. onCreate reads the url extra, asks the subclass for its adapter view,
 * puts that view on screen and loads the url into it.
 */
package com.jalletia.video_topic;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

/**
 * A page showing a grid of topics loaded from the url extra.
 */
public abstract class VideoTopicGridActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(UiUtils.getString(R.string.url));
		VideoTopicImageAdapter adapter = createAdapter();
		setContentView(adapter);
		// loadUrl runs after setContentView. If the intent has no url extra, getStringExtra
		// returns null, and null is what loadUrl receives.
		adapter.loadUrl(url);
	}

	public abstract VideoTopicImageAdapter createAdapter();

	/** Arguments with the page title; callers add the url. */
	public static Bundle createBundle(String title) {
		// Only the title goes into the bundle, so the caller must add the url extra that onCreate
		// reads.
		return createArguments(title);
	}
}
