/*
 * Common access to a title row's icon and text, so callers can set or style them without knowing
 * the row's layout.
 */
package com.jalletia.title_container;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A title row with an icon and a text.
 */
public interface IconTitleView {
	void setText(String text);

	TextView getTextView();

	void setIconBackground(int resId);

	ImageView getIconView();
}
