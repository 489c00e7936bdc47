package com.jalletia.umeng;

import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.listener.SocializeListeners;

/** Result of a like toggle: repaints the view. */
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
