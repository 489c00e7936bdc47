/*
 * Handles a selection in the user-center type menu. It matches substrings of the type name and
 * opens the matching screen for the user shown in the view. Nothing opens unless the view is
 * logged in and already has a user.
 */
package com.jalletia.community;

import android.app.Activity;
import android.os.Bundle;

import com.jalletia.util.R;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;

class UserCenterMenuListener implements MyCommunityUserInfoTypeView.TypeSelectListener {
    final MyCommunityUserCenterActivity.UserCenterLoader.UserCenterView userCenterView;

    UserCenterMenuListener(MyCommunityUserCenterActivity.UserCenterLoader.UserCenterView userCenterView) {
        this.userCenterView = userCenterView;
    }

    @Override
    public void onTypeSelected(String typeName) {
        if (!userCenterView.logined) {
            ToastUtils.showToast(userCenterView.getContext(), "小伙伴你还没登录呢");
            return;
        }
        if (userCenterView.user != null) {
            // Matching uses contains, so a name that holds 我的话题 opens only the timeline and skips
            // every other check.
            if (typeName.contains("我的话题")) {
                // Opens MyCommunityActivity as a TIME_LINE list filtered by this user's id.
                MyCommunityActivity.launch(userCenterView.getContext(), MyCommunityActivity.class, "我的话题列表",
                        MyCommunityFeedListLoader.FeedFindType.TIME_LINE, userCenterView.user.id);
            } else {
                // This check is a separate if rather than part of the else-if chain. A name
                // containing 个人信息 still falls through the chain below, which does nothing for it
                // unless another label is also present.
                if (typeName.contains("个人信息")) {
                    Bundle args = new Bundle();
                    // Started for a result under REQUEST_LOGIN, so a save rebinds the user center.
                    // The view's context is cast to Activity, so it must be one.
                    args.putString("type_class", "com.umeng.comm.ui.fragments.UserSettingFragment");
                    args.putString("user_setting", "");
                    UiUtils.startActivity((Activity) userCenterView.getContext(),
                            MyCommunityUserSettingActivity.class, args, MyCommunityUserCenterActivity.REQUEST_LOGIN);
                }
                if (typeName.contains("我的相册")) {
                    final Bundle args = MyCommunityUserAlbumActivity.createArguments("我的相册列表");
                    // The album screen receives the user id under the R.string.id key.
                    args.putString(UiUtils.getString(R.string.id), userCenterView.user.id);
                    UiUtils.startActivity(userCenterView.getContext(), MyCommunityUserAlbumActivity.class, args);
                } else if (typeName.contains("喜欢话题")) {
                    // 喜欢话题: 不做处理
                } else if (typeName.contains("我的收藏")) {
                    // The favourites list passes an empty id instead of the user's id.
                    MyCommunityActivity.launch(userCenterView.getContext(), MyCommunityActivity.class, "我的收藏列表",
                            MyCommunityFeedListLoader.FeedFindType.FAVOURITE, "");
                } else if (typeName.contains("谁回复我")) {
                    final Bundle args = MyCommunityUserCommentListActivity.createArguments("谁回复我列表");
                    // Both comment lists open the same activity; only the UserCommentType placed
                    // in the arguments differs.
                    args.putSerializable(UiUtils.getString(R.string.type),
                            MyCommunityUserCommentListActivity.UserCommentType.REPLY_COMMENT);
                    UiUtils.startActivity(userCenterView.getContext(), MyCommunityUserCommentListActivity.class, args);
                } else if (typeName.contains("我的评论")) {
                    final Bundle args = MyCommunityUserCommentListActivity.createArguments("我的评论列表");
                    args.putSerializable(UiUtils.getString(R.string.type),
                            MyCommunityUserCommentListActivity.UserCommentType.POSTED_COMMENT);
                    UiUtils.startActivity(userCenterView.getContext(), MyCommunityUserCommentListActivity.class, args);
                }
            }
        }
    }
}
