/*
 * Reports a "no" to the yes/no listener, then dismisses the dialog.
 */
package com.jalletia.dialog;

import android.view.View;

/**
 * No button of a yes/no dialog.
 */
class CancelClickListener implements View.OnClickListener {
	final MyNewDialog.OnYesNoListener listener;
	final ViewDialog dialog;

	CancelClickListener(MyNewDialog.OnYesNoListener listener, ViewDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The listener runs before dismiss, so the dialog is still showing while it reacts.
		listener.onNo();
		dialog.dismiss();
	}
}
