/*
 * Completion handler for an unfollow request. It clears the controller's requesting flag, toasts
 * the outcome, sets isFollowed on the user, and tells the controller's callback whether the
 * unfollow took effect.
 */
package com.jalletia.community;

import com.jalletia.util.R;
import com.jalletia.util.ToastUtils;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

class UnfollowSuccessListener extends Listeners.SimpleFetchListener<Response> {

    private final CommUser user;

    UnfollowSuccessListener(FollowButtonController followButtonController, CommUser user) {
        this.owner = followButtonController;
        this.user = user;
    }

    @Override
    public void onComplete(Response response) {
        handleResponse(response);
    }

    public void handleResponse(Response response) {
        // Cleared before any branch runs, so it is reset on every outcome.
        owner.requesting = false;
        if (response.errCode == 0) {
            ToastUtils.showToast(owner.context, R.string.umeng_comm_follow_cancel_success);
            user.isFollowed = false;
            owner.callback.onUnfollowStateChanged(true);
        } else if (response.errCode == 110000) {
            ToastUtils.showToast(owner.context, R.string.umeng_comm_user_has_not_focused);
            user.isFollowed = false;
            owner.callback.onUnfollowStateChanged(true);
        } else {
            ToastUtils.showToast(owner.context, R.string.umeng_comm_follow_user_failed);
            user.isFollowed = true;
            owner.callback.onUnfollowStateChanged(false);
        }
    }
    
    /**
     * Shared with the controller: its requesting flag is written, and its context and callback are
     * read.
     */
    final FollowButtonController owner;
}
