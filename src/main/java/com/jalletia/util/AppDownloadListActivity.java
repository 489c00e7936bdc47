/*
 * Opens a list of download sources. onCreate reads the DownloadRequest from the intent, passes it
 * to a new AppDownloadList, which starts loading at once, and shows that list.
 */
package com.jalletia.util;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;

public class AppDownloadListActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppDownloadList.DownloadRequest request = (AppDownloadList.DownloadRequest) getIntent()
				.getSerializableExtra(UiUtils.getString(R.string.activity_data));

		AppDownloadList list = new AppDownloadList(this);
		list.setRequest(request);
		setContentView(list);
	}
}
