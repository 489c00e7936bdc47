package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A tip box with a title and a message, laid over a page. */
public class MyTipDialog extends MyLinearLayout {
	TextView titleView;
	TextView messageView;

	public MyTipDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(R.layout.my_tip_dialog);
		titleView = (TextView) findViewById(R.id.title);
		messageView = (TextView) findViewById(R.id.message);
	}

	public void setTitleText(String text) {
		titleView.setText(text);
	}

	public void setMessageText(String text) {
		messageView.setText(text);
	}
}
