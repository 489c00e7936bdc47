/*
 * Vertical layout with a TypeChoiceView at the top and content views added around it. addContent
 * inserts at index 1, below the choice view. When setHeaderFirst was called first, it inserts at
 * index 0 instead, so that call must come before adding content.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TypeChoiceContainer extends MyLinearLayout{

	TypeChoiceView choiceView ;
	boolean headerFirst = false;
	private void init() {
		setOrientation(VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int padding = UiUtils.dimenPx(R.dimen.normal_spacing);
		params.setMargins(padding, padding, padding, padding);
		choiceView = new TypeChoiceView(getContext());
		addView(choiceView, params);
	}
	public void setHeaderFirst(){
		headerFirst = true;
	}
	public TypeChoiceContainer(Context context) {
		super(context);
		init();
	}
	public TypeChoiceContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public void setChoicesAt(int initChecked , ArrayList<TypeChoiceView.ChoiceItem> choices, int columns, TypeChoiceView.ChoiceListener listener){
		choiceView.setChoicesAt(initChecked, choices, columns, listener);
	}
	public void setChoices(ArrayList<TypeChoiceView.ChoiceItem> choices, TypeChoiceView.ChoiceListener listener){
		choiceView.setItems(choices);
		int childCount = choices.size();
		// One row of all choices with the last one checked; e.g. 4 choices give 4 columns and
		// initial index 3.
		setChoicesAt(childCount-1, choices, childCount, listener);
	}
	public View addContent(View v){
		UiUtils.addChildView(this, headerFirst ? 0 : 1, v);
		return v;
	}
	public View addScrollable(View v){
		MyScrollView scrollView = new MyScrollView(getContext());
		// Fill viewport stretches the child to the scroll view's height when the child is shorter.
		scrollView.setFillViewport(true);
		scrollView.addView(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		return addContent(scrollView);
	}
	public View addResource(int layoutRes){
		// Inflated with UiUtils.inflate, then placed like any other content.
		return addContent(UiUtils.inflate(layoutRes));
	}
}
