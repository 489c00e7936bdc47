/*
 * Shows a community user's profile page: basic info, follow or login controls, following and fans
 * entries, and a grid of section entries. open puts the user into the launch arguments. onCreate
 * reads that user and calls loadUser, which binds the view and reloads. The loader has no network
 * work, so its page completes at once with no next page. Logging in comes back through
 * onActivityResult and rebinds with the logged-in user. Logging out rebinds with null, which bind
 * replaces with the configured logged-in user.
 */
package com.jalletia.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.umeng.UMUserBasicInfoView;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.IconText;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.NetworkLoaderView;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.listeners.Listeners.LogoutListener;
import com.umeng.comm.core.nets.responses.LogoutResponse;

import java.util.ArrayList;

public class MyCommunityUserCenterActivity extends MyPageActivity {
	
	/**
	 * onActivityResult checks REQUEST_LOGIN together with RESULT_LOGGED_IN.
	 */
	public static final int REQUEST_LOGIN = 1;
	public static final int RESULT_LOGGED_IN = 2;
	public static final int REQUEST_THIRD = 3;
	
	CommunitySDK sdk;
	UserCenterLoader loader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sdk = CommunityFactory.getCommSDK(this);
		
		CommUser user = getIntent().getParcelableExtra(UiUtils.getString(R.string.activity_data));
		loader = new UserCenterLoader(this);
		loader.loadUser(user);
		showScrollView(loader);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// Both codes must match, so a cancelled login leaves the page as it was.
		if(REQUEST_LOGIN == requestCode && resultCode == RESULT_LOGGED_IN) {
			
			loader.loadUser(sdk.getConfig().loginedUser);
		}
	}
	
	public static void open(Context context, CommUser user, boolean noHistory) {
		
		Bundle args = createArguments("个人中心");
        args.putParcelable(UiUtils.getString(R.string.activity_data), user);
        // For example, a feed item calls this with false, which brings an existing user center to
        // the top with FLAG_ACTIVITY_CLEAR_TOP.
        int flag = noHistory ? Intent.FLAG_ACTIVITY_NO_HISTORY : Intent.FLAG_ACTIVITY_CLEAR_TOP;
        UiUtils.startActivity(context, MyCommunityUserCenterActivity.class, args, flag);
	}
	
	class UserCenterLoader extends NetworkLoaderView {
		
		UserCenterView contentView;

		public UserCenterLoader(Context context) {
			super(context);
			this.contentView = new UserCenterView(getContext());
			UiUtils.addView(getContainer(), contentView);
		}
		
		public void loadUser(CommUser user) {
			
			contentView.bind(user);
			// The view is bound before reload, so its content is already filled when the loader
			// shows it.
			super.reload("");
		}

		@Override
		public void loadPage(String url, int page) throws Exception {
			
			// The content comes from the CommUser passed in, so the page finishes at once with no
			// next-page URL.
			onPageLoaded(null);
		}
		
		class UserCenterView extends MyLinearLayout {
			
			UMUserBasicInfoView basicInfo;
			BtnAdd followButton;
			BtnAdd loginButton;
			MyCommunityUserInfoTypeView infoTypes;
			CommUser user;
			boolean logined = false;
			/**
			 * The controller reports follow-state changes, and the button label is updated from
			 * them.
			 */
			FollowButtonController followController = new FollowButtonController(sdk, getContext(), new FollowStatusListener() {

				@Override
				public void onFollowStateChanged(boolean followed) {
					
					setFollowed(followed);
				}
			});
			MyCommunityUserInfoTypeView.TypeSelectListener infoTypeListener;
			IconText followingCount;
			IconText fansCount;
			/**
			 * Titles of the menu entries built in bind. Each entry also carries infoTypeListener.
			 */
			static final String profileTab = "个人信息";
			static final String myTopicsTab = "我的话题";
			static final String likedTopicsTab = "喜欢话题";
			static final String myAlbumsTab = "我的相册";
			static final String myFavouritesTab = "我的收藏";
			static final String myCommentsTab = "我的评论";
			static final String repliesToMeTab = "谁回复我";
			boolean isSelf = true;

			public UserCenterView(Context context) {
				super(context);
				inflateLayout(R.layout.my_community_user_center);
				
				basicInfo = (UMUserBasicInfoView) findViewById(R.id.user_basic_info);
				infoTypes = (MyCommunityUserInfoTypeView) findViewById(R.id.user_info_type);
				followButton = (BtnAdd) findViewById(R.id.follow_user);
				followButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						followController.onFollowUser(user, v);
					}
				});
				loginButton = (BtnAdd) findViewById(R.id.login);
				loginButton.setIcon(R.drawable.login_white);
				loginButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View view) {
						
						// logined is the state captured at the last bind.
						if(logined) {
							
							sdk.logout(getContext(), new LogoutListener() {
								
								@Override
								public void onStart() {
									
								}
								
								@Override
								public void onComplete(LogoutResponse response) {
									
									UiUtils.showToast(UiUtils.getString(R.string.logout)+(response!=null? response.errCode+"":""));
									// Passing null makes bind fall back to the configured
									// logged-in user.
									loader.loadUser(null);
								}
							});
						}else {
							
							Intent loginIntent = new Intent(getContext(), MyCommunityLoginActivity.class);
							// The result comes back to onActivityResult with REQUEST_LOGIN.
							startActivityForResult(loginIntent, REQUEST_LOGIN);
						}
					}
				});
				followingCount = (IconText) findViewById(R.id.my_follow);
				followingCount.setIconBackground(R.drawable.fans);
				followingCount.setTitleColor(UiUtils.getColor(R.color.font_black_2));
				followingCount.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						
						// true opens the following list, and fansCount below passes false.
						MyCommunityUserFriendActivity.open(getContext(), user.id, true);
					}
				});
				fansCount = (IconText) findViewById(R.id.my_fans);
				fansCount.setIconBackground(R.drawable.fans);
				fansCount.setTitleColor(UiUtils.getColor(R.color.font_black_2));
				fansCount.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						
						MyCommunityUserFriendActivity.open(getContext(), user.id, false);
					}
				});
				infoTypeListener = new UserCenterMenuListener(this);
			}
			
			void setFollowed(boolean followed) {
				
				String text = followed ? "取消关注" : "关注";
				followButton.setLabel(text);
			}
			
			public void bind(CommUser user) {
				
				// A null user means the own profile. A non-null user needs a non-null loginedUser,
				// because its id is compared.
				this.logined = sdk.isLogined(getContext());
				CommUser me = sdk.getConfig().loginedUser;
				if(user != null) {
					
					isSelf = me.id.equals(user.id);
				}else {
					
					isSelf = true;
					user = me;
				}
				this.user = user;
				setFollowed(user.isFollowed);
				// Only the own profile shows the login button, and only another user's profile
				// shows the follow button.
				UiUtils.setGone(loginButton, !isSelf);
				UiUtils.setGone(followButton, isSelf);
				// When not logged in, the basic info is cleared and the button offers login.
				if(!logined) {
					
					basicInfo.setUserInfo(null);
					loginButton.setLabel("登录");
				}else {
					
					basicInfo.setUserInfo(new UMUserBasicInfoView.UserInfo(user.name, user.iconUrl, user.gender));
					loginButton.setLabel("退出登录");
				}
				followingCount.setText("关注");
				fansCount.setText("粉丝");
				
				// Your own profile gets six entries: profile, topics, comments, replies,
				// favourites and albums. Another user's profile gets only topics and albums.
				ArrayList<ImageText.ImageTextItem> menuItems = new ArrayList<ImageText.ImageTextItem>();
				if(isSelf) {
					
					menuItems.add(new ImageText.ImageTextItem(profileTab, R.drawable.account_setup, infoTypeListener));
				}
				
				menuItems.add(new ImageText.ImageTextItem(myTopicsTab, R.drawable.feed, infoTypeListener));
				if(isSelf) {
					
					menuItems.add(new ImageText.ImageTextItem(myCommentsTab, R.drawable.comment, infoTypeListener));
					menuItems.add(new ImageText.ImageTextItem(repliesToMeTab, R.drawable.comment_reply, infoTypeListener));
					menuItems.add(new ImageText.ImageTextItem(myFavouritesTab, R.drawable.favourite, infoTypeListener));
				}
				
				menuItems.add(new ImageText.ImageTextItem(myAlbumsTab, R.drawable.album, infoTypeListener));
				infoTypes.setItems(menuItems, 3);
			}
		}
	}
}
