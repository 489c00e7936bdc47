package com.jalletia.util;

/**
 * Asks a NetworkList for its next page when its list is scrolled to the end.
 */
class ListLoadCallback implements MyListView.LoadListener {
	final NetworkList list;

	ListLoadCallback(NetworkList list) {
		this.list = list;
	}

	@Override
	public void onLoad() {
		list.loadData();
	}
}
