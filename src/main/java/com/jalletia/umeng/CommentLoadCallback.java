/*
 * Consumes one page of fetched comments for UMCmtListLoadder. It appends the page to the loader's
 * comments, updates the total and the count listener, and rebinds the list view. It then switches
 * the loader back to normal status. A failed fetch or null data only calls updateStatus and leaves
 * the list untouched.
 */
package com.jalletia.umeng;

import android.widget.Toast;

import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;
import com.umeng.socialize.bean.UMComment;

import java.util.List;

import org.json.JSONException;

class CommentLoadCallback implements CommentClient.FetchListener {
    final UMCmtListLoadder holder;

    CommentLoadCallback(UMCmtListLoadder holder) {
        this.holder = holder;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFetched(boolean result, List<UMComment> data, int total) {
        if (!result || data == null) {
            holder.updateStatus();
            return;
        }
        int count = data.size();
        for (int i = 0; i < count; i++) {
            try {
                // Each comment is converted on its own, so one that fails JSON parsing is logged
                // and skipped without losing the rest of the page.
                holder.comments.add(new UMCmtListLoadder.CommentItem(data.get(i)));
            } catch (JSONException e) {
                UiUtils.logException("parse umcmt error", e);
            }
        }

        // The total never drops below the number already held. For example, a server total of 5
        // with 8 comments loaded gives 8.
        holder.totalCount = Math.max(total, holder.comments.size());
        if (holder.listener != null) {
            holder.listener.onCountChanged(holder.comments.size(), holder.totalCount);
        }

        holder.listView.setData(holder.comments);
        // An empty page clears hasMore, so no further pages are expected. A non-empty page that
        // follows a send confirms the send once and resets justSent.
        if (count > 0) {
            if (holder.justSent) {
                holder.justSent = false;
                String showText = "发送成功";
                ToastUtils.show(holder.getContext(), showText);
            }
        } else {
            String showText = "木有数据了，速度火钳刘明啊！";
            ToastUtils.showWithDuration(holder.getContext(), showText, Toast.LENGTH_LONG);
            holder.hasMore = false;
        }
        holder.applyStatus(UMCmtListLoadder.DataStatus.DATA_STATUS_NORMAL);

        // After a refresh the list scrolls back to the top once and the flag is cleared.
        if (holder.refreshing) {
            holder.refreshing = false;
            holder.listView.scrollToPosition(0);
        }
    }
}
