/*
 * Comment list listener that reacts only to comment clicks, opening MyCommunityFeedDetailActivity
 * titled 话题详情 for the clicked comment. Reply, scroll and touch callbacks do nothing.
 */
package com.jalletia.community;

import android.os.Bundle;
import android.view.MotionEvent;

import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.beans.Comment;

class UserCommentItemListener implements MyCommunityFeedCommentList.CommentListener {
    final MyCommunityUserCommentListActivity activity;

    UserCommentItemListener(MyCommunityUserCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentClick(int position, Comment comment) {
        Bundle args = MyCommunityFeedDetailActivity.createArguments("话题详情");
        // The parcelable is taken from activity.comments by position rather than from the comment
        // argument, so position must index that list.
        args.putParcelable(UiUtils.getString(R.string.activity_data), activity.comments.get(position));
        UiUtils.startActivity(activity, MyCommunityFeedDetailActivity.class, args);
    }

    @Override
    public void onReplyClick(Comment comment) {
    }

    @Override
    public void onScrollChanged(boolean isScrollingUp) {
    }

    @Override
    public boolean onTouchIntercept(MotionEvent e) {
        // Returning false means touch events are never intercepted.
        return false;
    }
}
