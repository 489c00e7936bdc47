package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * GridView over a list of items; subclasses build the item views and handle clicks.
 */
public class MyGridView extends GridView implements AdapterView.OnItemClickListener {
	/** Maps one cursor row to an item; null skips the row. */
	public interface RowMapper {
		Object map(Cursor cursor);
	}

	ArrayList<Object> gridItems = new ArrayList<Object>();
	int columns = 1;
	int itemHeight = 0;
	boolean loadMoreEnabled = true;
	final GridAdapter adapter = new GridAdapter();

	public MyGridView(Context context) {
		super(context);
		init();
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setNumColumns(columns);
		setOnItemClickListener(this);
		setAdapter(adapter);
	}

	/** Item view of a position; subclasses override this or getView. */
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		return getView(position, convertView, inflater);
	}

	public View getView(int position, View convertView, LayoutInflater inflater) {
		return null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	public void setItems(ArrayList<?> items, int columns) {
		this.columns = columns;
		setNumColumns(columns);
		setItems(items);
	}

	public void setItems(ArrayList<?> items) {
		gridItems = new ArrayList<Object>();
		if (items != null) {
			gridItems.addAll(items);
		}
		adapter.notifyDataSetChanged();
	}

	public void setData(ArrayList<?> items, int columns) {
		setItems(items, columns);
	}

	public ArrayList<?> getItems() {
		return gridItems;
	}

	public ArrayList<?> getData() {
		return getItems();
	}

	public int getColumnCount() {
		return columns;
	}

	/** Runs the query now and shows one item per row the mapper does not skip. */
	public void loadQuery(String sql, int columns, final RowMapper mapper) {
		final ArrayList<Object> items = new ArrayList<Object>();
		MyDBManager.forEachRow(sql, new MyDBManager.RowCallback() {
			@Override
			public void onRow(Cursor cursor) {
				Object item = mapper.map(cursor);
				if (item != null) {
					items.add(item);
				}
			}
		});
		setItems(items, columns);
	}

	public void setSpacing(int spacing) {
		setHorizontalSpacing(spacing);
		setVerticalSpacing(spacing);
	}

	public void setItemSpacing(int spacing) {
		setSpacing(spacing);
	}

	public void setGridSpacing(int spacing) {
		setSpacing(spacing);
	}

	/** Fixed item height in px; 0 lets items size themselves. */
	public void setItemHeight(int height) {
		itemHeight = height;
		adapter.notifyDataSetChanged();
	}

	/** A divider is a 1 px gap between items. */
	public void setShowDivider(boolean show) {
		setSpacing(show ? 1 : 0);
	}

	public void setLoadMoreEnabled(boolean enabled) {
		loadMoreEnabled = enabled;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Inside a scroll view the grid shows all rows instead of one.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	class GridAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return gridItems.size();
		}

		@Override
		public Object getItem(int position) {
			return gridItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = getItemView(position, convertView, LayoutInflater.from(getContext()));
			if (itemHeight > 0) {
				view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
			}
			return view;
		}
	}
}
