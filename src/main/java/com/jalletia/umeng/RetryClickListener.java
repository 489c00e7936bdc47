/*
 * Retry button of the comment list: a tap calls the loader's refresh.
 */
package com.jalletia.umeng;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final UMCmtListLoadder holder;

	RetryClickListener(UMCmtListLoadder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.refresh();
	}
}
