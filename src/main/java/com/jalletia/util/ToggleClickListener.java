/*
 * With no listener set the opener always toggles; otherwise the listener's canToggle() must return
 * true first.
 */
package com.jalletia.util;

import android.view.View;

/**
 * Expands or collapses a TextOpener unless its condition forbids it.
 */
class ToggleClickListener implements View.OnClickListener {
	final TextOpener opener;

	ToggleClickListener(TextOpener opener) {
		this.opener = opener;
	}

	@Override
	public void onClick(View v) {
		if (opener.listener == null || opener.listener.canToggle()) {
			opener.toggle();
		}
	}
}
