/*
 * Forwards both callbacks of an entity load to an optional listener; with a null callback this
 * listener does nothing.
 */
package com.jalletia.umeng;

import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.listener.SocializeListeners;

/** Passes the result of loading the entity on to the caller. */
class EntityLoadListener implements SocializeListeners.SocializeClientListener {
	private final SocializeListeners.SocializeClientListener callback;

	EntityLoadListener(SocializeListeners.SocializeClientListener callback) {
		this.callback = callback;
	}

	@Override
	public void a() {
		if (callback != null) {
			callback.a();
		}
	}

	@Override
	public void a(int status, ar entity) {
		if (callback != null) {
			callback.a(status, entity);
		}
	}
}
