/*
 * Consumes both presses and releases of the menu key, and dismisses the dialog on the release.
 */
package com.jalletia.options;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * A second press of the menu key closes the menu dialog, as back does.
 */
class MenuDialogKeyListener implements DialogInterface.OnKeyListener {
	private final AlertDialog dialog;

	MenuDialogKeyListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				dialog.dismiss();
			}
			// The press is also consumed, so it never reaches the dialog. Every other key returns
			// false and is handled normally.
			return true;
		}
		return false;
	}
}
