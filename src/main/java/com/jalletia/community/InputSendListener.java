/*
 * Handles the send action of the detail screen's comment input. Blank text shows an
 * invalid-content toast and returns false; otherwise the comment is posted through the host's
 * comment list, the input is hidden and true is returned.
 */
package com.jalletia.community;

import com.jalletia.util.R;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UMEmojiTextInputer;
import com.jalletia.util.UiUtils;

/**
 * 详情输入评论框监听
 */
class InputSendListener implements UMEmojiTextInputer.OnSendListener {
  final MyCommunityFeedDetailActivity.DetailView detailHost;

  InputSendListener(MyCommunityFeedDetailActivity.DetailView detailHost) {
    this.detailHost = detailHost;
  }

  public boolean onSend(String content) {
    // Trimming means input of only spaces counts as empty: "   " trims to length 0.
    if (content.trim().length() < 1)
      ToastUtils.showToast(this.detailHost.getContext(), UiUtils.getString(R.string.umeng_comm_content_invalid));
    else {
      // With a selected comment, its text, creator and id are passed along with the content;
      // without one, empty text and two nulls are passed.
      if (this.detailHost.selectedComment != null) {
        this.detailHost.commentList.postComment(content, this.detailHost.selectedComment.text, this.detailHost.selectedComment.creator, this.detailHost.selectedComment.id);
      } else {
        this.detailHost.commentList.postComment(content, "", null, null);
      }
      
      this.detailHost.setInputVisible(false);
      return true;
    }
    return false;
  }
}
