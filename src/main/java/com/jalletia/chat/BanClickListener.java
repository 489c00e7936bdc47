/*
 * Click listener for a chat row's avatar. It passes the row's CommentItem name and user id, with
 * the list's context, to UmengHelper.banUser.
 */
package com.jalletia.chat;

import android.view.View;

import com.jalletia.umeng.UmengHelper;
import com.jalletia.util.ResUtil;

/** Avatar of a chat row: bans the poster, in debug builds only. */
class BanClickListener implements View.OnClickListener {
    final ChatList list;
    private final CommentItem item;

    BanClickListener(ChatList list, CommentItem item) {
        this.list = list;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Outside debug builds a click does nothing.
        if (ResUtil.isDebug()) {
            UmengHelper.banUser(list.getContext(), item.getName(), item.getUserId());
        }
    }
}
