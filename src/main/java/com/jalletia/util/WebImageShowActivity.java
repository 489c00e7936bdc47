/*
 * Displays one picture whose URL comes from the intent, loaded asynchronously into a single
 * ImageView that forms the whole content.
 */
package com.jalletia.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows one web picture, given by its URL under the R.string.url extra, over the whole screen.
 */
public class WebImageShowActivity extends Activity {
	ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageView = new ImageView(this);
		// FIT_CENTER scales the whole picture into view while keeping its proportions, and the
		// black background fills the margins left over.
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setBackgroundColor(UiUtils.getColor(R.color.black));
		setContentView(imageView);
		String url = getIntent().getStringExtra(UiUtils.getString(R.string.url));
		new AsyncImageLoader(R.drawable.umeng_comm_not_found).loadDrawable(url, new WebImageLoadCallback(this));
	}
}
