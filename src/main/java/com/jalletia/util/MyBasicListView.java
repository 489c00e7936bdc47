package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The ListView inside MyListView (layout my_list, id list).
 */
public class MyBasicListView extends ListView {
	public MyBasicListView(Context context) {
		super(context);
	}

	public MyBasicListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Scrolls back to the first row. */
	public void reset() {
		setSelection(0);
	}
}
