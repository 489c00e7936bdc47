/*
 * On the input's action, stores the trimmed input text as the bar's tagFilter and then runs
 * doSearch.
 */
package com.jalletia.video;

import com.jalletia.util.MyEditText;

/** The typed text becomes the tag filter of the search. */
class SearchButtonListener implements MyEditText.ActionListener {
	final VideoSearchBar bar;

	SearchButtonListener(VideoSearchBar bar) {
		this.bar = bar;
	}

	@Override
	public void onAction() {
		bar.tagFilter = bar.getInput().getText().trim();
		bar.doSearch();
	}
}
