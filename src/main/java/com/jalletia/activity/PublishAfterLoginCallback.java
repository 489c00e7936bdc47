/*
 * Success callback for a login step. It reaches the activity through the PublishClickListener it
 * holds and calls onPublish, so publishing waits until login succeeds.
 */
package com.jalletia.activity;

import com.jalletia.community.CommunityHelper;

/**
 * Runs the publish step on the owning activity once login has succeeded.
 */
class PublishAfterLoginCallback implements CommunityHelper.SuccessCallback {

    final PublishClickListener clickListener;

    PublishAfterLoginCallback(PublishClickListener publishClickListener) {
        clickListener = publishClickListener;
    }

    @Override
    public void onSuccess() {
        clickListener.activity.onPublish();
    }
}
