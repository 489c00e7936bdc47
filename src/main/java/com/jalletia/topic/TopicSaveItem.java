/*
 * A text toggle whose selected state means saved. setSaved changes the state and the label
 * together, and a tap flips the state and then passes the new value to the subclass.
 */
package com.jalletia.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

/**
 * Save toggle of a title bar: a tap flips it and reports the new state.
 */
public abstract class TopicSaveItem extends TextView {
	public TopicSaveItem(Context context) {
		super(context);
		init();
	}

	public TopicSaveItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	void init() {
		setGravity(Gravity.CENTER);
		setTextColor(UiUtils.getColor(R.color.white));
		// Starts unsaved. Callers set the real state with setSaved, which does not call
		// onSaveToggled.
		setSaved(false);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The state flips first, so onSaveToggled gets the new value; tapping an unsaved
				// item passes true.
				setSaved(!isSelected());
				onSaveToggled(isSelected());
			}
		});
	}

	public void setSaved(boolean saved) {
		setSelected(saved);
		setText(saved ? "已收藏" : "收藏");
	}

	public abstract void onSaveToggled(boolean selected);
}
