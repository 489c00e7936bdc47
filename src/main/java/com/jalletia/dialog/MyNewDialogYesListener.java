/*
 * Closes a MyNewDialog on "yes", after telling its listener when one is set.
 */
package com.jalletia.dialog;

import android.view.View;

/**
 * Confirm button: tells the listener, if any, then closes.
 */
class MyNewDialogYesListener implements View.OnClickListener {
	final MyNewDialog dialog;

	MyNewDialogYesListener(MyNewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, the dialog just closes.
		if (dialog.listener != null) {
			dialog.listener.onYes();
		}
		dialog.dismiss();
	}
}
