/*
 * Sub-tab page that reads the url extra from its launching intent, passes it to a new
 * AipaiSearchView's search, and shows that view as its whole content.
 */
package com.jalletia.video;

import android.os.Bundle;

import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class APVideoPageSubTabActivity extends MyPageTabSubActiity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(UiUtils.getString(R.string.url));
		AipaiSearchView tabView = new AipaiSearchView(this);
		tabView.search(url);
		setContentView(tabView);
	}
	
}
