/*
 * Passes the row and the inverted full-screen flag to OptionsSettings.setFullScreenMode.
 */
package com.jalletia.options;

import android.view.View;

import com.jalletia.options.OptionsPage.OptionItemView;

/**
 * Switches between full screen and windowed; the change shows after a restart.
 */
class ScreenModeClickListener implements View.OnClickListener {
	private final OptionItemView item;

	ScreenModeClickListener(OptionItemView item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The setter receives the row together with the new value.
		OptionsSettings.setFullScreenMode(item, !OptionsSettings.isFullScreenMode());
	}
}
