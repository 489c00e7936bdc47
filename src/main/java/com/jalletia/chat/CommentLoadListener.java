/*
 * Handles comment fetch results for a CommentList and forwards start and finish to the list's
 * optional loadListener. On success, each UMComment is converted, appended to the static comment
 * store and counted in the total. A non-empty page is shown and confirms a pending send; an empty
 * page ends paging.
 */
package com.jalletia.chat;

import android.widget.Toast;

import com.jalletia.umeng.CommentClient;
import com.jalletia.util.ResUtil;
import com.jalletia.util.ToastUtils;
import com.umeng.socialize.bean.UMComment;

import java.util.List;

class CommentLoadListener implements CommentClient.FetchListener {
    final CommentList list;
    CommentLoadListener(CommentList list){
        this.list = list;
    }
    @Override
    public void onStart() {
        if (list.loadListener != null) {
            list.loadListener.onStart();
        }
    }

    @Override
    public void onFetched(boolean success, List<UMComment> commentList, int totalCount) {
        // The assignment folds a null list into failure, so loadListener also receives false in
        // that case.
        if (success = success && commentList != null) {
            for (int i = 0, size = commentList.size(); i < size; i++) {
                CommentItem item = CommentItem.fromUMComment(commentList.get(i));
                CommentList.comments.add(item);
            }
            // The total never falls below the number of items held: a server total of 20 with 25
            // stored items gives 25.
            CommentList.totalCount = Math.max(totalCount, CommentList.comments.size());
            if (commentList.size() > 0) {
                list.showComments(CommentList.comments);
                if (list.justSent) {
                    list.justSent = false;
                    ToastUtils.show(list.getContext(), "发送成功");
                }
            } else {
                ToastUtils.showWithDuration(list.getContext(), "木有数据了，速度火钳刘明啊！", Toast.LENGTH_LONG);
                list.hasMore = false;
            }
            // The list's preference key is set to true after any successful fetch, even an empty
            // one.
            ResUtil.putPreference(list.prefKey, true);
            if (list.scrollToTopPending) {
                list.scrollToTopPending = false;
                list.listView.setSelection(0);
            }
        }
        // Loading is reset on failure too, or no later load would start.
        list.loading = false;
        if (list.loadListener != null) {
            list.loadListener.onFetched(success, commentList, CommentList.totalCount);
        }

    }
}
