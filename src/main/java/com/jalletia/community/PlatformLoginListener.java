/*
 * Completes login once the platform session step answers, and forwards its start call to the login
 * listener's onStart. A status of 0 or 200 continues; any other is reported with no user. It then
 * asks the service for the account info of the current login platform, and a non-200 status or
 * null info is reported with no user. Otherwise it builds an account from the screen_name,
 * profile_image_url and uid entries. It turns that account into a CommUser through the provider,
 * saves the uid and reports status 200 with that user.
 */
package com.jalletia.community;

import android.content.Context;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.socialize.bean.Gender;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ap;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

/**
 * After the platform session is ready: reads the signed-in platform account, saves its uid and
 * reports it as the community user.
 */
class PlatformLoginListener implements SocializeListeners.SocializeClientListener {
	final UmengLoginProvider provider;
	final UMSocialService service;
	final Context context;
	final LoginListener loginListener;

	PlatformLoginListener(UmengLoginProvider provider, UMSocialService service, Context context, LoginListener loginListener) {
		this.provider = provider;
		this.service = service;
		this.context = context;
		this.loginListener = loginListener;
	}

	@Override
	public void a() {
		loginListener.onStart();
	}

	@Override
	public void a(int status, ar entity) {
		// ensureLoggedIn answers 0 when the session was ready already.
		if (status != 0 && status != 200) {
			loginListener.onComplete(status, null);
			return;
		}
		final SHARE_MEDIA media = UMSocialService.getLoginMedia(context);
		service.getPlatformInfo(context, media, new SocializeListeners.UMDataListener() {
			@Override
			public void a() {
			}

			@Override
			public void a(int status, Map<String, Object> info) {
				if (status != 200 || info == null) {
					loginListener.onComplete(status, null);
					return;
				}
				// The gender is always MALE here, whatever the platform returns.
				ap account = new ap(String.valueOf(info.get("screen_name")), Gender.MALE,
						String.valueOf(info.get("profile_image_url")), String.valueOf(info.get("uid")));
				CommUser user = provider.toCommUser(media, account);
				UmengLoginProvider.saveUid(account.f());
				loginListener.onComplete(200, user);
			}
		});
	}
}
