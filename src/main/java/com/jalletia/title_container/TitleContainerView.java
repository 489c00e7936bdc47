/*
 * A vertical layout with a title TextView at the top and at most one content view below it. The
 * constructors add the title. setContent removes the previous content view before adding the new
 * one, so the title stays first.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

/**
 * 含有标题的布局，使用时先加titleView，然后加contentView
 */
public class TitleContainerView extends MyLinearLayout{
	TextView titleView;
	View contentView = null;

	public TitleContainerView(Context context) {
		super(context);
		init();
	}

	public TitleContainerView(Context context, AttributeSet attrs){
		super(context, attrs);
		init();
	}
	
	/**
	 * The title is added in the constructor, so it always sits above any content.
	 */
	private void init(){
		setOrientation(LinearLayout.VERTICAL);
		titleView = (TextView) UiUtils.inflate(R.layout.title_container_title);
		addView(titleView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * Inflates resId through UiUtils and passes the result to setContent, returning the inflated
	 * view.
	 */
	public View setContentLayout(int resId){
		return setContent(UiUtils.inflate(resId));
	}
	
	/**
	 * Only the view held in contentView is removed, so other children stay in place. Returns the
	 * view passed in.
	 */
	public View setContent(View view){
		if (contentView != null){
			removeView(contentView);
		}
		contentView = view;
		addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		return view;
	}

	public void setTitle(String title){
		titleView.setText(title);
	}
	
	/**
	 * The size is in raw pixels rather than sp, so it does not follow the user's font scale.
	 */
	public void setTitleSize(int pixel){
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixel);
	}
}
