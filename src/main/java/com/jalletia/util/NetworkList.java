/*
 * An abstract paged list that loads its items in a LoadTask and shows them in an inner
 * NetworkListView placed inside this status indicator. Subclasses supply pages through fetchPage,
 * and they build and handle the item views. The inner list forwards clicks and view requests to
 * them. Once attached to an indicator, it stores the indicator and gives it a retry listener.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public abstract class NetworkList extends DataStatusIndicator {

	public static class ItemInfo {
		/**
		 * Fields start as empty strings, not null.
		 */
		String name = "";
		String summary = "";
		String link = "";
		String time = "";

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getSummary() {
			return summary;
		}

		public void setSummary(String summary) {
			this.summary = summary;
		}

		public String getLink() {
			return link;
		}

		public void setLink(String link) {
			this.link = link;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

	}

	public static class PageData {
		ArrayList<Object> items = new ArrayList<Object>();
		boolean more = false;

		public ArrayList<Object> getItems() {
			return items;
		}

		public void addItem(Object item) {
			items.add(item);
		}

		public boolean hasMore() {
			return more;
		}

		public void setHasMore(boolean more) {
			this.more = more;
		}

	}

	public static interface ItemCallback {
		void onItem(String html);
	}

	/**
	 * Calls back once per occurrence of <li>, scanning on from just past each match so none is
	 * counted twice; "<li>a<li>b" gives two calls. A null listener only scans.
	 */
	public static void parseListItems(String html, ItemCallback listener) {
		int start = 0;
		for (String pattern = "<li>";;) {
			int head = html.indexOf(pattern, start);
			if (head == -1) {
				break;
			}
			if (listener != null) {
				listener.onItem("");
			}
			// continue searching after the tag just found
			start = head + pattern.length();
		}
	}

	boolean autoLoad = true;

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
	}

	NetworkListView listView;

	boolean canLoad;

	public NetworkList(Context context) {
		super(context);
		setupView();
	}

	public NetworkList(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView();
	}

	private void setupView() {
		listView = new NetworkListView(getContext());
		listView.setLoadListener(new ListLoadCallback(this));
		addContent(listView);

		// Set before loadData, which does nothing while canLoad is false.
		canLoad = true;

		// The first load starts while the object is still being built, before any subclass
		// constructor body runs.
		loadData();
	}

	public abstract void onItemClick(Object item);

	public abstract View createItemView(Object item, View convertView, LayoutInflater inflater);

	public abstract PageData fetchPage();

	final void loadData() {
		if (canLoad) {
			new LoadTask(this).execute();
		}
	}

	ArrayList<Object> items = new ArrayList<Object>();

	DataStatusIndicator statusIndicator;

	public class NetworkListView extends MyListView implements DataStatusIndicator.IndicatorAttachListener {

		public NetworkListView(Context context) {
			super(context);
		}

		NetworkList list() {
			return NetworkList.this;
		}

		@Override
		public void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
			// The list's getItem maps the position to an item, which is then handed to the
			// subclass.
			Object item = getItem(position);
			NetworkList.this.onItemClick(item);
		}

		@Override
		public View getItemView(int position, View view, LayoutInflater inflater) {
			return NetworkList.this.createItemView(getItem(position), view, inflater);
		}

		@Override
		public void onAttached(DataStatusIndicator indicator) {
			// A null indicator is stored too, replacing any earlier one, and gets no retry
			// listener.
			NetworkList.this.statusIndicator = indicator;
			if (statusIndicator != null) {
				statusIndicator.setRetryListener(new RetryClickListener(this));
			}

		}

	}

}
