/*
 * When the title field gains focus, points the emoji board at it and hides the board. Losing focus
 * changes nothing, so the board stays bound to the title until rebound.
 */
package com.jalletia.community;

import android.view.View;

/**
 * Focus on the editor's title: the emoji board types into it and is closed.
 */
class TitleFocusListener implements View.OnFocusChangeListener {
	final MyCommunityFeedEditActivity.EditView editView;

	TitleFocusListener(MyCommunityFeedEditActivity.EditView editView) {
		this.editView = editView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			editView.emojiBoard.bindEditText(editView.titleInput);
			editView.emojiBoard.setVisibility(View.GONE);
		}
	}
}
