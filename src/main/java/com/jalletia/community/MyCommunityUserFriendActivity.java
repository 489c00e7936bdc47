/*
 * Lists the users a given user follows, or that user's fans, as chosen by a boolean in the intent.
 * open puts the uid and that flag in the arguments. onCreate builds a FriendLoader and reloads it
 * with the uid, which becomes the url of page 0. The loader's list shows each user's icon and
 * name, opens their user center on tap and asks for the next page when it needs more. UsersHandler
 * adds each answer to the users list shown by the list.
 */
package com.jalletia.community;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyListView;
import com.jalletia.util.NetworkLoaderView;
import com.jalletia.util.R;
import com.jalletia.util.UMUserInfoOfChat;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.UsersResponse;

import java.util.ArrayList;

/**
 * The users a user follows, or that user's fans; a row opens that user's center.
 */
public class MyCommunityUserFriendActivity extends MyPageActivity {
	public static void open(Context context, String uid, boolean following) {
		Bundle args = createArguments(following ? "关注列表" : "粉丝列表");
		args.putString(UiUtils.getString(R.string.id), uid);
		args.putBoolean(UiUtils.getString(R.string.type), following);
		UiUtils.startActivity(context, MyCommunityUserFriendActivity.class, args);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing flag defaults to true, so the page then lists followed users.
		FriendLoader loader = new FriendLoader(this, getIntent().getBooleanExtra(UiUtils.getString(R.string.type), true));
		setContentView(loader);
		loader.reload(getIntent().getStringExtra(UiUtils.getString(R.string.id)));
	}

	class FriendLoader extends NetworkLoaderView {
		final CommunitySDK sdk = CommunityFactory.getCommSDK(getContext());
		final boolean following;
		final ArrayList<CommUser> users = new ArrayList<CommUser>();
		final MyListView list;

		FriendLoader(Context context, boolean following) {
			super(context);
			this.following = following;
			list = new MyListView(context) {
				@Override
				public View getItemView(int position, View convertView, LayoutInflater inflater) {
					// Reuses a recycled row when given one. Only UMUserInfoOfChat rows are created
					// here, so the cast holds. The time text is left blank.
					UMUserInfoOfChat row = convertView != null ? (UMUserInfoOfChat) convertView : new UMUserInfoOfChat(getContext(), null);
					CommUser user = (CommUser) getItem(position);
					row.setUserInfo(user.iconUrl, user.name, "");
					return row;
				}

				@Override
				public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
					MyCommunityUserCenterActivity.open(getContext(), (CommUser) getItem(position), false);
				}
			};
			list.setLoadListener(new MyListView.LoadListener() {
				@Override
				public void onLoad() {
					loadMore();
				}
			});
			UiUtils.addView(getContainer(), list);
		}

		/** Page 0 takes the user id, later pages the next-page address. */
		@Override
		public void loadPage(String url, int page) {
			// For example, page 0 with following false calls fetchFans with the uid, while page 2
			// fetches the given next-page address whatever the flag.
			Listeners.FetchListener<UsersResponse> handler = new UsersHandler(page == 0);
			if (page > 0) {
				sdk.fetchNextPageData(url, UsersResponse.class, handler);
			} else if (following) {
				sdk.fetchFollowedUser(url, handler);
			} else {
				sdk.fetchFans(url, handler);
			}
		}

		class UsersHandler extends Listeners.SimpleFetchListener<UsersResponse> {
			final boolean first;

			UsersHandler(boolean first) {
				this.first = first;
			}

			@Override
			public void onComplete(UsersResponse response) {
				// A true answer from handleAbsResponse counts as failure: the error state is shown
				// and the users list is left unchanged.
				if (CommunityHelper.handleAbsResponse(getContext(), UiUtils.getString(R.string.loaded_failed), response)) {
					showError(false, null);
					return;
				}
				// The first page replaces the list and later pages append; the next-page address
				// then goes to onPageLoaded.
				if (first) {
					users.clear();
				}
				users.addAll(response.result);
				list.setItems(users);
				onPageLoaded(CommunityHelper.getNextPageUrl(response));
			}
		}
	}
}
