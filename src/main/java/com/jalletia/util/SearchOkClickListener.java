package com.jalletia.util;

import android.view.View;

/**
 * OK of a SearchInputer: hands the typed keyword to its search listener.
 */
class SearchOkClickListener implements View.OnClickListener {
	final SearchInputer inputer;

	SearchOkClickListener(SearchInputer inputer) {
		this.inputer = inputer;
	}

	@Override
	public void onClick(View v) {
		if (inputer.listener != null) {
			inputer.listener.onSearch(inputer.editText.getText().toString().trim());
		}
	}
}
