package com.jalletia.util;

import android.view.View;

/**
 * A tap on the no-data view requests the current page again.
 */
class NoDataClickListener implements View.OnClickListener {
	final NetworkLoaderView loader;

	NoDataClickListener(NetworkLoaderView loader) {
		this.loader = loader;
	}

	@Override
	public void onClick(View v) {
		loader.requestPage(loader.url, loader.page);
	}
}
