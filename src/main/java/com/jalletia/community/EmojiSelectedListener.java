/*
 * Emoji board listener that writes into the detail view's comment input.
 */
package com.jalletia.community;

import android.view.KeyEvent;
import android.widget.EditText;

import com.umeng.comm.ui.emoji.EmojiBorad;

/**
 * Emoji board of the detail screen: types the emoji into the comment input, or deletes.
 */
class EmojiSelectedListener implements EmojiBorad.OnEmojiSelectedListener {
	final MyCommunityFeedDetailActivity.DetailView detailView;

	EmojiSelectedListener(MyCommunityFeedDetailActivity.DetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public void onEmojiSelected(String emoji) {
		EditText input = detailView.commentInput.getEditText();
		// Selection ends are -1 when the field has no selection, so Math.max turns them into 0.
		// With text selected from 2 to 5, the emoji replaces those three characters.
		input.getText().replace(Math.max(input.getSelectionStart(), 0), Math.max(input.getSelectionEnd(), 0), emoji);
	}

	@Override
	public void onDeleteSelected() {
		// A synthetic DEL key-down makes the edit text delete as the keyboard would.
		detailView.commentInput.getEditText().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
	}
}
