/*
 * Hosts a chat page. onCreate picks the comment key from intent extras and hands it to a
 * ChatInfoView. onDestroy passes the view's loaded comments and total count to the static listener
 * once, then drops it.
 */
package com.jalletia.chat;

import android.os.Bundle;

import com.jalletia.activity.ActivityHelper;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.umeng.CommentPrefetcher;
import com.jalletia.util.R;
import com.jalletia.util.ResUtil;

public class ChatActivity extends MyPageActivity {
    ChatInfoView chatView;

    public static interface ResultListener {
        public void onResult(CommentPrefetcher.PrefetchResult result);
    }

    private static ResultListener resultListener;

    /**
     * Static, so one listener serves every instance; it is cleared once it has had its result.
     */
    public static void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommentList.Params params = new CommentList.Params();
        Bundle bundle = getIntent().getExtras();
        // Both flags default to true when absent, so an intent without them opens the shared
        // app-wide "_shuiqu" thread and sets the page up as a tab.
        if (bundle.getBoolean(ResUtil.getString(R.string.shuiqu_mode), true)) {
            if (bundle.getBoolean(ResUtil.getString(R.string.shuiqu_as_main_sub), true)) {
                ActivityHelper.setupPageAsTab(this);
            }
            params.key = ResUtil.getAppName() + "_shuiqu";
        } else {
            params.key = bundle.getString(ResUtil.getString(R.string.chat_key));
        }
        super.onCreate(savedInstanceState);
        chatView = new ChatInfoView(this);
        setContentView(chatView);
        // An "id" extra, when present, overrides whichever key was chosen above.
        String id = bundle.getString(ResUtil.getString(R.string.id));
        if (id != null) {
            params.key = id;
        }
        params.page = page;
        chatView.init(params);
    }

    @Override
    protected void onDestroy() {
        // Because the listener is cleared after one call, a later destroyed instance reports
        // nothing until a new listener is set.
        if (resultListener != null) {
            CommentPrefetcher.PrefetchResult result = CommentPrefetcher.PrefetchResult.of(chatView.getComments(), chatView.getTotalCount());
            resultListener.onResult(result);
            resultListener = null;
        }
        super.onDestroy();
    }
}
