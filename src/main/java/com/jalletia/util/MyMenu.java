/*
 * Builds a horizontal filter bar with one equally weighted MenuItemView per MenuItem, and turns
 * chosen values into a SQL WHERE clause. showMenu builds the bar and wraps the caller's
 * MenuConfirmListener in a MenuFilterListener that every item view reports its clicks to. It then
 * confirms once with an empty condition list. Each item view holds its MenuItem and its selected
 * value. getSelection turns that into a column/value pair, and buildWhereClause joins such pairs
 * into LIKE tests.
 */
package com.jalletia.util;

import android.content.Context;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

public class MyMenu extends MyLinearLayout {
	/**
	 * Item views in the order they were added, which matches their order as children of this
	 * layout.
	 */
	ArrayList<MenuItemView> items = new ArrayList<MenuItemView>();

	MenuItemView current;

	public MyMenu(Context context) {
		super(context);
	}

	public MyMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showMenu(ArrayList<MenuItem> options, MenuConfirmListener listener) {
		buildMenu(0, options, new MenuFilterListener(this, listener));
		// The listener is called at once with a null view and an empty condition list, before any
		// item has been chosen.
		listener.onConfirm(null, new ArrayList<UiUtils.PictureItem>());
	}

	/**
	 * Appends views for the options from index start to the end, keeping earlier entries of items
	 * and earlier children, so a second call adds another set. Width 0 with weight 1 splits the
	 * bar evenly; four options each take a quarter.
	 */
	void buildMenu(int start, ArrayList<MenuItem> options, final MenuFilterListener filter) {
		setOrientation(HORIZONTAL);
		for (int i = start; i < options.size(); i++) {
			MenuItemView itemView = new MenuItemView(getContext()) {
				@Override
				public void onItemSelected(TextView view) {
					filter.onFilter(view);
				}
			};
			itemView.bind(options.get(i));
			items.add(itemView);
			addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public static class MenuItem {
		public String label;
		public String column;
		/**
		 * Choices for this item; getValues hands out this same list, not a copy.
		 */
		ArrayList<String> values = new ArrayList<String>();
		boolean singleChoice = false;

		public MenuItem(String label, String column, boolean singleChoice) {
			this.label = label;
			this.column = column;
			this.singleChoice = singleChoice;
		}

		public MenuItem(String label, String column) {
			this(label, column, false);
		}

		public void addValue(String value) {
			values.add(value);
		}

		public void addValues(String... values) {
			for (String value : values) {
				this.values.add(value);
			}
		}

		public ArrayList<String> getValues() {
			return values;
		}
	}

	public static interface MenuConfirmListener {
		public void onConfirm(TextView view, ArrayList<UiUtils.PictureItem> condition);
	}

	public abstract class MenuItemView extends TextView {
		MenuItem option;

		TextView valueView;

		PopupWindow popup;

		String selectedValue;

		public MenuItemView(Context context) {
			super(context);
			setSingleLine(true);
			setEllipsize(TextUtils.TruncateAt.END);
			int padding = UiUtils.getDimension(R.dimen.normal_spacing);
			setPadding(padding, padding, padding, padding);
			setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			setGravity(Gravity.CENTER);
			setTextColor(UiUtils.getColor(R.color.font_biao_ti2));
			setBackgroundResource(R.drawable.s_btn_menu_item_click_selector);
		}

		abstract public void onItemSelected(TextView view);

		/**
		 * Null when no value is selected; otherwise a new PictureItem pairing this item's column
		 * with the selected value.
		 */
		public UiUtils.PictureItem getSelection() {
			UiUtils.PictureItem item = selectedValue == null ? null : new UiUtils.PictureItem();
			if (item != null) {
				item.column = option.column;
				item.value = selectedValue;
			}
			return item;
		}

		public void clearSelection() {
			selectedValue = null;
			showPlainText(option.label);
		}

		public void bind(MenuItem option) {
			this.option = option;
			showPlainText(option.label);
			setOnClickListener(new ItemClickListener(this));
		}

		void showSelectedText(String text) {
			setText(text);
			setTextColor(UiUtils.getColor(R.color.red));
		}

		void showPlainText(String text) {
			setText(text);
			setTextColor(UiUtils.getColor(R.color.brown));
		}

		void markSelected(TextView valueButton) {
			valueButton.setTextColor(UiUtils.getColor(R.color.red));
			valueButton.setBackgroundResource(R.drawable.btn_pressed_bg_black);
		}

		void markPlain(TextView valueButton) {
			valueButton.setTextColor(UiUtils.getColor(R.color.black));
			valueButton.setBackgroundResource(R.drawable.option_bg_normal);
		}

	}

	/**
	 * Joins conditions as " where c1 like v1 and c2 like v2 ...", using "where" for the first and
	 * "and" for the rest. Each value is wrapped in % and quoted by sqlEscapeString, so column
	 * title with value cat gives " where title like '%cat%'". An empty list yields no clause, and
	 * the leading space lets the result follow a query directly.
	 */
	public static String buildWhereClause(ArrayList<UiUtils.PictureItem> selectCondition) {
		String where = "";
		for (int i = 0, max = selectCondition.size(); i < max; i++) {
			UiUtils.PictureItem item = selectCondition.get(i);
			where += String.format(" %s %s like %s", i == 0 ? "where" : "and", item.column,
					DatabaseUtils.sqlEscapeString("%" + item.value + "%"));
		}
		return where;
	}

}
