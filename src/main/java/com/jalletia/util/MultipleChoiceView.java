/*
 * Shows a grid of toggleable text cells on top of MyGridView. setItems pads the list to whole rows
 * with one shared blank item, getView binds each position to a ChoiceItemView, and onItemClick
 * flips the clicked cell unless it is blank padding. Selection is stored in each ChoiceItem's
 * selected flag, so getSelectedItems only filters the list. Each cell gets its listener when the
 * cell is first created, so setItems must run before the grid builds any cell.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

public class MultipleChoiceView extends MyGridView {

	ArrayList<ChoiceItem> items;
	/**
	 * One shared instance fills every padding cell; onItemClick recognises padding by reference,
	 * so swapping this field after setItems would make padding cells clickable.
	 */
	ChoiceItem emptyItem = new ChoiceItem();
	OnChoiceListener listener;

	public MultipleChoiceView(Context context) {
		super(context);
		init();
	}

	public MultipleChoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setBackgroundResource(R.drawable.round_type_choice_normal);
		setSpacing(ResUtil.getDimensionPixelSize(R.dimen.dp0d2));
	}

	public ArrayList<ChoiceItem> getItems() {
		return items;
	}

	/**
	 * Returns a new list of the items whose selected flag is set, or null when setItems has never
	 * been called.
	 */
	public ArrayList<ChoiceItem> getSelectedItems() {
		if (items != null) {
			ArrayList<ChoiceItem> selectedItems = new ArrayList<ChoiceItem>();
			for (ChoiceItem item : items) {
				if (item.selected) {
					selectedItems.add(item);
				}
			}
			return selectedItems;
		}
		else {
			return null;
		}
	}

	/**
	 * 如果item的个数不能被columns整除，就添加空白的item
	 */
	public void setItems(ArrayList<ChoiceItem> items, int columns, OnChoiceListener listener) {

		// Pads the caller's list in place. Example: 7 items in 3 columns gives 7 % 3 = 1, so 3 - 1
		// = 2 blank items are appended for 9 cells; with 6 items nothing is added. A column count
		// of 0 throws ArithmeticException.
		if (items.size() % columns != 0) {
			int emptyCount = columns - items.size() % columns;
			for (int i = 0; i < emptyCount; i++) {
				items.add(emptyItem);
			}
		}

		this.listener = listener;
		this.items = items;
		super.setData(items, columns);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ChoiceItem item = (ChoiceItem) getItemAtPosition(position);
		// The reference check skips padding cells, so they never toggle and never notify the
		// listener.
		if (emptyItem != item) {
			ChoiceItemView itemView = (ChoiceItemView) view;
			itemView.setChecked(!itemView.isChecked());
		}
	}

	@Override
	public View getView(int position, View convertView, LayoutInflater inflater) {
		ChoiceItemView itemView;
		// A recycled cell keeps the listener it was created with; bind then swaps in the item for
		// this position and refreshes its colour.
		if (convertView == null) {
			itemView = new ChoiceItemView(getContext(), listener);
		} else {
			itemView = (ChoiceItemView) convertView;
		}
		itemView.bind(position, (ChoiceItem) getItemAtPosition(position));
		return itemView;
	}

	public static class ChoiceItem extends TypeChoiceView.ChoiceItem {

		public boolean selected = false;
		public int tag;

		public ChoiceItem() {
			super();
		}

		public ChoiceItem(String text, Object value, boolean selected, int tag) {
			super(text, value);
			this.selected = selected;
			this.tag = tag;
		}

		public ChoiceItem(String text, Object value, boolean selected) {
			this(text, value, selected, -1);
		}
	}

	/**
	 * A text cell that holds its ChoiceItem directly, so toggling the cell writes into the shared
	 * item that getSelectedItems later reads.
	 */
	class ChoiceItemView extends TextView {
		int position;
		ChoiceItem item;
		int selectedColor = ResUtil.getColor(R.color.font_biao_ti2);
		int normalColor = ResUtil.getColor(R.color.font_black_3);
		OnChoiceListener listener;

		public ChoiceItemView(Context context, OnChoiceListener listener) {
			super(context);
			setBackgroundColor(Color.parseColor("#e6e6e6"));
			this.listener = listener;
			int padding = ResUtil.getDimensionPixelSize(R.dimen.normal_spacing);
			setPadding(0, padding, 0, padding);
			setGravity(Gravity.CENTER);
			setTextSize(TypedValue.COMPLEX_UNIT_PX,
					ResUtil.getDimensionPixelSize(R.dimen.sp16));
		}

		public void bind(int position, ChoiceItem item) {
			this.position = position;
			this.item = item;
			updateColor();
			setText(item.label);
		}

		public void setChecked(boolean checked) {
			// The flag is set before updateColor and the listener calls, so both see the new
			// state; the listener gets the cell's bound position and item.
			item.selected = checked;
			updateColor();
			if (listener != null) {
				if (checked) {
					listener.onChecked(position, item);
				} else {
					listener.onUnchecked(position, item);
				}
			}
		}

		void updateColor() {
			setTextColor(item.selected ? selectedColor : normalColor);

		}

		public boolean isChecked() {
			return item.selected;
		}
	}

	public interface OnChoiceListener {

		public void onChecked(int position, Object obj);

		public void onUnchecked(int position, Object obj);
	}
}
