/*
 * Turns a comment fetch into a PrefetchResult for CommentPrefetcher. It clears the prefetcher's
 * loading flag first so that refresh rebinds rows in the loaded state.
 */
package com.jalletia.umeng;

import com.jalletia.chat.CommentItem;
import com.jalletia.util.UiUtils;
import com.umeng.socialize.bean.UMComment;

import java.util.List;

class PrefetchCallback implements CommentClient.FetchListener {
    final CommentPrefetcher holder;

    PrefetchCallback(CommentPrefetcher holder) {
        this.holder = holder;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFetched(boolean result, List<UMComment> data, int total) {
        UiUtils.logDebug("prefetch comment " + result);
        holder.loading = false;
        CommentPrefetcher.PrefetchResult res = new CommentPrefetcher.PrefetchResult();
        // On failure or null data the result keeps count 0 and no comment, which rows show as the
        // empty prompt. Otherwise the count is never below the page size; for example, total 0
        // with 2 comments gives 2.
        if (result && data != null) {
            res.count = Math.max(total, data.size());
            if (data.size() > 0) {
                res.comment = CommentItem.fromUMComment(data.get(0));
            }
        }

        holder.refresh(res);
    }
}
