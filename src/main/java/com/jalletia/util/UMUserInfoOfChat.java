/*
 * Lays out an avatar beside a column of name and time text, all built in code. setUserInfo fills
 * all three, loading the avatar through a loader that starts from the default avatar drawable.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A poster's avatar, name and time; a click on the avatar or name goes to the listener. */
public class UMUserInfoOfChat extends LinearLayout {
	ImageView avatar;
	TextView nameText, timeText;
	AsyncImageLoader avatarLoader = new AsyncImageLoader(R.drawable.umeng_socialize_default_avatar);

	public UMUserInfoOfChat(Context context, AttributeSet attrs) {
		super(context, attrs);
		avatar = new ImageView(context);
		int size = UiUtils.getDimen(R.dimen.dp35);
		addView(avatar, size, size);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		nameText = new TextView(context);
		timeText = new TextView(context);
		nameText.setTextColor(0xFF336699);
		timeText.setTextColor(Color.GRAY);
		texts.addView(nameText);
		texts.addView(timeText);
		addView(texts);
	}

	public void setOnUserClickListener(View.OnClickListener listener) {
		// Avatar and name share one listener, so a handler that must tell them apart has to check
		// the view passed to onClick.
		avatar.setOnClickListener(listener);
		nameText.setOnClickListener(listener);
	}

	public void setUserInfo(String iconUrl, String name, String time) {
		avatarLoader.displayImage(avatar, iconUrl);
		nameText.setText(name);
		timeText.setText(time);
	}
}
