/*
 * Flips the view's flag through setFavorite, then tells the listener, if one is set, the state
 * read back after the change.
 */
package com.jalletia.util;

import android.view.View;

/**
 * Toggles a ShouCangView and reports the new state.
 */
class FavoriteClickListener implements View.OnClickListener {
	final ShouCangView view;

	FavoriteClickListener(ShouCangView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.setFavorite(!view.favorite);
		if (view.listener != null) {
			view.listener.onFavoriteChanged(view.favorite);
		}
	}
}
