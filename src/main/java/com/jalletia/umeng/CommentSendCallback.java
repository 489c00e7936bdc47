/*
 * Handles the result of posting a comment. It tells the loader's listener first. On failure it
 * restores the status and shows a long failure toast. On success it clears loading and posts a
 * ReloadRunnable to the loader.
 */
package com.jalletia.umeng;

import android.widget.Toast;

import com.jalletia.util.ToastUtils;

class CommentSendCallback implements CommentClient.PostListener {
    final UMCmtListLoadder holder;

    CommentSendCallback(UMCmtListLoadder holder) {
        this.holder = holder;
    }

    @Override
    public void onSendResult(boolean success) {
        if (holder.listener != null) {
            holder.listener.onSend(success);
        }
        if (!success) {
            holder.updateStatus();
            ToastUtils.showWithDuration(holder.getContext(), "发送失败", Toast.LENGTH_LONG);
        } else {
            holder.loading = false;
            holder.post(new ReloadRunnable(this));
        }
    }
}
