/*
 * Builds the expanded float-window panel: a green-gradient layout inflated from a content layout,
 * with listeners on its close and back buttons. A caller then inserts the content view of a
 * FloatWindowHolder into it. The holder carries that view plus its size as a long side and a short
 * side, which do not depend on orientation.
 */
package com.jalletia.float_window;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

public class FloatWindowLayout extends MyLinearLayout{
	FloatWindowHolder floatWindowHolder;
	public FloatWindowLayout(Context context) {
		super(context);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setBackgroundResource(R.drawable.gradient_green);
		setContentLayout(R.layout.float_window_big);
		int padding = UiUtils.getDimen(R.dimen.normal_spacing);
		setPadding(padding, padding, padding, padding);
		// setContentLayout has to run first, or findViewById cannot find the close and back
		// buttons in the inflated layout.
		Button close = (Button) findViewById(R.id.close);
		Button back = (Button) findViewById(R.id.back);
		close.setOnClickListener(new CloseClickListener(this));
		back.setOnClickListener(new BackClickListener(this, context));
	}
	
	public View setContentHolder(FloatWindowHolder floatWindowHolder){
		this.floatWindowHolder = floatWindowHolder;
		// Zero height with weight 1 makes the content take whatever height the buttons leave.
		// Index 0 places it above the inflated children.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0);
		params.weight=1;
		addView(floatWindowHolder.view,0,params);
		return floatWindowHolder.view;
	}
	
	public static class FloatWindowHolder{
		FloatWindowService service;
		View view;
		int longSide,shortSide;
	
		public FloatWindowHolder(View view,int view_width,int view_height) {
			this.view = view;
			// For example, 300x500 and 500x300 both give longSide 500 and shortSide 300.
			longSide = Math.max(view_width, view_height);
			shortSide = Math.min(view_width, view_height);
		}
	}
}
