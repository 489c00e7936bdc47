/*
 * Builds a header showing the signed-in user above one row per platform, and keeps both matched to
 * the social service's sign-in state. refresh is the single sync point: it sets each row's buttons
 * from UMSocialService.isAuthorized, then fetches the profile for the current login media through
 * fetchUserInfo and passes it to updateUser, or clears the header when no media is logged in. Row
 * buttons call the service directly and pass the row as listener, so a finished switch or sign-out
 * ends in the activity's refresh.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.umeng.comm.core.beans.Source;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ap;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;

/**
 * Platform accounts: the signed-in user on top, then one row a platform to sign in, switch to it
 * or sign out.
 */
public class UMUserPlatformActivity extends MyPageActivity {
	public interface UserInfoCallback {
		void onUserInfo(ap user);
	}

	public interface UserChangeListener {
		void onUserChanged(SHARE_MEDIA media, ap user);
	}

	/**
	 * Static, so one listener is shared by all instances of the activity and outlives any one of
	 * them.
	 */
	public static UserChangeListener userChangeListener;

	public static class Platform {
		public String name;
		public SHARE_MEDIA media;

		Platform(String name, SHARE_MEDIA media) {
			this.name = name;
			this.media = media;
		}
	}

	UMUserBasicInfoView userView;
	ArrayList<PlatformItemView> rows = new ArrayList<>();

	/**
	 * Every login, platform info and deauthorization call in this file goes through the service
	 * returned here for the key "com.umeng.login".
	 */
	public static UMSocialService getSocialService() {
		return com.umeng.socialize.controller.a.a("com.umeng.login");
	}

	public static void logout(Context context, SocializeListeners.SocializeClientListener listener) {
		new LogoutHelper().logout(context, listener);
	}

	/**
	 * Only SINA and QQ keep their own Source; any other media, null included, maps to
	 * Source.OTHER.
	 */
	public static Source toSource(SHARE_MEDIA media) {
		return media == SHARE_MEDIA.SINA ? Source.SINA : media == SHARE_MEDIA.QQ ? Source.QQ : Source.OTHER;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		userView = new UMUserBasicInfoView(this);
		layout.addView(userView);
		// Rows appear under the header in the order they are added here.
		rows.add(new PlatformItemView(this, new Platform("新浪微博", SHARE_MEDIA.SINA)));
		rows.add(new PlatformItemView(this, new Platform("QQ", SHARE_MEDIA.QQ)));
		for (PlatformItemView row : rows) {
			layout.addView(row);
		}
		setContentView(layout);
		// Must run after the rows and userView exist, since refresh walks rows and updateUser
		// writes userView.
		refresh();
	}

	/** Row states and the signed-in user. */
	void refresh() {
		for (PlatformItemView row : rows) {
			row.setLoggedIn(UMSocialService.isAuthorized(this, row.platform.media));
		}
		SHARE_MEDIA media = UMSocialService.getLoginMedia(this);
		// With no login media the header is cleared, and no row gets the current-account suffix
		// because no row's media equals null.
		if (media == null) {
			updateUser(null);
		} else {
			// Until this callback runs, the header keeps whatever it showed before.
			fetchUserInfo(media, new UserInfoCallback() {
				@Override
				public void onUserInfo(ap user) {
					updateUser(user);
				}
			});
		}
	}

	public void updateUser(ap user) {
		userView.setUserInfo(user == null ? null : new UMUserBasicInfoView.UserInfo(user.c(), user.e(), user.d()));
		SHARE_MEDIA media = UMSocialService.getLoginMedia(this);
		for (PlatformItemView row : rows) {
			// Re-reads the login media instead of using the passed user, so the suffix marks the
			// row whose media is logged in now; e.g. a QQ login gives "QQ（当前帐号）".
			row.statusText.setText(row.platform.name + (row.platform.media == media ? "（当前帐号）" : ""));
		}
	}

	public void fetchUserInfo(SHARE_MEDIA media, UserInfoCallback callback) {
		getSocialService().getPlatformInfo(this, media, new UserInfoFetcher(this, callback, media));
	}

	/** One platform: 登录 when not signed in there, else 切换 and 退出. */
	public static class PlatformItemView extends LinearLayout implements View.OnClickListener, SocializeListeners.SocializeClientListener {
		public UMUserPlatformActivity activity;
		public Platform platform;
		TextView statusText;
		Button loginButton, switchButton, logoutButton;

		PlatformItemView(UMUserPlatformActivity activity, Platform platform) {
			super(activity);
			this.activity = activity;
			this.platform = platform;
			setGravity(Gravity.CENTER_VERTICAL);
			setPadding(20, 0, 20, 0);
			statusText = new TextView(activity);
			statusText.setText(platform.name);
			statusText.setTextColor(Color.DKGRAY);
			addView(statusText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			loginButton = addButton("登录");
			// This replaces the row listener that addButton set, so login taps go to
			// LoginClickListener and never reach onClick below.
			loginButton.setOnClickListener(new LoginClickListener(this));
			switchButton = addButton("切换");
			logoutButton = addButton("退出");
		}

		private Button addButton(String text) {
			Button button = new Button(getContext());
			button.setText(text);
			button.setOnClickListener(this);
			addView(button);
			return button;
		}

		/**
		 * GONE frees the buttons' space, and the status text, with weight 1, widens to fill it.
		 */
		public void setLoggedIn(boolean loggedIn) {
			loginButton.setVisibility(loggedIn ? GONE : VISIBLE);
			switchButton.setVisibility(loggedIn ? VISIBLE : GONE);
			logoutButton.setVisibility(loggedIn ? VISIBLE : GONE);
		}

		public void refresh() {
			activity.refresh();
		}

		@Override
		public void onClick(View v) {
			if (v == switchButton) {
				getSocialService().login(getContext(), platform.media, new AccountSwitchListener(this));
			} else if (v == logoutButton) {
				// Signing out of the platform that is currently logged in runs the full logout;
				// any other platform only loses its authorization, and the current login stays.
				if (platform.media == UMSocialService.getLoginMedia(getContext())) {
					logout(getContext(), this);
				} else {
					getSocialService().deleteOauth(getContext(), platform.media, this);
				}
			}
		}

		@Override
		public void a() {
		}

		@Override
		public void a(int status, ar entity) {
			refresh();
		}
	}
}
