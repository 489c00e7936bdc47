/*
 * Single-choice grid in which each position gets one RadioItem view, cached in itemViews and
 * created lazily by the subclass's createItem, while checkedIndex records the chosen position.
 * setItems resizes the cache. getItemView builds a view the first time its position is shown and
 * marks its initial state. check moves the selection by unselecting the old view and selecting the
 * new one. Views not yet built are skipped and take their state when first created.
 */
package com.jalletia.radio_group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.MyGridView;

import java.util.ArrayList;

/**
 * Grid of items of which exactly one is selected; a click selects the clicked one.
 */
public abstract class MyRadioGroup extends MyGridView {
	/** An item view; onSelected gets the item's value. */
	public interface RadioItem {
		void onSelected(Object item);

		void onUnselected();
	}

	/**
	 * One slot per item, indexed by position and null until that position is first drawn. A new
	 * array replaces it whenever the items change, so the old views are dropped.
	 */
	RadioItem[] itemViews = new RadioItem[0];
	/**
	 * -1 means nothing is checked; the value is not checked against the item count when it is set.
	 */
	int checkedIndex = -1;

	public MyRadioGroup(Context context) {
		super(context);
	}

	public MyRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The returned item must be a View. */
	public abstract RadioItem createItem(int index, Object value);

	/** Shows the items in rows of columns and selects checkedIndex (-1: none). */
	public void setItems(int checkedIndex, ArrayList<?> items, int columns) {
		// Stored first, so any view built for the new items compares its position against this
		// index.
		this.checkedIndex = checkedIndex;
		setItems(items, columns);
	}

	@Override
	public void setItems(ArrayList<?> items) {
		// Null items give an empty cache; 5 items give five null slots.
		itemViews = new RadioItem[items == null ? 0 : items.size()];
		super.setItems(items);
	}

	public int getCheckedIndex() {
		return checkedIndex;
	}

	/** Each item has one view, built when first shown; the checked one is selected then. */
	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		// Each position keeps its own view and convertView is ignored, so a view is never shared
		// between positions.
		if (itemViews[position] == null) {
			RadioItem item = createItem(position, getItemAtPosition(position));
			itemViews[position] = item;
			if (position == checkedIndex) {
				item.onSelected(getItemAtPosition(position));
			} else {
				item.onUnselected();
			}
		}
		return (View) itemViews[position];
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		check(position);
	}

	public void check(int index) {
		// The old index is tested against the current array because the items may have been
		// replaced since it was set. For example, index 4 after a reset to 3 items skips the
		// unselect.
		if (checkedIndex >= 0 && checkedIndex < itemViews.length && itemViews[checkedIndex] != null) {
			itemViews[checkedIndex].onUnselected();
		}
		checkedIndex = index;
		// index must lie within the items. A view not yet built is left alone and gets selected
		// when getItemView creates it, since checkedIndex already points to it.
		if (itemViews[index] != null) {
			itemViews[index].onSelected(getItemAtPosition(index));
		}
	}
}
