/*
 * Screen that shows an MFSearchTopicAdapter for the URL passed in the launching intent under the
 * R.string.url key, starting the load before setting it as the content view. The intent must carry
 * extras, because getExtras() returns null when there are none.
 */
package com.jalletia.qmtj.topic;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.qmtj.R;
import com.jalletia.util.UiUtils;

public class MFSearchTopicListActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getExtras().getString(UiUtils.getString(R.string.url));

		MFSearchTopicAdapter pageView = new MFSearchTopicAdapter(this);
		pageView.loadUrl(url);
		setContentView(pageView);
	}
}
