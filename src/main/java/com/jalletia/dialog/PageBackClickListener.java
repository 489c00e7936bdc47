/*
 * Closes a page dialog when its back button is tapped.
 */
package com.jalletia.dialog;

import android.view.View;

/**
 * Back button of a page dialog: closes it.
 */
class PageBackClickListener implements View.OnClickListener {
	final PageDialog dialog;

	PageBackClickListener(PageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
