/*
 * Wraps a list of plain strings as ImageItem objects, using each string for all three fields, and
 * passes them with a start position to the inherited setImages.
 */
package com.jalletia.community;

import android.content.Context;

import com.umeng.comm.core.beans.ImageItem;

import java.util.ArrayList;

/**
 * The image viewer for plain image addresses or file paths (web pages, local grids).
 */
public class UrlImageViewerDialog extends ImageViewerDialog {
	/**
	 * Set through setMode; starts at 1, the web-address mode.
	 */
	int mode = 1;

	public UrlImageViewerDialog(Context context) {
		super(context);
	}

	/** 1: web addresses, any other mode: local file paths; the viewer's loader takes both. */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * position is the index in urls of the image to show first.
	 */
	public void setImages(ArrayList<String> urls, int position) {
		ArrayList<ImageItem> items = new ArrayList<ImageItem>();
		for (String url : urls) {
			items.add(new ImageItem(url, url, url));
		}
		setImages(items, position);
	}
}
