/*
 * Builds two areas from top to bottom: a row of two ImageText slots split by a VS label, and a
 * MyCompareAttrListView that fills the rest. A tap on a slot calls onItemClicked with index 0 or
 * 1; that method does nothing here, so a subclass supplies the behavior. showCompareData passes
 * the rows collected in a CompareData to the list.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Two tappable slots side by side over the rows that compare them.
 */
public class CompareLayout extends MyLinearLayout {
	public static class CompareData {
		/**
		 * Items keep the order in which addItem was called.
		 */
		ArrayList<CompareAttrs.CompareItem> items = new ArrayList<CompareAttrs.CompareItem>();

		public void addItem(String label, String left, String right) {
			items.add(new CompareAttrs.CompareItem(label, left, right));
		}
	}

	ImageText firstItem, secondItem;
	MyCompareAttrListView attrList;

	public CompareLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LinearLayout slots = new LinearLayout(context);
		slots.setGravity(Gravity.CENTER);
		firstItem = addSlot(slots, 0);
		TextView vs = new TextView(context);
		vs.setText("VS");
		vs.setTextColor(UiUtils.getColor(R.color.font_black_3));
		vs.setGravity(Gravity.CENTER);
		// Weights 1, 0.5 and 1 split the width 40%, 20% and 40% between the first slot, VS and the
		// second slot.
		slots.addView(vs, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.5f));
		secondItem = addSlot(slots, 1);
		addView(slots, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		attrList = new MyCompareAttrListView(context);
		// Height 0 with weight 1 lets the list take all the height left below the slots.
		addView(attrList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/**
	 * position is final so the click listener created below keeps the index this slot was built
	 * with.
	 */
	private ImageText addSlot(LinearLayout slots, final int position) {
		final ImageText slot = new ImageText(getContext());
		slot.setBackgroundResource(R.drawable.white_border_gray);
		slot.setTextColor(UiUtils.getColor(R.color.font_black_3));
		slot.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClicked(slot, position);
			}
		});
		slots.addView(slot, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return slot;
	}

	public ImageText getFirstItem() {
		return firstItem;
	}

	public ImageText getSecondItem() {
		return secondItem;
	}

	/**
	 * Called when slot number position (0 or 1) is tapped.
	 */
	public void onItemClicked(ImageText slot, int position) {
	}

	public void showCompareData(CompareData data) {
		attrList.setItems(data.items);
	}
}
