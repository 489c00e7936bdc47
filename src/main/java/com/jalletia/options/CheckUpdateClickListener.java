/*
 * Hands a tap on the version row to UiUtils.rateApp and reads nothing back.
 */
package com.jalletia.options;

import android.view.View;

import com.jalletia.util.UiUtils;

/**
 * Version row: the latest version is had from the app's market page.
 */
class CheckUpdateClickListener implements View.OnClickListener {
	private final OptionsAboutActivity activity;

	CheckUpdateClickListener(OptionsAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UiUtils.rateApp();
	}
}
