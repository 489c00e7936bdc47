/*
 * Continues login after the platform session was reset. Any status other than 200 is passed to the
 * login listener with no user. On 200 it signs in on the first SHARE_MEDIA constant using the app
 * context. When that sign-in answers 200 it runs the provider's login again with the same
 * listener; any other status is reported the same way.
 */
package com.jalletia.community;

import android.content.Context;

import com.jalletia.umeng.UMUserPlatformActivity;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.login.LoginListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * After the stale platform session is cleared: signs in on the first platform, then runs the login
 * again. A failed reset is reported as it is.
 */
class LoginResetListener implements SocializeListeners.SocializeClientListener {
	final UmengLoginProvider provider;
	final LoginListener loginListener;

	LoginResetListener(UmengLoginProvider provider, LoginListener loginListener) {
		this.provider = provider;
		this.loginListener = loginListener;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(int status, ar entity) {
		if (status != 200) {
			loginListener.onComplete(status, null);
			return;
		}
		final Context context = UiUtils.getContext();
		UMUserPlatformActivity.getSocialService().login(context, SHARE_MEDIA.values()[0],
				new SocializeListeners.SocializeClientListener() {
					@Override
					public void a() {
					}

					@Override
					public void a(int status, ar entity) {
						if (status == 200) {
							provider.login(context, loginListener);
						} else {
							loginListener.onComplete(status, null);
						}
					}
				});
	}
}
