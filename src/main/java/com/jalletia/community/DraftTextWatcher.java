/*
 * TextWatcher that holds the edit view; all three callbacks are empty, so typing changes nothing
 * here.
 */
package com.jalletia.community;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of the editor's title and content. Nothing is checked while typing: the draft is
 * checked when it is posted (FeedDraftValidator).
 */
class DraftTextWatcher implements TextWatcher {
	/**
	 * Kept, but no callback reads it.
	 */
	final MyCommunityFeedEditActivity.EditView editView;

	DraftTextWatcher(MyCommunityFeedEditActivity.EditView editView) {
		this.editView = editView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
