/*
 * Focus listener that binds the emoji board to the content input when that input gains focus, and
 * hides the board.
 */
package com.jalletia.community;

import android.view.View;

/**
 * Focus on the editor's content: the emoji board types into it and is closed.
 */
class ContentFocusListener implements View.OnFocusChangeListener {
	final MyCommunityFeedEditActivity.EditView editView;

	ContentFocusListener(MyCommunityFeedEditActivity.EditView editView) {
		this.editView = editView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus changes nothing; EmojiClickListener binds the board again when it is
		// opened.
		if (hasFocus) {
			editView.emojiBoard.bindEditText(editView.contentInput);
			editView.emojiBoard.setVisibility(View.GONE);
		}
	}
}
