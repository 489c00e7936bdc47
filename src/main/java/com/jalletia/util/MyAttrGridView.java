/*
 * Builds a stack of attribute text cells, each inflated from one shared layout. addItemsInRows
 * groups items into horizontal rows of equal-weight cells, each showing a bold coloured title over
 * coloured content, while addItem and addHeader insert single cells directly into this layout. The
 * title and content colour strings are read only when addItemsInRows runs, so setTitleColor and
 * setContentColor affect only rows added after them.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.grid_view.TextViewGridView;

import java.util.ArrayList;

public class MyAttrGridView extends MyLinearLayout {

	String titleColor = "#8B7E66";
	String contentColor = "#000000";

	public MyAttrGridView(Context context) {
		super(context);
	}

	public MyAttrGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTitleColor(String titleColor) {
		this.titleColor = titleColor;
	}

	public void setContentColor(String contentColor) {
		this.contentColor = contentColor;
	}

	public void addItemsInRows(ArrayList<TextViewGridView.TextItem> items, int column_num) {
		int item_num = items.size();
		// One params object is shared by every cell: zero width with weight 1 splits each row
		// evenly among the cells present in it.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight = 1f;
		MyLinearLayout rowLayout = null;

		for (int i = 0; i < item_num; i++) {
			// A new row starts at every multiple of column_num. For example, 5 items in 2 columns
			// gives rows of 2, 2 and 1 cells, and the lone last cell takes the whole row width.
			if (i % column_num == 0) {
				rowLayout = new MyLinearLayout(getContext());
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);
				addView(rowLayout, LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			TextView itemView = newItemView();
			rowLayout.addView(itemView, params);
			// setAttr
			TextViewGridView.TextItem item = items.get(i);

			itemView.setText(Html.fromHtml(String.format("<B>%s</B><br />%s",
					StringUtils.colorText(item.text, titleColor),
					StringUtils.colorText(item.subtext, contentColor))));
		}
	}

	public void addItem(TextViewGridView.TextItem item, int position) {
		TextView itemView = newItemView();
		itemView.setMaxLines(10);
		itemView.setText(String.format("%s\n%s", item.text, item.subtext));
		// A negative position appends the cell at the end; otherwise the cell is inserted at that
		// index.
		if (position >= 0) {
			addView(itemView, position);
		} else {
			addView(itemView);
		}
	}

	public void addHeader(String text) {
		TextView headerView = newItemView();
		headerView.setBackgroundColor(ResUtil.getColor(R.color.black));
		headerView.setTextColor(ResUtil.getColor(R.color.white));
		headerView.setText(text);
		// Index 0 places the header above everything added so far.
		addView(headerView, 0);
	}

	public static TextView newItemView() {
		return (TextView) ResUtil.inflate(R.layout.attr_grid_view_item);
	}

}
