/*
 * Reads a url from the intent extra keyed by the url string resource and loads it into a padded
 * GiftListLoader. That loader is then shown as the content view. The load starts before the view
 * is attached.
 */
package com.jalletia.topic;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class BDGiftListActivity extends MyPageActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(UiUtils.getString(R.string.url));
		GiftListLoader gifts = new GiftListLoader(this);
		gifts.loadUrl(url);
		int padding = UiUtils.getDimen(R.dimen.dp10);
		gifts.setPadding(padding, padding, padding, padding);
		setContentView(gifts);
	}
}
