package com.jalletia.community;

import android.os.Bundle;

import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UiUtils;

/**
 * new发帖
 */
class NewTopicCallback implements CommunityHelper.SuccessCallback {
  final MyCommunityClickListener clickHandler;

  NewTopicCallback(MyCommunityClickListener clickHandler) {
    this.clickHandler = clickHandler;
  }

  /**
   * Opens the feed editor only when the activity has a search keyword. The keyword goes under the
   * id key and topicTag under type.
   */
  public void onSuccess() {
  	
  	// 如果搜索话题
    if (!StringUtils.isEmpty(this.clickHandler.activity.searchKeyword)) {
    	Bundle bundle = MyCommunityFeedEditActivity.createArguments("新建话题");
      bundle.putString(UiUtils.getString(R.string.id), this.clickHandler.activity.searchKeyword);
      bundle.putString(UiUtils.getString(R.string.type), this.clickHandler.activity.topicTag);
      UiUtils.startActivityForResult(this.clickHandler.activity, MyCommunityFeedEditActivity.class, bundle, MyCommunityActivity.EDIT_REQUEST_CODE);
    }
  }
}
