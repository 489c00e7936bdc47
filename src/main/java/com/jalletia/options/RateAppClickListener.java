/*
 * Click listener for the rating option; it delegates to UiUtils.rateApp.
 */
package com.jalletia.options;

import android.view.View;

import com.jalletia.util.UiUtils;

class RateAppClickListener implements View.OnClickListener {
	private final OptionsAboutActivity activity;

	RateAppClickListener(OptionsAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UiUtils.rateApp();
	}
}
