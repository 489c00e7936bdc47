/*
 * Inverts the stored night-mode flag, relabels the option row, and applies the overlay to the
 * current activity without a restart.
 */
package com.jalletia.options;

import android.view.View;

import com.jalletia.activity.ActivityHelper;
import com.jalletia.activity.MyActivity;
import com.jalletia.options.OptionsPage.OptionItemView;

/**
 * Switches night mode and puts the overlay on or off the current page at once.
 */
class NightModeClickListener implements View.OnClickListener {
	private final OptionItemView item;
	private final MyActivity activity;

	NightModeClickListener(OptionItemView item, MyActivity activity) {
		this.item = item;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The mode is saved first, so the name read next and the overlay both reflect the new
		// value.
		OptionsSettings.setNightMode(!OptionsSettings.isNightMode());
		item.setNameAndInstruction(OptionsSettings.getNightModeName(), null);
		// Uses the activity's state so the overlay follows the new setting.
		ActivityHelper.applyOverlay(activity.activityState);
	}
}
