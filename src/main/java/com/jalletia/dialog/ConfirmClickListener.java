/*
 * Reports a "yes" to the yes/no listener, then dismisses the dialog.
 */
package com.jalletia.dialog;

import android.view.View;

/**
 * Yes button of a yes/no dialog.
 */
class ConfirmClickListener implements View.OnClickListener {
	final MyNewDialog.OnYesNoListener listener;
	final ViewDialog dialog;

	ConfirmClickListener(MyNewDialog.OnYesNoListener listener, ViewDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The listener is told first, and the dialog closes after it returns.
		listener.onYes();
		dialog.dismiss();
	}
}
