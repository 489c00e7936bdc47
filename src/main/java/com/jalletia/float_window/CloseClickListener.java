/*
 * Removes the float window first, then stops its service.
 */
package com.jalletia.float_window;

import android.view.View;

/**
 * Close button: takes the window down and stops the service that shows it.
 */
class CloseClickListener implements View.OnClickListener {
	final FloatWindowLayout layout;

	CloseClickListener(FloatWindowLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		FloatWindowManager.remove();
		// The service was stored in the holder by FloatWindowManager.show.
		FloatWindowService service = layout.floatWindowHolder.service;
		FloatWindowService.stop(service, service.getClass());
	}
}
