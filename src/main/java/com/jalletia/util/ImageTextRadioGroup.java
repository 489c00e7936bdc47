/*
 * A vertical container that shows ImageTextItems as a radio group of RadioItemView cells.
 * setItemsFrom stores the SelectionListener and hands a copy of the items to the inner
 * RadioItemGroup. Each cell reports its creation and selection back through that listener, and it
 * recolours its text, and by default its icon background, when selected or unselected.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.jalletia.radio_group.MyRadioGroup;

import java.util.ArrayList;

public class ImageTextRadioGroup extends MyLinearLayout
{
	public interface SelectionListener
	{
		public void onItemSelected(View v, ImageText.ImageTextItem selectedItem);
		public void onItemCreated(ImageText v);
	}
	MyRadioGroup radioGroup;
	SelectionListener callback;
	/**
	 * These sizes are resolved from dimension resources once, when the object is created.
	 */
	int itemSize = UiUtils.getDimensionPixel(R.dimen.dp50);
	int textSize = UiUtils.getDimensionPixel(R.dimen.sp14);
	int topPadding = UiUtils.getDimensionPixel(R.dimen.dp40);
	boolean tintOnSelect = true;
	private void initViews()
	{
		setOrientation(VERTICAL);
		// Half of topPadding is used above the group, while the full value sets each label's
		// height.
		setPadding(0, topPadding/2, 0, 0);
		radioGroup = new RadioItemGroup(this,getContext());
		addView(radioGroup,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
	}
	public ImageTextRadioGroup(final Context context)
	{
		super(context);
		initViews();
	}

	public ImageTextRadioGroup(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}
	public void setItems(ArrayList<ImageText.ImageTextItem> items,SelectionListener callback)
	{
		// Selects the first item, index 0.
		setItemsFrom(0,items, items.size(),callback);
	}
	public void setItems(int selectedItem,
			ArrayList<ImageText.ImageTextItem> items, SelectionListener callback)
	{
		setItemsFrom(selectedItem, items, items.size(), callback);

	}
	public void setItemsFrom(int selectedItem,ArrayList<ImageText.ImageTextItem> items,int count,SelectionListener callback)
	{
		// The copy keeps later changes to the caller's list out of the group. The callback is
		// stored before the group gets its items, so cells built from then on see it in their
		// constructor.
		ArrayList<ImageText.ImageTextItem> itemsCopy = new ArrayList<ImageText.ImageTextItem>();
		itemsCopy.addAll(items);this.callback = callback;
		radioGroup.setItems(selectedItem, itemsCopy, count);
	}

	public View addItem(View v)
	{
		addView(v,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		return v;
	}

	/**
	 * Inner class, so it reads the outer itemSize, textSize, topPadding, callback and
	 * tintOnSelect.
	 */
	class RadioItemView extends ImageText implements MyRadioGroup.RadioItem
	{

		public RadioItemView(final Context context)
		{
			super(context);
			setIconSize(itemSize,itemSize);
			setTextSize(ImageTextRadioGroup.this.textSize);
			// The width argument is negative and leaves the width unchanged; only the label height
			// is set, to topPadding.
			setTextLayoutSize(LayoutParams.WRAP_CONTENT, topPadding);
			if(callback != null)
				callback.onItemCreated(this);
		}
		@Override
		public void onSelected(Object item)
		{
			setTextColor(UiUtils.getColor(R.color.font_biao_ti2));
			if(tintOnSelect)
				setIconBackgroundColor(UiUtils.getColor(R.color.font_biao_ti2));
			if(callback != null)
				callback.onItemSelected(this,(ImageText.ImageTextItem) item);
		}
		@Override
		public void onUnselected()
		{
			// With tintOnSelect false, the icon background is not touched on selection or
			// unselection.
			setTextColor(Color.parseColor("#FF333366"));
			if(tintOnSelect)
				setIconBackgroundColor(UiUtils.getColor(R.color.black));
		}

	}

	public void setTintOnSelect(boolean tintOnSelect)
	{
		this.tintOnSelect = tintOnSelect;
	}

}
