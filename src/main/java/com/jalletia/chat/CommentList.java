/*
 * Frame that holds a ChatList and pages through its comments. onRefresh empties the shared list
 * and calls onLoad, which asks CommentClient for the page that follows the last comment held. A
 * CommentLoadListener receives the answer, and showComments hands the items to the ChatList. The
 * loading flag keeps only one fetch in flight.
 */
package com.jalletia.chat;

import android.content.Context;
import android.widget.FrameLayout;

import com.jalletia.umeng.CommentClient;
import com.jalletia.util.MyListView;
import com.jalletia.util.MyPage;

import java.util.ArrayList;

/**
 * The comments of one key in a ChatList: newest first, older pages when the end is reached,
 * pull to reload.
 */
public class CommentList extends FrameLayout implements MyListView.LoadListener, MyListView.RefreshListener {
	public static class Params {
		public String key;
		public MyPage page;
	}

	/**
	 * Static, so all instances share one list and one total; onRefresh clears both.
	 */
	static ArrayList<CommentItem> comments = new ArrayList<>();
	static int totalCount;
	CommentClient.FetchListener loadListener;
	ChatList listView;
	CommentClient client;
	boolean justSent, hasMore = true, loading, scrollToTopPending;
	String prefKey;

	public CommentList(Context context) {
		super(context);
		listView = new ChatList(context, null);
		listView.setAvatarEnabled(true);
		listView.setLoadListener(this);
		listView.setRefreshListener(this);
		addView(listView);
	}

	/** Starts on the key; the shared list is emptied so no other key's comments show. */
	public void init(Params params) {
		client = new CommentClient(getContext(), params.key);
		// A name per key: for example, key "abc" gives chat_loaded_abc.
		prefKey = "chat_loaded_" + params.key;
		onRefresh();
	}

	/** Reloads from the newest page. */
	@Override
	public void onRefresh() {
		// A refresh asked for during a fetch is dropped, not queued.
		if (loading) {
			return;
		}
		comments.clear();
		totalCount = 0;
		hasMore = true;
		scrollToTopPending = true;
		onLoad();
	}

	/** Loads the page older than the last comment held. */
	@Override
	public void onLoad() {
		if (!loading && hasMore) {
			loading = true;
			// -1 asks for the first page when nothing is held; otherwise the id of the last
			// comment held is the cursor.
			client.fetch(comments.isEmpty() ? -1 : comments.get(comments.size() - 1).getCommentId(), new CommentLoadListener(this));
		}
	}

	void showComments(ArrayList<CommentItem> items) {
		listView.setItemsList(items);
	}
}
