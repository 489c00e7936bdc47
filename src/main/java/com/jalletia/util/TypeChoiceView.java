/*
 * Radio group of rounded text choices, laid out in rows by the MyRadioGroup base. setChoicesAt
 * stores the listener before the base builds items, because createItem hands it to each
 * ChoiceTextView as it is created. Every choice must be a ChoiceItem. Selecting a choice restyles
 * it and posts a ChoiceCheckRunnable, and computeHeight estimates the height from rows of fixed
 * height.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.radio_group.MyRadioGroup;

import java.util.ArrayList;

//支持多行的单选按钮
@SuppressLint("DefaultLocale")
public class TypeChoiceView extends MyRadioGroup{
	public interface ChoiceListener{
		public void onChoiceSelected(int index, ChoiceTextView view, ChoiceItem item);
	}
	ChoiceListener listener;
	public static class ChoiceItem{
		public String label;
		public Object value;
		public ChoiceItem() {}
		public ChoiceItem(String label, Object value) {
			this.label = label;
			this.value = value;
		}
	}
	public class ChoiceTextView extends TextView implements RadioItem{
		public ChoiceTextView(Context context, ChoiceListener listener, int index) {
			super(context);
			this.index = index;
			this.listener = listener;
			int padding = UiUtils.dimenPx(R.dimen.normal_spacing);
			setPadding(0, padding, 0, padding);
			setGravity(Gravity.CENTER);
			setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.dimenPx(R.dimen.sp16));
		}
		ChoiceListener listener;
		int index;
		int checkedColor = UiUtils.colorOf(R.color.white);
		int uncheckedColor = UiUtils.colorOf(R.color.black);
		@Override
		public void onSelected(Object value) {
			setTextColor(checkedColor);
			setBackgroundResource(R.drawable.round_type_choice_checked);
			// Runs the check handling after a 1 ms delay instead of inside this call.
			UiUtils.postDelayed(new ChoiceCheckRunnable(this, value), 1L);
		}
		@Override
		public void onUnselected() {
			setTextColor(uncheckedColor);
			setBackgroundColor(UiUtils.colorOf(R.color.transparent));
		}
	}
	public TypeChoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public TypeChoiceView(Context context) {
		super(context);
		init();
	}
	private void init() {
		setBackgroundResource(R.drawable.round_type_choice_normal);
		setSelector(R.drawable.transparent);
	}
	private int itemHeight() {
		return UiUtils.dimenPx(R.dimen.dp35);
	}
	
	public int computeHeight() {
		int height = 0;
		try {
			int childCount = getItems().size();
			// Rounds rows up; e.g. 5 items in 3 columns give 1 row plus 1 for the remainder, so 2
			// rows times the dp35 height.
			int rowCount = childCount / getColumnCount();
			if(childCount % getColumnCount() != 0)
				rowCount++;
			height = rowCount * itemHeight();
		} catch (Exception e) {
		}
		return height;
	}
	public void setChoices(ArrayList<? extends Object> choices, ChoiceListener listener){
		// A single row of all choices with the last one initially checked.
		setChoicesAt(choices.size()-1, choices, choices.size(), listener);
	}
	public void setChoicesAt(int initChecked, ArrayList<? extends Object> choices, int columns, ChoiceListener listener){
		this.listener = listener;
		super.setItems(initChecked, choices, columns);
	}
	public void setMargin(int margin){
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(margin, margin, margin, margin);
		// Replaces any existing layout params with full width and wrapped height.
		setLayoutParams(params);
	}
	@Override
	public RadioItem createItem(int index, Object value) {
		// Throws ClassCastException for any value that is not a ChoiceItem.
		ChoiceItem item = (ChoiceItem) value;
		ChoiceTextView tv = new ChoiceTextView(getContext(), listener, index);
		tv.setText(item.label);
		return tv;
	}
	String label = "";
	public String getLabel() {
		return label;
	}

}
