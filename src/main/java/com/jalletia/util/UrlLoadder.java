/*
 * Hosts one VideoList that fills the whole frame. bindList must run before load, because list
 * stays null until then and load passes the keyword straight to the list's search.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jalletia.video.VideoList;

/**
 * Holder of a video result list in a layout: load(keyword) runs the list's search.
 */
public class UrlLoadder extends FrameLayout {
	VideoList list;

	public UrlLoadder(Context context) {
		super(context);
	}

	public UrlLoadder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bindList(VideoList list) {
		removeAllViews();
		this.list = list;
		addView(list, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void load(String keyword) {
		list.search(keyword);
	}
}
