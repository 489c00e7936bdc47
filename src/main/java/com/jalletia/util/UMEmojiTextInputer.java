/*
 * Builds all its views in code. A horizontal bar holds the emoji button, a weighted text box and
 * the send button, and the emoji board sits hidden below, bound to the text box. One click handler
 * serves both buttons: the emoji button toggles the board, and any other click sends the text to
 * the listener. The box is emptied and the board hidden only when onSend returns true, so a
 * rejected send keeps the typed text.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Input bar: an emoji key, the text box and a send key, with the emoji board below. The text is
 * cleared when the send listener accepts it.
 */
public class UMEmojiTextInputer extends LinearLayout implements View.OnClickListener {
	public interface OnSendListener {
		boolean onSend(String text);
	}

	UMEmojiEditText editText;
	UMEmojiBorad emojiBoard;
	Button emojiButton, sendButton;
	OnSendListener sendListener;

	public UMEmojiTextInputer(Context context) {
		this(context, null);
	}

	public UMEmojiTextInputer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LinearLayout bar = new LinearLayout(context);
		emojiButton = new Button(context);
		emojiButton.setText("表情");
		emojiButton.setOnClickListener(this);
		bar.addView(emojiButton);
		editText = new UMEmojiEditText(context);
		// Width 0 with weight 1 gives the text box whatever width the two buttons leave.
		bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		sendButton = new Button(context);
		sendButton.setText("发送");
		sendButton.setOnClickListener(this);
		bar.addView(sendButton);
		addView(bar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		emojiBoard = new UMEmojiBorad(context, null);
		emojiBoard.setVisibility(GONE);
		addView(emojiBoard, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		emojiBoard.bindEditText(editText);
	}

	@Override
	public void onClick(View v) {
		if (v == emojiButton) {
			emojiBoard.setVisibility(emojiBoard.getVisibility() == VISIBLE ? GONE : VISIBLE);
		} else if (sendListener != null && sendListener.onSend(editText.getText().toString())) {
			editText.setText("");
			hideEmojiBoard();
		}
	}

	public void setSendListener(OnSendListener listener) {
		sendListener = listener;
	}

	public void setMaxLength(int length) {
		// limit only records the value for getLimit; the LengthFilter is what stops input past
		// length.
		editText.limit = length;
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
	}

	public UMEmojiEditText getEditText() {
		return editText;
	}

	public UMEmojiBorad getEmojiBoard() {
		return emojiBoard;
	}

	public void hideEmojiBoard() {
		emojiBoard.setVisibility(GONE);
	}
}
