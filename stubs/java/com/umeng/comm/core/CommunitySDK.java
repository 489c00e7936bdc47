// Stand-in for the Umeng community SDK (not the real SDK): the SDK's entry point. Every call works
// on the local store and answers on the main thread.
package com.umeng.comm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.responses.AbsResponse;
import com.umeng.comm.core.nets.responses.AlbumResponse;
import com.umeng.comm.core.nets.responses.CommentResponse;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.core.nets.responses.LogoutResponse;
import com.umeng.comm.core.nets.responses.SimpleResponse;
import com.umeng.comm.core.nets.responses.TopicResponse;
import com.umeng.comm.core.nets.responses.UsersResponse;
import com.umeng.comm.core.sdkmanager.LoginSDKManager;

public class CommunitySDK {
	private final LocalStore store;
	private final Handler main = new Handler(Looper.getMainLooper());

	public CommunitySDK(java.io.File storeFile) {
		store = new LocalStore(storeFile);
	}

	private <T> void deliver(final Listeners.FetchListener<T> listener, final T response) {
		if (listener != null) {
			main.post(() -> listener.onComplete(response));
		}
	}

	private void answer(Listeners.FetchListener<Response> listener, int code) {
		Response r = new Response();
		r.errCode = code;
		deliver(listener, r);
	}

	public CommConfig getConfig() {
		return CommConfig.getConfig();
	}

	public boolean isLogined(Context context) {
		return LoginSDKManager.getInstance().getCurrentSDK().isLogined(context);
	}

	/** Signs in through the registered provider; its user is registered or looked up. */
	public void login(Context context, final LoginListener listener) {
		LoginSDKManager.getInstance().getCurrentSDK().login(context, new LoginListener() {
			@Override
			public void onStart() {
				listener.onStart();
			}

			@Override
			public void onComplete(int status, CommUser user) {
				boolean ok = (status == 0 || status == 200) && user != null;
				listener.onComplete(status, ok ? store.signIn(user) : user);
			}
		});
	}

	public void logout(Context context, final Listeners.LogoutListener listener) {
		LoginSDKManager.getInstance().getCurrentSDK().logout(context, new LoginListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(int status, CommUser user) {
				store.signOut();
				LogoutResponse r = new LogoutResponse();
				r.errCode = status == 200 ? 0 : status;
				deliver(listener, r);
			}
		});
	}

	public void updateUserProfile(CommUser user, Listeners.CommListener listener) {
		answer(listener, store.updateProfile(user));
	}

	public void fetchTopics(Listeners.FetchListener<TopicResponse> listener) {
		deliver(listener, store.page(new TopicResponse(), "topics", "", 0));
	}

	public void fetchTopicFeed(String topicId, Listeners.FetchListener<FeedsResponse> listener) {
		deliver(listener, store.page(new FeedsResponse(), "topic", topicId, 0));
	}

	/** Feeds whose title or text holds the keyword. */
	public void searchFeed(String keyword, Listeners.FetchListener<FeedsResponse> listener) {
		deliver(listener, store.page(new FeedsResponse(), "search", keyword, 0));
	}

	public void fetchFavoritesFeed(Listeners.FetchListener<FeedsResponse> listener) {
		deliver(listener, store.page(new FeedsResponse(), "favorites", store.me(), 0));
	}

	public void fetchUserTimeLine(String uid, Listeners.FetchListener<FeedsResponse> listener) {
		deliver(listener, store.page(new FeedsResponse(), "timeline", uid, 0));
	}

	public void fetchFeedComments(String feedId, Listeners.FetchListener<CommentResponse> listener) {
		deliver(listener, store.page(new CommentResponse(), "comments", feedId, 0));
	}

	/** The signed-in user's comments, or the replies to them; each carries its feed. */
	public void fetchUserComments(boolean replies, Listeners.FetchListener<CommentResponse> listener) {
		deliver(listener, store.page(new CommentResponse(), replies ? "replies" : "posted", store.me(), 0));
	}

	/** One album item per feed of the user with images. */
	public void fetchAlbums(String uid, Listeners.FetchListener<AlbumResponse> listener) {
		deliver(listener, store.page(new AlbumResponse(), "albums", uid, 0));
	}

	public void fetchFans(String uid, Listeners.FetchListener<UsersResponse> listener) {
		deliver(listener, store.page(new UsersResponse(), "fans", uid, 0));
	}

	public void fetchFollowedUser(String uid, Listeners.FetchListener<UsersResponse> listener) {
		deliver(listener, store.page(new UsersResponse(), "followings", uid, 0));
	}

	/** The page after a response, through its nextPageUrl. */
	public <T extends AbsResponse<?>> void fetchNextPageData(String url, Class<T> type, Listeners.FetchListener<T> listener) {
		try {
			// Unlike the Umeng SDK, which fetches the given URL from its server, this only reads
			// addresses made by LocalStore.page; any other URL comes back with errCode -1 and no
			// result.
			deliver(listener, store.page(type.newInstance(), url));
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** Posts the feed; the answer carries its new id. */
	public void postFeed(FeedItem feed, Listeners.FetchListener<SimpleResponse> listener) {
		SimpleResponse r = new SimpleResponse();
		r.errCode = store.postFeed(feed);
		r.id = feed.id;
		deliver(listener, r);
	}

	public void deleteFeed(String feedId, Listeners.CommListener listener) {
		answer(listener, store.deleteFeed(feedId));
	}

	/** Posts the comment to its feedId; the answer carries its new id. */
	public void postComment(Comment comment, Listeners.FetchListener<SimpleResponse> listener) {
		SimpleResponse r = new SimpleResponse();
		r.errCode = store.postComment(comment);
		r.id = comment.id;
		deliver(listener, r);
	}

	public void deleteComment(String commentId, String feedId, Listeners.CommListener listener) {
		answer(listener, store.deleteComment(commentId));
	}

	public void likeFeed(String feedId, boolean like, Listeners.CommListener listener) {
		answer(listener, store.like(feedId, like));
	}

	public void favoriteFeed(String feedId, boolean add, Listeners.CommListener listener) {
		answer(listener, store.favorite(feedId, add));
	}

	public void followUser(CommUser user, Listeners.FetchListener<Response> listener) {
		answer(listener, store.follow(user.id, true));
	}

	public void cancelFollowUser(CommUser user, Listeners.FetchListener<Response> listener) {
		answer(listener, store.follow(user.id, false));
	}
}
