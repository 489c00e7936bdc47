/*
 * Opens the server picker later, unless the activity is already finishing.
 */
package com.jalletia.diy;

class ShowServerPopupRunnable implements Runnable {
	final SeekPartnerListActivity activity;

	ShowServerPopupRunnable(SeekPartnerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A finishing activity can no longer show the popup, so nothing is shown.
		if (!activity.isFinishing()) {
			activity.showServerPopup();
		}
	}
}
