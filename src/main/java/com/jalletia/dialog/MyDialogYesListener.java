/*
 * Reads the listener and the optional edit field from the MyDialog it belongs to, and calls one
 * confirm variant or the other.
 */
package com.jalletia.dialog;

import android.view.View;

/**
 * Confirm button: hands the input (input dialogs only have the edit field) or the confirmation to
 * the listener, then closes.
 */
class MyDialogYesListener implements View.OnClickListener {
	final MyDialog dialog;

	MyDialogYesListener(MyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.listener != null) {
			if (dialog.editText != null) {
				dialog.listener.onConfirmWithInput(dialog.editText.getText());
			} else {
				dialog.listener.onConfirm();
			}
		}
		// The dialog is dismissed even when no listener is set.
		dialog.dismiss();
	}
}
