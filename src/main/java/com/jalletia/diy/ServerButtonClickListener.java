/*
 * Opens the server picker through the activity when the server button is tapped.
 */
package com.jalletia.diy;

import android.view.View;

class ServerButtonClickListener implements View.OnClickListener {
	final SeekPartnerListActivity activity;

	ServerButtonClickListener(SeekPartnerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showServerPopup();
	}
}
