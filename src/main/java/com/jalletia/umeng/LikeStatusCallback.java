/*
 * Hands every finished like request, whatever its status, to the like view's onLikeUpdated
 * together with the returned entity; the start callback is ignored.
 */
package com.jalletia.umeng;

import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.listener.SocializeListeners;

/** The entity is loaded, or a like was toggled: repaints the count and status. */
class LikeStatusCallback implements SocializeListeners.SocializeClientListener {
	final UMLikeView view;

	LikeStatusCallback(UMLikeView view) {
		this.view = view;
	}

	@Override
	public void a() {
	}

	@Override
	public void a(int status, ar entity) {
		view.onLikeUpdated(entity);
	}
}
