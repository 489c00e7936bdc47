/*
 * Emoji board tied to one edit text: bindEditText stores it, caches its limit, builds an input
 * connection on it, and registers an EmojiInputListener for this board.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.BaseInputConnection;

import com.umeng.comm.ui.emoji.EmojiBorad;

public class UMEmojiBorad extends EmojiBorad {

	UMEmojiEditText editText;
	int limit = 0;
	public UMEmojiBorad(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public void bindEditText(UMEmojiEditText editText){
		this.editText = editText;
		limit = this.editText.getLimit();
		inputConnection = new BaseInputConnection(this.editText, true);
		a(new EmojiInputListener(this));
	}
	BaseInputConnection inputConnection = null;

}
