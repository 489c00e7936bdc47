/*
 * Click listener that toggles the emoji board.
 */
package com.jalletia.community;

import android.view.View;

import com.jalletia.util.UiUtils;

/**
 * The editor's emoji button: shows or hides the emoji board (for the content unless the title has
 * focus).
 */
class EmojiClickListener implements View.OnClickListener {
	final MyCommunityFeedEditActivity.EditView editView;

	EmojiClickListener(MyCommunityFeedEditActivity.EditView editView) {
		this.editView = editView;
	}

	@Override
	public void onClick(View v) {
		// The board is shown when it is not VISIBLE, whether GONE or INVISIBLE, and hidden
		// otherwise.
		boolean show = editView.emojiBoard.getVisibility() != View.VISIBLE;
		if (show) {
			// Opening hides the soft keyboard first, then binds the board to the title when it has
			// focus and to the content otherwise.
			UiUtils.hideKeyboard(editView.getContext());
			editView.emojiBoard.bindEditText(editView.titleInput.hasFocus() ? editView.titleInput : editView.contentInput);
		}
		UiUtils.setVisible(editView.emojiBoard, show);
	}
}
