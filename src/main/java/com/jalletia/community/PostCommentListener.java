/*
 * Applies the server's answer to a comment post to the shared CommentPoster. It clears the posting
 * flag, toasts the outcome, and tells the poster's callback, when one is set, whether the post
 * succeeded. On success the comment takes its id from the response and joins the feed's comment
 * list, and the comment count is raised.
 */
package com.jalletia.community;

import com.jalletia.util.R;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;

class PostCommentListener implements Listeners.FetchListener<SimpleResponse> {
  private final Comment comment;
  final CommentPoster presenter;

  PostCommentListener(CommentPoster presenter, Comment comment) {
    this.presenter = presenter;
    this.comment = comment;
  }

  public void onComplete(SimpleResponse response) {
    onPostCommentResult(response);
  }

  public void onStart() {
  }

  public void onPostCommentResult(SimpleResponse response) {
    // This is cleared before any branch runs, so no outcome leaves the poster marked as posting.
    this.presenter.posting = false;
    // A true result sends control to the final else branch, which only reports failure to the
    // callback.
    if (!CommunityHelper.handleAbsResponse(this.presenter.context, UiUtils.getString(R.string.loaded_failed), response)) {
      if (response.errCode != 0) {
        // Error code 10011 shows the user-unusable message; any other non-zero code shows the
        // generic post-failed message.
        ToastUtils.showToast(this.presenter.context, UiUtils.getString(response.errCode == 10011 ? R.string.umeng_comm_user_unusable : R.string.umeng_comm_post_comment_failed));
        if (this.presenter.callback != null)
          this.presenter.callback.onPosted(false);
      } else {
        ToastUtils.showToast(this.presenter.context, R.string.umeng_comm_post_comment_success);
        this.comment.id = response.id;
        // Index 0 puts the new comment before the older ones: a list [a, b] becomes [c, a, b].
        this.presenter.feed.comments.add(0, this.comment);
        this.presenter.feed.commentCount = (1 + this.presenter.feed.commentCount);
        if (this.presenter.callback != null)
          this.presenter.callback.onPosted(true);
      }
    } else if (this.presenter.callback != null) {
      // The error was shown already; the list still leaves its loading state.
      this.presenter.callback.onPosted(false);
    }
  }
}
