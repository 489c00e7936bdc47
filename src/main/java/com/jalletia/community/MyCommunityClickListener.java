/*
 * On click, logs the user in through the activity's community SDK when needed, then runs
 * NewTopicCallback, which opens the topic editor if a search keyword is set.
 */
package com.jalletia.community;

import android.view.View;

/**
 * new发帖通用监听器
 */
class MyCommunityClickListener implements View.OnClickListener {
  final MyCommunityActivity activity;

  MyCommunityClickListener(MyCommunityActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    CommunityHelper.loginIfNeeded(v.getContext(), this.activity.communitySDK, false,
    		// 成功登录后
    		new NewTopicCallback(this));
  }
}
