/*
 * Makes sure the user is signed in before the form opens.
 */
package com.jalletia.diy;

import android.view.View;

import com.jalletia.community.CommunityHelper;

/** Signs in if needed, then opens the profile form. */
class CreatePartnerClickListener implements View.OnClickListener {
	final SeekPartnerListActivity activity;

	CreatePartnerClickListener(SeekPartnerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// OpenCreateCallback receives this listener and carries on once loginIfNeeded is done.
		CommunityHelper.loginIfNeeded(activity, activity.communitySdk, false, new OpenCreateCallback(this));
	}
}
