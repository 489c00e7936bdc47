/*
 * Sign-out runs in two steps: the OAuth of the current login platform is deleted first, and
 * LogoutListener, given the service and the caller's listener, carries on from there.
 */
package com.jalletia.umeng;

import android.content.Context;

import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

/** Removes the current platform's authorisation, then signs the account out. */
class LogoutHelper {
	void logout(Context context, SocializeListeners.SocializeClientListener listener) {
		UMSocialService service = UMUserPlatformActivity.getSocialService();
		service.deleteOauth(context, UMSocialService.getLoginMedia(context),
				new LogoutListener(this, context, service, listener));
	}
}
