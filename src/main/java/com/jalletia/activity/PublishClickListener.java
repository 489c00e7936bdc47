package com.jalletia.activity;

import android.view.View;

import com.jalletia.community.CommunityHelper;

/**
 * Publish button: logs in if needed; the publish step runs through PublishAfterLoginCallback once
 * CommunityHelper reports success.
 */
class PublishClickListener implements View.OnClickListener {
    final MyUMCmtShareCreateActivity activity;

    PublishClickListener(MyUMCmtShareCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommunityHelper.loginIfNeeded(activity, activity.communitySdk, false, new PublishAfterLoginCallback(this));
    }
}
