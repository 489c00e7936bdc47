/*
 * CompareItem carries three strings that CompareLine shows in three centered cells of equal width,
 * with the name in the middle. bindItem copies them in and can be called again when a line is
 * reused.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One compared attribute (a name and the two sides' values) and the row that shows it.
 */
public class CompareAttrs {
	public static class CompareItem {
		public String name, value1, value2;

		public CompareItem(String name, String value1, String value2) {
			this.name = name;
			this.value1 = value1;
			this.value2 = value2;
		}
	}

	/**
	 * Three equal cells: value1, name, value2.
	 */
	public static class CompareLine extends LinearLayout {
		public TextView nameView, value1View, value2View;

		public CompareLine(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			// The order of the adds fixes the order on screen: value1 left, name in the middle,
			// value2 right.
			value1View = addCell();
			nameView = addCell();
			value2View = addCell();
		}

		private TextView addCell() {
			TextView cell = new TextView(getContext());
			int padding = UiUtils.getDimen(R.dimen.normal_spacing);
			cell.setPadding(padding, padding, padding, padding);
			cell.setGravity(Gravity.CENTER);
			cell.setTextColor(UiUtils.getColor(R.color.font_black_3));
			// Width 0 with weight 1 gives each of the three cells one third of the row.
			addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			return cell;
		}

		public void bindItem(CompareItem item) {
			nameView.setText(item.name);
			value1View.setText(item.value1);
			value2View.setText(item.value2);
		}
	}
}
