/*
 * Dismisses a MyDialog on cancel and tells no listener.
 */
package com.jalletia.dialog;

import android.view.View;

/**
 * Cancel button: closes the dialog.
 */
class MyDialogNoListener implements View.OnClickListener {
	final MyDialog dialog;

	MyDialogNoListener(MyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
