/*
 * Builds a dropdown of an entry's option values each time the entry is clicked, anchored under the
 * clicked view, and stores it in the entry's popup field. Picking a value updates the entry's
 * selection and text, closes that popup and then reports the entry through onItemSelected.
 */
package com.jalletia.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Opens the value list of a menu entry under it; a null value stands for "any" and clears the
 * entry.
 */
class ItemClickListener implements View.OnClickListener {
	/**
	 * Shared with every value button's handler, which read and write its selectedValue and popup.
	 */
	final MyMenu.MenuItemView item;

	ItemClickListener(MyMenu.MenuItemView item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		LinearLayout list = new LinearLayout(v.getContext());
		list.setOrientation(LinearLayout.VERTICAL);
		list.setBackgroundResource(R.drawable.option_bg_normal);
		for (final String value : item.option.getValues()) {
			TextView valueButton = new TextView(v.getContext());
			int padding = UiUtils.getDimension(R.dimen.normal_spacing);
			valueButton.setPadding(padding, padding, padding, padding);
			valueButton.setText(value == null ? "不限" : value);
			// Only a non-null value can be highlighted, so the catch-all row stays plain even when
			// selectedValue is null.
			if (value != null && value.equals(item.selectedValue)) {
				item.markSelected(valueButton);
			} else {
				item.markPlain(valueButton);
			}
			valueButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View button) {
					if (value == null) {
						item.clearSelection();
					} else {
						item.selectedValue = value;
						item.showSelectedText(value);
					}
					// Closes the popup assigned below, so the selection is stored and shown before
					// the callback runs.
					item.popup.dismiss();
					item.onItemSelected(item);
				}
			});
			list.addView(valueButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// The width is at least 1, so an anchor of width 0 still gets a 1-pixel-wide popup; the
		// last argument makes the popup focusable.
		item.popup = new PopupWindow(list, Math.max(v.getWidth(), 1), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		item.popup.showAsDropDown(v);
	}
}
