package com.jalletia.util;

import android.view.View;

/**
 * A tap on the empty view of a NetworkList tries the load again.
 */
class RetryClickListener implements View.OnClickListener {
	final NetworkList.NetworkListView listView;

	RetryClickListener(NetworkList.NetworkListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		NetworkList list = listView.list();
		list.canLoad = true;
		list.loadData();
	}
}
