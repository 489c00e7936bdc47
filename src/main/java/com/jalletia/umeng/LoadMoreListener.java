/*
 * Load-more hook: reaching the end of the list makes the comment loader fetch its next page.
 */
package com.jalletia.umeng;

import com.jalletia.util.MyListView;

class LoadMoreListener implements MyListView.LoadListener {
	final UMCmtListLoadder holder;

	LoadMoreListener(UMCmtListLoadder holder) {
		this.holder = holder;
	}

	@Override
	public void onLoad() {
		holder.loadNextPage();
	}
}
