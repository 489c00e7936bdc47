/*
 * Builds a Comment for the feed, then posts it through the SDK once CommunityHelper.loginIfNeeded
 * reports success. The answer goes to a PostCommentListener that holds this poster and the
 * comment.
 */
package com.jalletia.community;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;

/**
 * Posts a comment on the feed (after sign-in). A reply packs the quoted text after the content
 * (see CommunityHelper.ContentSplitter).
 */
class CommentPoster {
	final CommunitySDK sdk;
	final Context context;
	final FeedItem feed;
	final CommentPostCallback callback;
	/**
	 * Raised when the request starts; while it is true, send returns at once.
	 */
	boolean posting = false;

	CommentPoster(CommunitySDK sdk, Context context, FeedItem feed, CommentPostCallback callback) {
		this.sdk = sdk;
		this.context = context;
		this.feed = feed;
		this.callback = callback;
	}

	void send(String content, String quotedText, CommUser replyUser, String replyCommentId) {
		if (posting) {
			return;
		}
		final Comment comment = new Comment();
		comment.feedId = feed.id;
		// Without a reply user the content is sent as it is, and quotedText and replyCommentId are
		// ignored.
		if (replyUser == null) {
			comment.text = content;
		} else {
			// ContentSplitter supplies the text chunk and a length tag, which is stored in
			// customField.
			CommunityHelper.ContentSplitter splitter = CommunityHelper.ContentSplitter.splitContent(content, quotedText);
			comment.text = splitter.chunk;
			comment.customField = splitter.lengthTag;
			comment.replyUser = replyUser;
			comment.replyCommentId = replyCommentId;
		}
		// The Comment is built before login, so creator is filled in only once a signed-in user
		// exists.
		CommunityHelper.loginIfNeeded(context, sdk, false, new CommunityHelper.SuccessCallback() {
			@Override
			public void onSuccess() {
				// Set only on success, so a login that never succeeds leaves the poster free to
				// send.
				posting = true;
				comment.creator = sdk.getConfig().loginedUser;
				sdk.postComment(comment, new PostCommentListener(CommentPoster.this, comment));
			}
		});
	}
}
