/*
 * Flow radio group of MyRadioButtons built from plain labels or label/value pairs, with lookups by
 * displayed text, by value, by id and by child index. Every lookup casts children to
 * MyRadioButton, so only buttons built here may be added. The static factories set item sizes or a
 * default check and a background.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class SingleCheckedGroup extends FlowRadioGroup{
	public SingleCheckedGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public SingleCheckedGroup(Context context) {
		super(context);
	}
	public interface ButtonInitializer{
		void initButton(MyRadioButton button);
	}
	public void addTexts(String[] labels, ButtonInitializer initializer){
		// Text buttons use the label as their value too, so getCheckedText returns the label.
		MyRadioButton buttons[] = new MyRadioButton[labels.length];
		for (int i = 0; i < labels.length; i++) {
			buttons[i] =  MyRadioButton.createRadioButton();
			buttons[i].setText(labels[i]);
			buttons[i].setValue(labels[i]);
			if(initializer != null)
				initializer.initButton(buttons[i]);
		}
		setButtons(buttons, -1);
		setBackgroundResource(R.drawable.option_bg_normal);
	}
	public void addOptions(UiUtils.PictureItem[] items, ButtonInitializer initializer){
		MyRadioButton buttons[] = new MyRadioButton[items.length];
		for (int i = 0; i < items.length; i++) {
			buttons[i] =  MyRadioButton.createRadioButton();
			// Option buttons keep label and value apart: lookups by text use the label, while
			// getCheckedText and buttonOfValue use the value.
			buttons[i].setText(items[i].label);
			buttons[i].setValue(items[i].value);
			if(initializer != null)
				initializer.initButton(buttons[i]);
		}
		setButtons(buttons, -1);
		setBackgroundResource(R.drawable.option_bg_normal);
	}
	public int idOfText(String text){
		// Compares the displayed text exactly; the first match wins and -1 means none.
		int id = -1;
		final int childCount = getChildCount();
		for (int i=0; i < childCount; ++i) {
			MyRadioButton v = (MyRadioButton) getChildAt(i);
			if(v.getText().toString().equals(text)){
				id = v.getId();
				break;
			}
		}
		return id;
	}
	public MyRadioButton getCheckedButton(){
		return (MyRadioButton) this.findViewById(getCheckedRadioButtonId());
	}
	public String getCheckedText(){
		// Returns the value, not the displayed text, of the checked button.
		return ((MyRadioButton) findViewById(getCheckedRadioButtonId())).getValue();
	}
	public int childIndexOf(int id){
		int index = -1;
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			if(getChildAt(i).getId() == id){
				index = i;
				break;
			}
		}
		if(index == -1)
			UiUtils.logDebug("can't find child index by id : "+id);
		return index;
	}
	public MyRadioButton buttonById(int id){
		return (MyRadioButton) findViewById(id);
	}
	public int idOfValue(String value) {
		MyRadioButton button = buttonOfValue(value);
		return button == null ? -1 : button.getId();
	}
	public MyRadioButton buttonOfValue(String value) {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			MyRadioButton button = (MyRadioButton) getChildAt(i);
			// Each button's value must be non-null, as equals is called on it.
			if(button.getValue().equals(value))
				return button;
		}
		UiUtils.logDebug("can't find id : "+value);
		return null;
	}
	public boolean checkChild(int index) {
		// getChildAt gives null for an index outside the children, so that case returns false
		// without checking anything.
		MyRadioButton button = (MyRadioButton) getChildAt(index);
		boolean success = false;
		if(button != null){
			check(button.getId());
			success = true;
		}
		return success;
	}
	public static SingleCheckedGroup createOptionGroup(Context context, UiUtils.PictureItem[] options){
		SingleCheckedGroup group = new SingleCheckedGroup(context);
		group.setItemWidth(UiUtils.dimenPx(R.dimen.dp70));
		group.setItemHeight(UiUtils.dimenPx(R.dimen.dp50));
		group.addOptions(options, new OptionButtonInitializer());
		return group;
	}
	public static SingleCheckedGroup createTextGroup(Context context, String[] texts, String selected) {
		SingleCheckedGroup group = new SingleCheckedGroup(context);
		group.addTexts(texts, new TextButtonInitializer());
		int defaultChecked = group.idOfText(selected); 
		// Falls back to the button labelled with the all string; if that is also missing, -1 is
		// passed to check.
		if(defaultChecked == -1)
			defaultChecked = group.idOfText(UiUtils.getString(R.string.all));
		group.check(defaultChecked);
		group.setBackgroundColor(Color.WHITE);
		return group;
	}
}
