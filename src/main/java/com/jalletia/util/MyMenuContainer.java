package com.jalletia.util;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/** A menu bar above a content view; choices confirmed in the menu go to the listener. */
public class MyMenuContainer extends MyLinearLayout {
	MyMenu menu;

	public MyMenuContainer(Context context) {
		super(context);
	}

	public void bindMenus(View content, ArrayList<MyMenu.MenuItem> items, MyMenu.MenuConfirmListener listener) {
		ArrayList<MyMenu.MenuItem> options = new ArrayList<MyMenu.MenuItem>();
		for (MyMenu.MenuItem item : items) {
			// Empty slots are skipped.
			if (item != null) {
				options.add(item);
			}
		}
		menu = new MyMenu(getContext());
		addView(menu, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		menu.showMenu(options, listener);
	}
}
