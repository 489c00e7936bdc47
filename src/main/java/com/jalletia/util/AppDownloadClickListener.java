/*
 * Each tap reads downloadUrl from the AppInfo held since construction and passes it to
 * UiUtils.openUrl; no other state is touched.
 */
package com.jalletia.util;

import android.view.View;

class AppDownloadClickListener implements View.OnClickListener
{
	private final AppMainInfoView.AppInfo info;
	final AppMainInfoView view;
	
	AppDownloadClickListener(AppMainInfoView view, AppMainInfoView.AppInfo info)
	{
		this.view = view;
		// The download URL is the one fixed when the listener was created.
		this.info = info;
	}
	
	@Override
	public void onClick(View v)
	{
		UiUtils.openUrl(info.downloadUrl);
	}
}
