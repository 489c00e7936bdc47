/*
 * Receives the result of a comment deletion request and passes the error code, with a failure
 * message, to CommunityHelper.handleErrorCode before deciding whether to toast success.
 */
package com.jalletia.community;

import android.content.Context;

import com.jalletia.util.ToastUtils;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

class DeleteCommentListener implements Listeners.CommListener {
  private final Context context;

  DeleteCommentListener(Context context) {
    this.context = context;
  }

  /**
   * Forwards to onDeleteCommentResult, which holds the whole result handling.
   */
  public void onComplete(Response response) {
    onDeleteCommentResult(response);
  }

  public void onStart() {
  }

  public void onDeleteCommentResult(Response response) {
    // Only success (0) shows the success toast; known errors were toasted by handleErrorCode.
    if (CommunityHelper.handleErrorCode(this.context, "删除评论失败", response.errCode) == 0)
      ToastUtils.showToast(this.context, "成功删除该评论");
  }
}
