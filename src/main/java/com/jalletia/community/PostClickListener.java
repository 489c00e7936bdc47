/*
 * Calls post on the activity's edit view when the finish button is tapped.
 */
package com.jalletia.community;

import android.view.View;

/**
 * The editor's finish button: checks the draft and posts it.
 */
class PostClickListener implements View.OnClickListener {
	final MyCommunityFeedEditActivity activity;

	PostClickListener(MyCommunityFeedEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.editView.post();
	}
}
