/*
 * Closes a MyNewDialog on "no", after telling its listener when one is set.
 */
package com.jalletia.dialog;

import android.view.View;

/**
 * Cancel button: tells the listener, if any, then closes.
 */
class MyNewDialogNoListener implements View.OnClickListener {
	final MyNewDialog dialog;

	MyNewDialogNoListener(MyNewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog's listener may be null, so a dialog without one just closes.
		if (dialog.listener != null) {
			dialog.listener.onNo();
		}
		dialog.dismiss();
	}
}
