/*
 * Click handler of a comment row's ban button: it reads the row's current comment and passes that
 * comment's user name and id to the ban call.
 */
package com.jalletia.umeng;

import android.view.View;

import com.jalletia.util.UiUtils;

/** Ban button of a comment row: bans the poster, in debug builds only. */
class BanClickListener implements View.OnClickListener {
    final UMCmtListView.CommentItemView holder;

    BanClickListener(UMCmtListView.CommentItemView holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.comment == null) {
            return;
        }
        // Checked again at click time, in addition to the button being hidden outside debug
        // builds.
        if (!UiUtils.isDebug()) {
            return;
        }

        UmengHelper.banUser(holder.getContext(), holder.comment.getUserName(), holder.comment.getUserId());
    }
}
