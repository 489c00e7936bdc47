/*
 * Abstract grid whose cells are icon-with-title views. Each cell binds an Item and forwards taps
 * to the subclass's onItemSelected, while the grid's own onItemClick does nothing. Subclasses
 * supply the items through the inherited MyGridView API.
 */
package com.jalletia.grid_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.IconText;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public abstract class IconTextGridView extends MyGridView {

	private void init() {
		setShowDivider(false); 
	}

	public IconTextGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public IconTextGridView(Context context) {
		super(context);
		init();
	}

	public static class Item {
		public String title;
		public int iconRes;
		public String type;
		public Object data;
	}
	
	public static class ItemView extends MyLinearLayout {
		IconText iconText;
		public ItemView(Context context) {
			super(context);
			setContentLayout(R.layout.icontext_grid_item_view);
			iconText = (IconText) findViewById(R.id.name_and_icon);
			// The title size is set once, at construction, and is kept across rebinds.
			iconText.setTitleSize(UiUtils.getDimen(R.dimen.sp14)); 
		}
		public void bind(Item item, OnClickListener onClickListener) {
			// The listener goes on the icon-text view itself, so taps arrive here rather than
			// through the grid's item click.
			iconText.setIconTextContent(item.title, item.iconRes,onClickListener);
		}
	}

	public abstract void onItemSelected(Item item);
	/**
	 * Left empty because taps are delivered by each cell's own listener, set in getItemView.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater layoutInflater) {
		ItemView itemView = null;
		// A recycled view is reused as an ItemView. A new listener capturing the current item is
		// bound every time, so a reused cell reports its new item.
		if(convertView == null)
			itemView = new  ItemView(getContext());
		else
			itemView = (ItemView) convertView;
		// Declared final so the anonymous listener can capture it.
		final Item item = (Item) getItemAtPosition(position);
		itemView.bind(item , new OnClickListener() {
			public void onClick(View v) {
				onItemSelected(item);
			}
		});
		return itemView;
	}
}
