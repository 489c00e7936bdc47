/*
 * Lists the signed-in user's comments, or the replies to them, as chosen by the intent's type
 * extra. The first page is fetched through the SDK's user-comments call and later pages through
 * the base list. Each loaded page also records the feed of every comment in comments, in list
 * order. The row listener is given this activity.
 */
package com.jalletia.community;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.nets.responses.CommentResponse;

import java.util.ArrayList;

/**
 * The signed-in user's comments, or the replies to them; a row opens the commented feed.
 */
public class MyCommunityUserCommentListActivity extends MyPageActivity {
	public enum UserCommentType {
		REPLY_COMMENT, POSTED_COMMENT
	}

	/** The feed of each listed comment, in list order. */
	final ArrayList<FeedItem> comments = new ArrayList<FeedItem>();
	UserCommentType type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the extra is missing, type is null and the fetch passes false, the same as for
		// POSTED_COMMENT, since only REPLY_COMMENT selects replies.
		type = (UserCommentType) getIntent().getSerializableExtra(UiUtils.getString(R.string.type));
		UserCommentList list = new UserCommentList(this);
		list.setListener(new UserCommentItemListener(this));
		setContentView(list);
		list.reload("");
	}

	class UserCommentList extends MyCommunityFeedCommentList {
		UserCommentList(Context context) {
			super(context);
			sdk = CommunityFactory.getCommSDK(context);
		}

		@Override
		public void loadPage(String url, int offset) {
			if (offset == 0) {
				sdk.fetchUserComments(type == UserCommentType.REPLY_COMMENT, new FeedCommentsCallback(this));
			} else {
				super.loadPage(url, offset);
			}
		}

		@Override
		void onCommentsLoaded(boolean shouldCleanup, CommentResponse response) {
			// A fresh load clears the feeds first. A null result adds nothing but still goes on to
			// the base class.
			if (shouldCleanup) {
				comments.clear();
			}
			if (response.result != null) {
				for (Comment comment : response.result) {
					comments.add(comment.feed);
				}
			}
			super.onCommentsLoaded(shouldCleanup, response);
		}
	}
}
