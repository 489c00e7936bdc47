package com.jalletia.util;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

import com.umeng.comm.ui.emoji.EmojiBorad;

/**
 * Types the emoji picked on a UMEmojiBorad into its text box, within the box's length limit.
 */
class EmojiInputListener implements EmojiBorad.OnEmojiSelectedListener {
	final UMEmojiBorad board;

	EmojiInputListener(UMEmojiBorad board) {
		this.board = board;
	}

	@Override
	public void onEmojiSelected(String emoji) {
		Editable text = board.editText.getText();
		if (board.limit > 0 && text.length() + emoji.length() > board.limit) {
			return;
		}
		int start = Math.max(Selection.getSelectionStart(text), 0);
		int end = Math.max(Selection.getSelectionEnd(text), 0);
		text.replace(Math.min(start, end), Math.max(start, end), emoji);
	}

	@Override
	public void onDeleteSelected() {
		board.inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		board.inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
	}
}
