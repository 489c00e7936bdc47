/*
 * Receives the result of a post deletion request and reports it in a toast after
 * CommunityHelper.handleErrorCode has seen the error code.
 */
package com.jalletia.community;

import android.content.Context;

import com.jalletia.util.ToastUtils;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.Response;

class DeletePostListener implements Listeners.CommListener {
  private final Context context;

  DeletePostListener(Context context) {
    this.context = context;
  }

  public void onComplete(Response response) {
    onDeletePostResult(response);
  }

  public void onStart() {
  }

  public void onDeletePostResult(Response response) {
    // Any return of 0 or below shows a toast that says success only when errCode is 0; a positive
    // return shows nothing here.
    if (CommunityHelper.handleErrorCode(this.context, "删除帖子失败", response.errCode) <= 0)
      ToastUtils.showToast(this.context, "删除帖子" + (response.errCode == 0 ? "成功" : "失败"));
  }
}
