package com.jalletia.activity;

import android.view.View;

import com.jalletia.community.CommunityHelper;

/**
 * Shares only after login: the publish step runs through ShareActionListener once CommunityHelper
 * reports success.
 */
class ShareClickListener implements View.OnClickListener {
    final MyUMCmtShareCreateActivity activity;

    ShareClickListener(MyUMCmtShareCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommunityHelper.loginIfNeeded(activity, activity.communitySdk, false, new ShareActionListener(this));
    }
}
