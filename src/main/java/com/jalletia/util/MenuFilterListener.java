package com.jalletia.util;

import android.widget.TextView;

import java.util.ArrayList;

/**
 * Collects the selections of every entry of a MyMenu and reports them together.
 */
class MenuFilterListener {
	final MyMenu menu;
	final MyMenu.MenuConfirmListener listener;

	MenuFilterListener(MyMenu menu, MyMenu.MenuConfirmListener listener) {
		this.menu = menu;
		this.listener = listener;
	}

	void onFilter(TextView view) {
		ArrayList<UiUtils.PictureItem> condition = new ArrayList<UiUtils.PictureItem>();
		for (MyMenu.MenuItemView item : menu.items) {
			UiUtils.PictureItem selection = item.getSelection();
			if (selection != null) {
				condition.add(selection);
			}
		}
		listener.onConfirm(view, condition);
	}
}
