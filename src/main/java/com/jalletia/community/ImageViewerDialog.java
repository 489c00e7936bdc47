/*
 * Shows images full screen on black in a ViewPager, opening at a chosen position. setImages copies
 * the list into the dialog's own list before building the adapter, so later changes to the
 * caller's list do not reach the pages.
 */
package com.jalletia.community;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.umeng.comm.core.beans.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer: swipes through the images, starting at the given one.
 */
public class ImageViewerDialog extends Dialog {
	final ViewPager pager;
	final List<ImageItem> images = new ArrayList<ImageItem>();

	public ImageViewerDialog(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		pager = new ViewPager(context);
		pager.setBackgroundColor(Color.BLACK);
		setContentView(pager);
	}

	public void setImages(List<ImageItem> list, int position) {
		images.clear();
		images.addAll(list);
		pager.setAdapter(new UMImagePagerAdapter(images));
		pager.setCurrentItem(position);
	}
}
