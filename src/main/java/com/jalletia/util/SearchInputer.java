/*
 * Horizontal search bar built from the search_input layout: an edit text plus an OK button whose
 * click is handled by a SearchOkClickListener given this view. The SearchListener field stays null
 * until setOnSearchListener is called.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SearchInputer extends MyLinearLayout{
	WrapperEditText editText;
	TextView okButton;
	SearchListener listener = null;
	public interface SearchListener {
		public void onSearch(String keyword);
	}
	public SearchInputer(Context context) {
		super(context);
		init();
	}
	public SearchInputer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	private void init() {
		setLayout(R.layout.search_input);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundResource(R.drawable.head_bar_bg);
		// The layout must hold edit_text as a WrapperEditText and edit_ok as a TextView, or these
		// casts fail.
		editText = (WrapperEditText) findViewById(R.id.edit_text);
		okButton = (TextView) findViewById(R.id.edit_ok);
		okButton.setOnClickListener(new SearchOkClickListener(this));
		int padding = UiUtils.dimenPx(R.dimen.normal_spacing);
		setPadding(padding, padding, padding, padding);
	}
	public WrapperEditText getEditText(){
		return editText;
	}
	public void setOnSearchListener(SearchListener listener){
		this.listener = listener;
	}
}
