/*
 * Fetches a topic's first comment and its comment count as soon as it is built, and renders that
 * summary into any number of preview rows. Rows from createItemView are kept in items. refresh
 * rebinds them when PrefetchCallback delivers a PrefetchResult. loading stays true from
 * fetchPrefetch until that callback, so rows made earlier show a loading message. Tapping a row's
 * name or content opens CommentActivity for the same CommentData.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.chat.CommentActivity;
import com.jalletia.chat.CommentItem;
import com.jalletia.chat.model.CommentData;
import com.jalletia.util.NetworkUtil;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

import java.util.ArrayList;

public class CommentPrefetcher {
    public static int ITEM_HEIGHT = UiUtils.getDimen(R.dimen.normal_view_height);

    Context context;
    int likeIconSize = UiUtils.getDimen(R.dimen.dp20);
    /**
     * Null until the fetch returns, so rows created before then bind against null.
     */
    PrefetchResult currentResult;
    ArrayList<PrefetchItem> items;
    CommentData config;
    boolean loading = false;

    public CommentPrefetcher(Context context, CommentData config) {
        this.context = context;
        this.config = config;
        items = new ArrayList<PrefetchItem>();
        fetchPrefetch(context, config.getTopicId());
    }

    void refresh(PrefetchResult result) {
        // The result is stored even when nothing is redrawn, so rows created later by
        // createItemView still show it.
        this.currentResult = result;

        int count = items.size();

        View last = null;
        // With no rows yet, last stays null and the result is only stored.
        if (count > 0) {
            last = items.get(count - 1).getContainer();
        }

        // 最后一项不可见时不刷新
        if (last == null || last.getVisibility() != View.VISIBLE) {
            return;
        }

        for (int i = 0; i < count; i++) {
            // Rows are rebound with the current loading flag, which PrefetchCallback has already
            // cleared before calling here.
            items.get(i).bind(loading, result);
        }
    }

    void fetchPrefetch(Context context, String topicId) {
        // The flag is set before the request so that rows created while it is pending show the
        // loading text.
        loading = true;
        new CommentClient(context, topicId).fetch(-1, new PrefetchCallback(this));
    }

    public View createItemView(boolean showTitle) {
        PrefetchItem item = new PrefetchItem();
        // A new row is bound from the current state at once, so it is correct even if the fetch
        // has already finished.
        item.bind(this.loading, this.currentResult);
        item.setTitleShown(showTitle);
        // Every row is kept for the life of this object so that later refreshes can reach it.
        items.add(item);
        return item.getContainer();
    }

    public void showComments() {
        CommentChangeListener listener = new CommentChangeListener(this);
        // The listener is registered before the activity starts, so changes made there can come
        // back to this prefetcher.
        CommentActivity.setResultListener(listener);
        CommentActivity.start(context, config);
    }

    static public class PrefetchResult {
        public int count;
        public CommentItem comment;

        /**
         * count takes the given total and comment takes the first element; comment stays null for
         * an empty list.
         */
        static public PrefetchResult of(ArrayList<CommentItem> data, int total) {
            PrefetchResult res = new PrefetchResult();
            res.count = total;
            if (data.size() > 0) {
                res.comment = data.get(0);
            }
            return res;
        }
    }

    /**
     * This is an inner class so each row can read the enclosing prefetcher's config and
     * likeIconSize.
     */
    class PrefetchItem {
        LinearLayout container;
        TextView titleView;
        TextView nameView;
        TextView contentView;
        UMLikeView likeView;

        /**
         * @return the container
         */
        public LinearLayout getContainer() {
            return container;
        }

        public PrefetchItem() {
            container = (LinearLayout) UiUtils.inflate(R.layout.comment_prefetch);
            titleView = (TextView) container.findViewById(R.id.title);
            nameView = (TextView) container.findViewById(R.id.user_name);
            contentView = (TextView) container.findViewById(R.id.content);
            likeView = (UMLikeView) container.findViewById(R.id.like);

            likeView.setIconSize(likeIconSize, likeIconSize);

            // Name and content share one listener that opens the comment screen; the like view is
            // bound separately to the topic id with a heart image.
            OpenCommentClickListener listener = new OpenCommentClickListener(CommentPrefetcher.this);
            contentView.setOnClickListener(listener);
            nameView.setOnClickListener(listener);

            likeView.setMode(LinearLayout.VERTICAL);
            likeView.setTextSize(UiUtils.getDimen(R.dimen.sp10));
            likeView.bindShareUrl(config.getTopicId(), UMLikeView.ImageType.IMAGE_HEART);
        }

        public void bind(boolean loading, PrefetchResult result) {

            if (loading) {
                //正在加载评论
                titleView.setText("评论");
                contentView.setText("正在获取评论信息，请稍候...");
                UiUtils.setGone(nameView, true);
            } else {
                // A missing result, a count of zero or less, or a missing first comment all show
                // the empty prompt, or the no-network text when offline. Otherwise a count of 3
                // gives the title 评论（3条）.
                if (result == null || result.count <= 0 || result.comment == null) {
                    boolean online = NetworkUtil.isConnected();
                    UiUtils.setGone(nameView, true);
                    titleView.setText("评论");
                    contentView.setText(online ? "还没有评论，赶快来留言吧。"
                            : UiUtils.getString(R.string.no_network));
                } else {
                    //正常返回评论项
                    UiUtils.setGone(nameView, false);
                    titleView.setText("评论（" + result.count + "条）");
                    nameView.setText(result.comment.getName());
                    contentView.setText(result.comment.getContent());
                }
            }
        }

        public void setTitleShown(boolean shown) {
            UiUtils.setGone(titleView, !shown);
        }
    }
}
