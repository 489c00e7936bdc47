/*
 * A pull-to-refresh list: a SwipeRefreshLayout holds a MyBasicListView whose rows subclasses build
 * through getItemView. Refresh gestures go to the RefreshListener. Reaching the last row calls the
 * LoadListener. Clicks reach onItemClicked with the header row taken off the position. queryItems
 * fills the list from SQL through MyDBManager.forEachRow and a RowMapper.
 */
package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MyListView extends SwipeRefreshLayout implements AdapterView.OnItemClickListener {

	public interface RefreshListener {
		void onRefresh();
	}

	public interface LoadListener {
		void onLoad();
	}

	private MyBasicListView listView;
	private ListItemAdapter adapter;

	public abstract View getItemView(int position, View convertView, LayoutInflater inflater);	

	public abstract void onItemClicked(AdapterView<?> parent, View view, int position, long id);

	RefreshListener refreshListener = null;
	View headerView = null;

	public MyListView(Context context) {
		super(context);
		initView();
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void setRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	/**
	 * A null listener changes nothing. Otherwise this replaces any scroll listener set through
	 * setOnScrollListener, and onLoad fires on every scroll callback while the last row is
	 * visible.
	 */
	public void setLoadListener(final LoadListener listener) {
		if (listener != null) {
			setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {}
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					// listView.getCount includes header and footer rows, so a list with only a
					// header still passes.
					if (listView.getCount() != 0) {
						// Example: first visible 10 and 5 visible out of 15 total means the last
						// row is showing.
						if (firstVisibleItem + visibleItemCount == 
								totalItemCount) {
							listener.onLoad();
						}
					}
				}
			});
		}
	}

	public void setDividerHeight(int height) {
		// The divider drawable becomes transparent, so the height acts only as spacing between
		// rows.
		setDivider(ResUtil.getDrawable(R.drawable.transparent));
		listView.setDividerHeight(height);
	}
	
	public void setListPadding(int margin) {
		// The same margin is used on all four sides and between rows.
		listView.setPadding(margin, margin, margin, margin);
		setDividerHeight(margin);
	}
	
	public void setSelectorRes(int res) {
		listView.setSelector(res);
	}

	public void addFooterView(View view) {
		addFooterViewWithSize(view, AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
	}
	public void addFooterViewWithSize(View view, int width, int height) {
		ListAdapter adapter = listView.getAdapter();
		if (view != null) {
			view.setLayoutParams(new AbsListView.LayoutParams(width, height));
			listView.addFooterView(view);
		}
		// Setting the same adapter again after adding the footer makes the list wrap it with the
		// footer included.
		listView.setAdapter(adapter);
	}

	public void addHeaderView(View view) {
		addHeaderViewWithSize(view, AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
	}
	
	public void addHeaderViewWithSize(View view, int width, int height) {
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(width, height);
		attachHeaderView(view, params);
	}

	public void attachHeaderView(View view, AbsListView.LayoutParams params) {
		ListAdapter adapter = listView.getAdapter();
		// The adapter is detached first so the header can be added, then reattached with the
		// header included.
		listView.setAdapter(null);
		if (view != null) {
			view.setLayoutParams(params);
			// Only the last header added is remembered; while it is set, onItemClick shifts
			// positions by one.
			headerView = view;
			// Passing false makes the header row not selectable.
			listView.addHeaderView(view, null, false);
		}
		listView.setAdapter(adapter);
	}
	
	public View getHeaderView() {
		return headerView;
	}

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.my_list, this, true);
		this.listView = (MyBasicListView) this.findViewById(R.id.list);
		this.listView.setOnItemClickListener(this);
		adapter = new ListItemAdapter(getContext(), new ListItemViewProvider(this));
		this.listView.setAdapter(adapter);
		this.listView.setDivider(ResUtil.getDrawable(R.drawable.divider));
		this.listView.setDividerHeight(1);
		this.listView.setSelector(R.drawable.list_item_bg_selecotr);
		this.listView.setDrawSelectorOnTop(true);
		this.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (refreshListener != null) {
					refreshListener.onRefresh();
				}
			}
		});

		// All four refresh indicator colors are transparent, hiding the indicator while the pull
		// gesture still fires onRefresh.
		setColorScheme(android.R.color.transparent,
				android.R.color.transparent, android.R.color.transparent,
				android.R.color.transparent);
	}

	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	public ArrayList<Object> getItems() {
		return adapter.getItems();
	}

	public int getCount() {
		return adapter.getCount();
	}

	public void setItems(ArrayList<? extends Object> items) {
		// A null list becomes an empty one, so the adapter always receives a list.
		if (items == null) {
			items = new ArrayList<Object>();
		}
		adapter.setItems(items);
	}

	public void setItemsList(List<? extends Object> items) {
		// Copies into a new ArrayList, because the adapter takes an ArrayList and this method
		// accepts any List.
		ArrayList<Object> list = new ArrayList<Object>();
		if (items != null) {
			list.addAll(items);
		}
		adapter.setItems(list);
	}

	public void notifyDataChanged() {
		this.adapter.notifyDataSetChanged();
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		this.listView.setOnScrollListener(listener);
	}

	public void setDivider(Drawable drawable) {
		this.listView.setDivider(drawable);
	}

	public void setSelection(int position) {
		this.listView.setSelection(position);
	}

	public void setScrollBarEnabled(boolean enabled) {
		this.listView.setVerticalScrollBarEnabled(enabled);
	}

	public void setLoadMoreEnabled(boolean enable) {
		adapter.setLoadMoreEnabled(enable);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Example: with a header set, a tap on list position 3 reaches the subclass as 2.
		onItemClicked(parent, view, position - (headerView != null ? 1 : 0), id);
	}

	/**
	 * Rows for which the mapper returns null are skipped, and the result replaces the whole list.
	 */
	public void queryItems(String sql, final MyGridView.RowMapper mapper) {
		final ArrayList<Object> items = new ArrayList<Object>();
		MyDBManager.forEachRow(sql,	new MyDBManager.RowCallback() {
			@Override
			public void onRow(Cursor cursor) {
				Object item = mapper.map(cursor);
				if (item != null) {
					items.add(item);
				}
			}
		});
		setItems(items);
	}
	
	public void resetList() {
		this.listView.reset();
	}

	@Override
	public void setOnCreateContextMenuListener(OnCreateContextMenuListener l) {
		this.listView.setOnCreateContextMenuListener(l);
	}

}
