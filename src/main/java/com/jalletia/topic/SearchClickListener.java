/*
 * On the editor's action, reruns the activity's search with the search bar's current text,
 * untrimmed and unchecked.
 */
package com.jalletia.topic;

import com.jalletia.util.MyEditText;

class SearchClickListener implements MyEditText.ActionListener {
	SearchClickListener(TopicSearchActivity activity) {
		this.activity = activity;
	}

	final TopicSearchActivity activity;

	@Override
	public void onAction() {
		activity.adapter.search(activity.searchBar.getInput().getInputText());
	}
}
