/*
 * Turns the confirmed filter-menu choices into aipai search parameters on the owning
 * VideoSearchBar, then reruns its search. Each choice is matched by column: time maps to a
 * timeLimit value, type maps to a sort value, and explained is copied in as a keyword filter.
 */
package com.jalletia.video;

import android.widget.TextView;

import com.jalletia.util.MyMenu;
import com.jalletia.util.UiUtils;

import java.util.ArrayList;

class MenuSelectionListener implements MyMenu.MenuConfirmListener {
	final VideoSearchBar owner;

	MenuSelectionListener(VideoSearchBar owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm(TextView v, ArrayList<UiUtils.PictureItem> items) {
		// Resetting first means that any column with no choice, or with an unmatched value, falls
		// back to no time limit, no filter and sort-new.
		owner.timeParam = "";
		owner.explainedFilter = "";
		owner.sortParam = "sort-new";
		for (UiUtils.PictureItem item : items) {
			if (item.column.equals("time")) {
				if (item.value.equals("24小时")) {
					owner.timeParam = "timeLimit-day";
				} else if (item.value.equals("本周")) {
					owner.timeParam = "timeLimit-week";
				} else if (item.value.equals("本月")) {
					owner.timeParam = "timeLimit-month";
				}
			} else if (item.column.equals("type")) {
				if (item.value.equals("最匹配")) {
					owner.sortParam = "sort-relat";
				} else if (item.value.equals("最热")) {
					owner.sortParam = "sort-click";
				} else if (item.value.equals("精品")) {
					owner.sortParam = "sort-recom";
				}
			} else if (item.column.equals("explained")) {
				owner.explainedFilter = item.value;
			}
		}
		owner.doSearch();
	}
}
