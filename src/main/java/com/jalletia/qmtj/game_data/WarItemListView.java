/*
 * List of WarItem rows. loadItems runs a query through MyListView, with WarItemFactory mapping
 * each row. getItemView reuses or creates a WarItemView and binds the item at that position.
 * WarItem.loadByName fetches a single item through WarItemLoader, independently of the list. Item
 * clicks do nothing.
 */
package com.jalletia.qmtj.game_data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.qmtj.R;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;

public class WarItemListView extends MyListView {
	public static class WarItem {
		String name, info;
		int icon;
		
		/**
		 * The name is preset so it survives when no row matches; info then stays null and icon
		 * stays 0. A matching row overwrites the name with the stored value.
		 */
		public static WarItem loadByName(String name) {
			WarItem item = new WarItem();
			item.name = name;
			String sql = String.format("select * from goods where name = %s", MyDBManager.sqlQuote(name));
			MyDBManager.forEachRow(sql, new WarItemLoader(item));
			return item;
		}
	}
	
	public static class WarItemView extends MyLinearLayout {
		TextView infoText, nameText;
		ImageView iconView;
		
		public WarItemView(Context context) {
			super(context);
			inflateLayout(R.layout.war_item_info_view);
			infoText = (TextView) findViewById(R.id.info);
			nameText = (TextView) findViewById(R.id.name);
			iconView = (ImageView) findViewById(R.id.icon);
		}
		
		/**
		 * An icon of 0, as left when no row was found, clears the background instead of setting
		 * one.
		 */
		public void bindItem(WarItem item) {
			infoText.setText(item.info);
			nameText.setText(item.name);
			iconView.setBackgroundResource(item.icon);
		}
	}
	
	public WarItemListView(Context context) {
		super(context);
	}
	
	public void loadItems(String query) {
		queryItems(query, new WarItemFactory(this));
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		WarItemView itemView;
		// A recycled view can be cast safely because this list only ever returns WarItemView
		// instances.
		if (convertView == null) {
			itemView = new WarItemView(getContext());
		} else {
			itemView = (WarItemView) convertView;
		}
		WarItem item = (WarItem) getItem(position);
		itemView.bindItem(item);
		return itemView;
	}

	@Override
	public void onItemClicked(AdapterView<?> adapterView, View view, int pos, long id) {
		// 空实现
	}
}
