/*
 * A text view styled as one clickable entry of an action bar. Both constructors run initStyle,
 * which sets light text, margins and horizontal padding from dimension resources, centered gravity
 * and a pressed-state background. createWithText builds a styled item with the given label, and
 * createWithListener builds on it with a fixed label and an ActionClickListener made from the
 * package, activity and page names.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBarItem extends TextView {

	public ActionBarItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initStyle();
	}

	public ActionBarItem(Context context) {
		super(context);
		initStyle();
	}

	public void initStyle() {

		setTextColor(Color.parseColor("#EEEEEE"));

		// The item is as wide as its label and fills the parent's height; these are LinearLayout
		// params, so they apply when the parent is a LinearLayout.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

		int spacing = UiUtils.getDimension(R.dimen.normal_spacing);
		params.setMargins(spacing, spacing, spacing, spacing);
		setLayoutParams(params);
		setGravity(Gravity.CENTER);
		int padding = UiUtils.getDimension(R.dimen.dp10);
		setPadding(padding, 0, padding, 0);
		setClickable(true);
		setBackgroundResource(R.drawable.s_btn_pressed_transplant);
	}

	public static ActionBarItem createWithText(Context context, String text) {
		ActionBarItem item = new ActionBarItem(context);
		item.setText(text);

		return item;
	}


	public static ActionBarItem createWithListener(Context context,
			String packageName, String activityName, String pageName) {
		// The label is a fixed string; only the three names reach the click listener.
		ActionBarItem item = createWithText(context, "游戏");
		item.setOnClickListener(new ActionClickListener(packageName, activityName, pageName));
		return item;
	}

}
