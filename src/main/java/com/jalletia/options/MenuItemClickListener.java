/*
 * Handles taps in the options menu grid. It dismisses the dialog, then dispatches on the tapped
 * position to screenshot sharing, app rating or the about page.
 */
package com.jalletia.options;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.umeng.UmengShare;
import com.jalletia.util.UiUtils;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	private final AlertDialog dialog;
	private final Activity activity;

	MenuItemClickListener(AlertDialog dialog, Activity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The dialog closes for every position, including positions with no matching case.
		dialog.dismiss();
		switch (position) {
		case 0://分享截屏
			UmengShare.shareScreenshot(activity);
			break;
		// Position 1 is the grade title in the menu's title array.
		case 1:
			UiUtils.rateApp();
			break;
		case 2://关于
			UiUtils.openActivity(activity, OptionsAboutActivity.class, null);
			break;
		}
	}
}
