/*
 * Tells the input listener that the user cancelled, then dismisses the dialog without reading the
 * field.
 */
package com.jalletia.dialog;

import android.view.View;

/**
 * Cancel button of an input dialog.
 */
class InputCancelClickListener implements View.OnClickListener {
	final MyNewDialog.OnInputListener listener;
	final ViewDialog dialog;

	InputCancelClickListener(MyNewDialog.OnInputListener listener, ViewDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The text is never read here, so a cancel hands nothing on.
		listener.onCancel();
		dialog.dismiss();
	}
}
