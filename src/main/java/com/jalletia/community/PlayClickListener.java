package com.jalletia.community;

import android.view.View;

/**
 * The editor's finish button: checks the draft and posts it.
 */
class PlayClickListener implements View.OnClickListener {
	final MyCommunityFeedEditActivity activity;

	PlayClickListener(MyCommunityFeedEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.editView.post();
	}
}
