package com.jalletia.util;

import android.os.AsyncTask;

/**
 * Fetches one page of a NetworkList off the main thread and shows it.
 */
class LoadTask extends AsyncTask<Void, Void, NetworkList.PageData> {
	final NetworkList list;

	LoadTask(NetworkList list) {
		this.list = list;
	}

	@Override
	protected void onPreExecute() {
		// No second page is requested while this one loads.
		list.canLoad = false;
		if (list.items.isEmpty()) {
			list.setStatus(DataStatusIndicator.DataStatus.DATA_STATUS_LOADING);
		}
	}

	@Override
	protected NetworkList.PageData doInBackground(Void... params) {
		try {
			return list.fetchPage();
		} catch (Exception e) {
			UiUtils.logError("NetworkList", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(NetworkList.PageData page) {
		if (page != null) {
			list.items.addAll(page.getItems());
			list.listView.setItems(list.items);
			list.canLoad = page.hasMore();
		}
		list.setStatus(list.items.isEmpty() ? DataStatusIndicator.DataStatus.DATA_STATUS_EMPTY : DataStatusIndicator.DataStatus.DATA_STATUS_NORMAL);
	}
}
