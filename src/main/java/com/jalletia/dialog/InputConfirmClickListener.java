/*
 * Passes the edit field's current text to the input listener on confirm, and lets the listener's
 * boolean result decide whether the dialog closes.
 */
package com.jalletia.dialog;

import android.view.View;
import android.widget.EditText;

/**
 * Confirm button of an input dialog: closes only when the listener accepts the text.
 */
class InputConfirmClickListener implements View.OnClickListener {
	final EditText editText;
	final MyNewDialog.OnInputListener listener;
	final ViewDialog dialog;

	InputConfirmClickListener(EditText editText, MyNewDialog.OnInputListener listener, ViewDialog dialog) {
		this.editText = editText;
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// When onInput returns false, the dialog stays open with the typed text, so the user can
		// correct it.
		if (listener.onInput(editText.getText().toString())) {
			dialog.dismiss();
		}
	}
}
