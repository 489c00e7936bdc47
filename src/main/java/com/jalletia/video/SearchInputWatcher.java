/*
 * Restarts the view's search after every edit, using the trimmed text as the keyword and keeping
 * the current search's type. Nothing happens while searchEnabled is false, when the text is blank,
 * or before any search has been set. Typing "ab" searches for "a" and then for "ab".
 */
package com.jalletia.video;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalletia.util.StringUtils;

/** Searches again for the typed keyword, keeping the current video type. */
class SearchInputWatcher implements TextWatcher {
	final VideoSearchView view;

	SearchInputWatcher(VideoSearchView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String keyword = s.toString().trim();
		if (view.searchEnabled && !StringUtils.isEmpty(keyword) && view.currentSearch != null) {
			view.setSearch(new VideoSearchView.SearchInfo(keyword, view.currentSearch.type));
		}
	}
}
