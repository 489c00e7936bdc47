/*
 * Abstract grid of plain text cells. setItems pads the last row with one shared empty item so
 * every row is full. onItemClick ignores taps on that filler and passes real items, with their
 * view and position, to onItemSelected. Each cell shows only the item's text; subtext and data
 * travel with the item for the subclass.
 */
package com.jalletia.grid_view;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.util.MyGridView;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

import java.util.ArrayList;

public abstract class TextViewGridView extends MyGridView {
	public TextViewGridView(Context context) {
		super(context);
		init();
	}

	public TextViewGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		int padding = UiUtils.getDimen(R.dimen.normal_spacing);
		setPadding(padding, padding, padding, padding);
		setBackgroundColor(UiUtils.getColor(R.color.page_bg));
		setGridSpacing(UiUtils.getDimen(R.dimen.dp0d2));
	}
	public static class TextItem{
		public String text;
		public String subtext;
		public Object data;
		public TextItem() {
			this("","",null);
		}
		public TextItem(String text,String subtext,Object data) {
			this.text = text;
			this.subtext = subtext;
			this.data = data;
		}
		
		
	}
	
	/**
	 * One shared filler instance. onItemClick recognizes it by reference, so a separately created
	 * blank TextItem still counts as a real item.
	 */
	TextItem emptyItem = new TextItem();
	public static interface CursorRowCallback {
		public void onRow(Cursor cursor, TextItem item);
	}
	
	@Override
	public void setItems(ArrayList<? extends Object> list, int colCount) {
		ArrayList<TextItem> newList = new ArrayList<TextItem>();
		// The cast needs every element to be a TextItem. Copying into a new list leaves the
		// caller's list unpadded.
		for(TextItem i : (ArrayList<TextItem>)list)
			newList.add(i);
		// pad the last row with empty items
		if (list.size() % colCount != 0) {
			// For example, 7 items with colCount 3 give 7 % 3 = 1, so 3 - 1 = 2 fillers are added,
			// making 9 cells in three full rows.
			for (int i = 0; i < colCount - list.size() % colCount; ++i)
				newList.add(emptyItem);
		}
		super.setItems(newList, colCount);
	}
	
	public abstract void onItemSelected(View clickItemView,int position,TextItem clickedItem);
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		TextItem clickedItem = (TextItem) getItemAtPosition(position);
		if(clickedItem!= emptyItem)
			onItemSelected(v,position,clickedItem); 
	}
	
	@Override
	public View getItemView(int position, View convertView, LayoutInflater layoutInflater) {
		// A recycled view is reused as a TextView; otherwise a new one is inflated.
		TextView view = (TextView)(convertView != null ? convertView : UiUtils.inflate(R.layout.topic_local_grid_view_item));
		TextItem item = (TextItem) getItemAtPosition(position);
		// Filler items carry empty text, so their cells appear blank.
		view.setText(item.text);
		return view;
	}
}
