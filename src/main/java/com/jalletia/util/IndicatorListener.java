package com.jalletia.util;

import android.view.View;

/**
 * A tap on the empty view of a NetworkList tries the load again.
 */
class IndicatorListener implements View.OnClickListener {
	final NetworkList.NetworkListView listView;

	IndicatorListener(NetworkList.NetworkListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		NetworkList list = listView.list();
		list.canLoad = true;
		list.loadData();
	}
}
