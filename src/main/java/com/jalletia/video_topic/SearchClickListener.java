/*
 * Handles the search box action for SKZhuanJiListActivity.SearchPanel. It trims the typed text and
 * runs the panel's search, or shows a toast when nothing is left.
 */
package com.jalletia.video_topic;

import com.jalletia.util.MyEditText;
import com.jalletia.util.StringUtils;
import com.jalletia.util.ToastUtils;

class SearchClickListener implements MyEditText.ActionListener {
	
	final SKZhuanJiListActivity.SearchPanel host;
	
	SearchClickListener(SKZhuanJiListActivity.SearchPanel host) {
		this.host = host;
	}

	@Override
	public void onAction() {
		String word = host.getSearchBox().getText().trim();
		if (StringUtils.isEmpty(word)) {
			ToastUtils.show(host.getContext(), "搜索内容不能为空哦");
		} else {
			host.search(word);
		}
	}
	
}
