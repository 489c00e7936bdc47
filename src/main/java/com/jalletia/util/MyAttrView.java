/*
 * Shows a horizontal name/value pair of text views inflated from a layout. The views are filled
 * from plain strings, from HTML strings, or from HtmlAttr objects whose toString output is parsed
 * as HTML. Every setter writes to the two views looked up in initViews, which each constructor
 * runs first.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 属性视图
 * 
 */
public class MyAttrView extends MyLinearLayout {

	TextView nameView;
	TextView valueView;

	private void initViews() {
		inflateLayout(R.layout.my_attr_view);
		setOrientation(HORIZONTAL);
		nameView = (TextView) findViewById(R.id.attr1);
		valueView = (TextView) findViewById(R.id.attr2);
	}

	public MyAttrView(Context context) {
		super(context);
		initViews();
	}

	public MyAttrView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public void setTexts(boolean isHtml, String name, String value) {
		if (isHtml) {
			nameView.setText(Html.fromHtml(name));
			valueView.setText(Html.fromHtml(value));
		} else {
			nameView.setText(name);
			valueView.setText(value);
		}
	}

	public void setAttrs(StringUtils.HtmlAttr nameAttr,
			StringUtils.HtmlAttr valueAttr) {
		nameView.setText(Html.fromHtml(nameAttr.toString()));
		valueView.setText(Html.fromHtml(valueAttr.toString()));
	}

	/**
	 * Takes a colour resource id, not a colour value, and applies the resolved colour to both
	 * views.
	 */
	public void setTextColor(int id) {
		int color = ResUtil.getColor(id);
		nameView.setTextColor(color);
		valueView.setTextColor(color);

	}

}
