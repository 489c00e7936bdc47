package com.jalletia.umeng;

import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.listener.SocializeListeners;

/** The entity is loaded (status 0 when it already was): paints the count and status. */
class LikeLoadCallback implements SocializeListeners.SocializeClientListener {
	final UMLikeView view;

	LikeLoadCallback(UMLikeView view) {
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
