/*
 * Clears the activity's popup reference when the picker closes, and ends the activity if no server
 * was picked.
 */
package com.jalletia.diy;

import android.widget.PopupWindow;

/** Without a chosen server there is no list to show, so closing the picker leaves the screen. */
class ServerPopupDismissListener implements PopupWindow.OnDismissListener {
	final SeekPartnerListActivity activity;

	ServerPopupDismissListener(SeekPartnerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.serverPopup = null;
		if (!activity.serverChosen) {
			activity.finish();
		}
	}
}
