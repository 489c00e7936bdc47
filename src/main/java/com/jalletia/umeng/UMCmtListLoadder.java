/*
 * Pages comments for one share URL into a UMCmtListView and posts new ones, switching between
 * loading, empty and content views. bindListView must run first, because it is the only place that
 * creates the CommentClient. bindListView and refresh both clear the list and then call
 * loadNextPage. The loading flag, set only by applyStatus(LOADING), blocks sending, binding,
 * refreshing and paging until a later applyStatus or updateStatus call clears it.
 */
package com.jalletia.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalletia.util.NetworkUtil;
import com.jalletia.util.R;
import com.jalletia.util.ResUtil;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.socialize.bean.UMComment;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UMCmtListLoadder extends FrameLayout {
    public static enum DataStatus {
        DATA_STATUS_LOADING, DATA_STATUS_EMPTY, DATA_STATUS_NORMAL
    }

    /**
     * Replaces every lowercase x with %, so "x1x" becomes "%1%".
     */
    public static String toPercentPattern(String text) {

        return text.replace("x", "%");
    }

    ScrollCallback listener;
    LinearLayout container;
    UMCmtListView listView;
    View loadingView;
    View noDataView;

    int totalCount;
    int endIndex;
    ParseResult parseStatus;
    private CommentClient commentLoader;
    ArrayList<CommentItem> comments = new ArrayList<>();
    boolean hasMore = true;
    boolean refreshing = false;
    boolean justSent = false;
    boolean loading = false;

    public UMCmtListLoadder(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public UMCmtListLoadder(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.data_status_indicator, this, true);

        loadingView = findViewById(R.id.loading);

        noDataView = findViewById(R.id.no_data);

        noDataView.setOnClickListener(new RetryClickListener(this));

        int normalMargin = ResUtil.getDimensionPixelSize(R.dimen.normal_margin);

        container = (LinearLayout) findViewById(R.id.data_container);

        container.setPadding(normalMargin, normalMargin, normalMargin,
                normalMargin);
    }

    /**
     * Picks EMPTY for zero loaded comments and NORMAL otherwise; it never picks LOADING, so
     * calling it ends a load.
     */
    void updateStatus() {
        DataStatus status = comments.size() == 0 ? DataStatus.DATA_STATUS_EMPTY
                : DataStatus.DATA_STATUS_NORMAL;
        applyStatus(status);
    }

    private void submitComment(final Context context, CommentClient loader,
            UMComment item) {
        applyStatus(DataStatus.DATA_STATUS_LOADING);

        loader.postComment(item, new CommentSendCallback(this));

    }

    /**
     * Ignored while a load is in progress. The item's JSON text is written to the comment's a
     * field, which is the same field the CommentItem(UMComment) constructor parses.
     */
    public void sendComment(final CommentItem item) {
        if(!loading){
            final UMComment umComment = new UMComment();
            umComment.a = item.getJson().toString();
            submitComment(getContext(), commentLoader, umComment);
        }
    }

    /**
     * Replaces whatever the container held with the given list view and resets paging before the
     * first page is requested. Because it creates commentLoader, it must precede sendComment,
     * refresh and loadNextPage.
     */
    public void bindListView(UMCmtListView listView, String shareUrl,
            ScrollCallback callback) {
        if (!loading) {
            refreshing = true;
            hasMore = true;
            comments.clear();

            commentLoader = new CommentClient(getContext(), shareUrl);
            this.listView = listView;
            this.listView.setScrollListener(new ListScrollListener(this));
            container.removeAllViews();
            container.addView(this.listView);

            this.listView.setLoadMoreListener(new LoadMoreListener(this));

            listener = callback;

            loadNextPage();
        }
    }

    /**
     * Does nothing while loading or once hasMore is false. The cursor is -1 for an empty list and
     * otherwise the timestamp of the last item in comments; with items stamped 900 and then 700,
     * the next fetch passes 700.
     */
    void loadNextPage() {
        if (!loading && hasMore) {
            applyStatus(DataStatus.DATA_STATUS_LOADING);

            if (!NetworkUtil.isNetworkAvailable()) {
                // Without a network no request is made; NoNetworkRunnable is posted with a 1 ms
                // delay instead.
                ResUtil.postDelayed(new NoNetworkRunnable(this), 1L);
            } else {
                commentLoader.fetch(comments.size() == 0 ? -1L
                        : comments.get(comments.size() - 1).getTimestamp(),
                        new CommentLoadCallback(this));
            }
        }
    }

    final void refresh() {
        if (!loading) {
            refreshing = true;
            hasMore = true;
            comments.clear();

            loadNextPage();
        }
    }

    enum ParseResult {
        PARSE_OK, PARSE_ERROR, PARSE_TIMEOUT, PARSE_NO_NETWORK
    }

    /**
     * LOADING shows the loading view while the container stays visible. EMPTY shows only the
     * no-data view, and NORMAL shows only the container. The loading flag is true for LOADING
     * alone.
     */
    void applyStatus(DataStatus status) {
        ResUtil.setGone(noDataView, status != DataStatus.DATA_STATUS_EMPTY);
        ResUtil.setGone(loadingView, status != DataStatus.DATA_STATUS_LOADING);
        ResUtil.setGone(container, status == DataStatus.DATA_STATUS_EMPTY);
        loading = status == DataStatus.DATA_STATUS_LOADING;
    }

    public interface ScrollCallback {
        void onScroll(int firstVisibleItem, int visibleItemCount);

        void onRefreshChanged(boolean hasMore);

        void onCountChanged(int loaded, int total);

        void onSend(boolean success);
    }

    /**
     * Acts only on RESULT_OK. The extra named by R.string.activity_data must hold a JsonCodec, and
     * the comment is tagged with the given gender before sendComment posts it.
     */
    public static void handleResult(Intent data, int resultCode,
            UMCmtListLoadder loader, CommUser.Gender gender) {
        // 判断是否是成功的结果
        if (Activity.RESULT_OK == resultCode) {
            // 提取数据
            JsonCodec json = (JsonCodec) data
                    .getSerializableExtra(ResUtil
                            .getString(R.string.activity_data));

            CommentItem item = new CommentItem(json, gender);

            loader.sendComment(item);
        }

    }

    public abstract static class JsonCodec implements Serializable {
        private static final long serialVersionUID = 1L;

        public static void logParseError(String itemStr, JSONException e) {
            ResUtil.logError("parse error : " + itemStr, e);
        }

        public abstract void fromJson(JSONObject json);

        public abstract JSONObject toJson();
    }

    public static class CommentItem {
        static final String GENDER_KEY = "gener";
        JSONObject json;
        long timestamp;
        String userName;
        String userId;
        String avatarUrl;
        CommUser.Gender gender = CommUser.Gender.MALE;

        /**
         * Copies the codec's toJson output and adds the gender under GENDER_KEY: FEMALE writes
         * "female", and any other value, null included, writes "male". If put throws, the
         * exception is printed and the item keeps its JSON without a gender.
         */
        public CommentItem(JsonCodec json, CommUser.Gender gen) {
            this.json = json.toJson();
            String gender = gen == CommUser.Gender.FEMALE ? "female" : "male";
            try {
                this.json.put(GENDER_KEY, gender);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Throws ClassCastException if the text parses to something other than an object. Gender
         * stays MALE when the key is missing. "male" gives MALE and any other string gives FEMALE,
         * so an item written as "female" reads back as FEMALE.
         */
        public CommentItem(UMComment item) throws JSONException {
            json = (JSONObject) new JSONTokener(item.a).nextValue();
            this.userName = item.f;
            this.userId = item.e;
            this.timestamp = item.h;
            this.avatarUrl = item.d_3;

            if (json.has(GENDER_KEY)) {
                this.gender = json.getString(GENDER_KEY).equals("male") ? CommUser.Gender.MALE
                        : CommUser.Gender.FEMALE;
            }
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getTimeText() {

            return ResUtil.formatTime(timestamp);
        }

        public String getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public JSONObject getJson() {
            return json;
        }

        /**
         * For example, userName "abc" with timestamp 1500 gives "dapei_abc_1500". A null userName
         * gives "dapei_null_1500".
         */
        public String buildKey() {
            return String.format("dapei_%s_%d", getUserName(), getTimestamp());
        }

    }
}
