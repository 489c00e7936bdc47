/*
 * Both callbacks edit the board's text box in place at the current selection, which may be
 * reversed, so every range is put in order with min and max.
 */
package com.jalletia.util;

import android.text.Editable;
import android.text.Selection;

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
		// The limit counts UTF-16 chars, and 0 or less means no limit; e.g. with limit 10 and
		// length 9, a 2-char emoji is dropped whole.
		if (board.limit > 0 && text.length() + emoji.length() > board.limit) {
			return;
		}
		int start = Selection.getSelectionStart(text);
		int end = Selection.getSelectionEnd(text);
		// No selection means the text is added at the end.
		if (start < 0) {
			start = end = text.length();
		}
		text.replace(Math.min(start, end), Math.max(start, end), emoji);
	}

	/** Deletes the selection, or the character (one emoji) before the cursor. */
	@Override
	public void onDeleteSelected() {
		Editable text = board.editText.getText();
		int start = Selection.getSelectionStart(text);
		int end = Selection.getSelectionEnd(text);
		if (start < 0) {
			start = end = text.length();
		}
		if (start != end) {
			text.delete(Math.min(start, end), Math.max(start, end));
		} else if (start > 0) {
			// Steps back one code point, so a surrogate-pair emoji is removed at once: "a😀" with
			// the cursor at 3 deletes 1 to 3.
			text.delete(Character.offsetByCodePoints(text, start, -1), start);
		}
	}
}
