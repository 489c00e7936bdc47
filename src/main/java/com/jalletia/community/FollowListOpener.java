/*
 * Click handler that shows a not-logged-in toast, or opens MyCommunityUserFriendActivity for the
 * displayed user with the list flag true (FansListOpener passes false).
 */
package com.jalletia.community;

import android.view.View;

import com.jalletia.util.ToastUtils;

class FollowListOpener implements View.OnClickListener {
    final MyCommunityUserCenterActivity.UserCenterLoader.UserCenterView userCenterView;

    FollowListOpener(MyCommunityUserCenterActivity.UserCenterLoader.UserCenterView userCenterView) {
        this.userCenterView = userCenterView;
    }

    @Override
    public void onClick(View v) {
        if (!userCenterView.logined) {
            ToastUtils.showToast(userCenterView.getContext(), "小伙伴你还没登录呢");
            return;
        }
        // A logged-in view whose user is still null ignores the click silently.
        if (userCenterView.user != null) {
            MyCommunityUserFriendActivity.open(userCenterView.getContext(), userCenterView.user.id, true);
        }
    }
}
