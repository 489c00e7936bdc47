// Stand-in for the Umeng social SDK (not the real SDK): its sign-in state checks
// (com.umeng.socialize.utils.j, name as the callers call it), read from the local platform sign-in
// of UMSocialService.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.controller.UMSocialService;

public class j {
	/** A platform account is signed in. */
	public static boolean c(Context context) {
		return UMSocialService.getLoginMedia(context) != null;
	}

	/** The social side holds a signed-in account of its own, so no second sign-in is needed. */
	public static boolean e(Context context) {
		return c(context);
	}

	/** A platform's client app is installed: there is none on this device. */
	public static boolean f(Context context) {
		return false;
	}
}
