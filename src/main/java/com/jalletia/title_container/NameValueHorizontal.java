/*
 * A horizontal, centered row inflated from name_value_horizontal that holds a name TextView and a
 * value TextView, which callers fill as plain text or HTML. Both constructors call initViews,
 * which inflates the layout and looks up the views with ids name and value. Every setter relies on
 * that lookup having run.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class NameValueHorizontal extends MyLinearLayout{
	TextView nameView, valueView;
	
	/**
	 * Orientation and gravity are set before inflating. The two TextView fields are usable only
	 * after this returns.
	 */
	private void initViews(){
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER);
		inflateContent(R.layout.name_value_horizontal);
		nameView = (TextView) findViewById(R.id.name);
		valueView = (TextView) findViewById(R.id.value);
	} 
	
	public void setValueMinHeight(int height){
		valueView.setMinHeight(height);
	}
	
	public void setValueMinHeightDefault(){
		valueView.setMinHeight(UiUtils.getDimen(R.dimen.dp60));
	}
	
	public NameValueHorizontal(Context context) {
		super(context);
		initViews();
	}
	
	public NameValueHorizontal(Context context, AttributeSet attrs){
		super(context, attrs);
		initViews();
	}
	
	public void setNameLayoutParams(int width, int height){
		// Builds new params from just width and height and replaces the name view's params with
		// them, so any weight or margins from the layout are lost.
		LinearLayout.LayoutParams params = new LayoutParams(width, height);
		nameView.setLayoutParams(params);
	}
	
	public void setNameBackground(int drawableId){
		nameView.setBackgroundResource(drawableId);
	}
	
	public void setValueBackground(int drawableId){
		valueView.setBackgroundResource(drawableId);
	}
	
	/**
	 * The text is set first and the decorator runs afterward, so a decorator sees the final text
	 * and can restyle it. With isHtml true, Html.fromHtml parses the content into styled text. A
	 * null decorator is skipped.
	 */
	protected void setTextOrHtml(TextView view, boolean isHtml, String content, TextDecorator decorator){
		view.setText(isHtml ? Html.fromHtml(content) : content);		
		if (decorator != null){
			decorator.decorate(view);
		}
	}
	
	/**
	 * A per-call hook for styling the name or value view after its text has been set.
	 */
	public interface TextDecorator{
		void decorate(TextView view);
	}
	
	public void setNameText(boolean isHtml, String content, TextDecorator decorator){
		setTextOrHtml(nameView, isHtml, content, decorator);
	}
	
	public void setNameText(boolean isHtml, String content){
		setTextOrHtml(nameView, isHtml, content, null);
	}
	
	public void setValueText(boolean isHtml, String content, TextDecorator decorator){
		setTextOrHtml(valueView, isHtml, content, decorator);
	}
	
	public void setValueText(boolean isHtml, String content){
		setTextOrHtml(valueView, isHtml, content, null);
	}
}
