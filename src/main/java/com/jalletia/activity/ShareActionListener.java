package com.jalletia.activity;

import com.jalletia.community.CommunityHelper;

/**
 * Runs the publish step on the owning activity once login has succeeded.
 */
class ShareActionListener implements CommunityHelper.SuccessCallback {

    final ShareClickListener clickListener;

    ShareActionListener(ShareClickListener shareClickListener) {
        clickListener = shareClickListener;
    }

    @Override
    public void onSuccess() {
        clickListener.activity.onPublish();
    }
}
