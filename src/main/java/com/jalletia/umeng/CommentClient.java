/*
 * Wraps the social service for one comment key: the constructor gets the service for that key,
 * fetch pages through the comments, and postComment sends one. Both report back through the small
 * listener interfaces here, and only status 200 counts as success.
 */
package com.jalletia.umeng;

import android.content.Context;

import com.umeng.socialize.bean.UMComment;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.List;

/**
 * Comments of one key through the social service: pages newest first by timestamp cursor, and
 * posting.
 */
public class CommentClient {
	public interface FetchListener {
		void onStart();

		void onFetched(boolean ok, List<UMComment> page, int total);
	}

	public interface PostListener {
		void onSendResult(boolean ok);
	}

	final Context context;
	final UMSocialService service;

	public CommentClient(Context context, String key) {
		this.context = context;
		service = com.umeng.socialize.controller.a.a(key);
	}

	/** cursor -1 gives the newest page, otherwise the comments older than that timestamp. */
	public void fetch(long cursor, final FetchListener listener) {
		service.getComments(context, cursor, new SocializeListeners.FetchCommentsListener() {
			@Override
			public void a() {
				listener.onStart();
			}

			@Override
			public void a(int status, List<UMComment> comments, ar entity) {
				// Any status other than 200 reports failure. The third argument is taken from the
				// entity whatever the status.
				listener.onFetched(status == 200, comments, entity.d());
			}
		});
	}

	public void postComment(UMComment comment, final PostListener listener) {
		service.postComment(context, comment, new SocializeListeners.SocializeClientListener() {
			// The start callback of a post is ignored; only the result is reported.
			@Override
			public void a() {
			}

			@Override
			public void a(int status, ar entity) {
				listener.onSendResult(status == 200);
			}
		});
	}
}
