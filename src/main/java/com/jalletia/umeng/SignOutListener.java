/*
 * Last step of the sign-out chain started by LogoutHelper. The result reaches the caller's
 * listener with its status and entity; a null listener makes this a no-op.
 */
package com.jalletia.umeng;

import android.content.Context;

import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.listener.SocializeListeners;

/** Passes the sign-out result on to the caller's listener. */
class SignOutListener implements SocializeListeners.SocializeClientListener {
	final LogoutListener holder;
	private final Context context;
	private final SocializeListeners.SocializeClientListener listener;

	SignOutListener(LogoutListener holder, Context context, SocializeListeners.SocializeClientListener listener) {
		this.holder = holder;
		this.context = context;
		this.listener = listener;
	}

	/**
	 * The start callback is not passed on, so the caller hears only the result.
	 */
	@Override
	public void a() {
	}

	@Override
	public void a(int status, ar entity) {
		if (listener != null) {
			listener.a(status, entity);
		}
	}
}
