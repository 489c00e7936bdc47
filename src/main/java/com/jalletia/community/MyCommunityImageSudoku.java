/*
 * Shows image thumbnails in a three-column grid backed by its own copy of the images. Tapping a
 * cell opens an image viewer dialog at that position with the same list. setImages replaces the
 * copy, hides the grid when it is empty and refreshes the adapter. Once bindParent has been
 * called, onMeasure lets the grid take the height of all its rows instead of scrolling inside a
 * list row.
 */
package com.jalletia.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.sdkmanager.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-column grid of image thumbnails; a tap opens the image viewer. Inside a list row (see
 * bindParent) it shows all rows at full height.
 */
public class MyCommunityImageSudoku extends GridView {
	final List<ImageItem> images = new ArrayList<ImageItem>();
	boolean inListRow = false;

	public MyCommunityImageSudoku(Context context) {
		this(context, null);
	}

	public MyCommunityImageSudoku(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNumColumns(3);
		setAdapter(new ImageAdapter());
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ImageViewerDialog viewer = new ImageViewerDialog(getContext());
				viewer.setImages(images, position);
				viewer.show();
			}
		});
	}

	/**
	 * Places the grid in a list row: the row keeps its own click, and the grid takes its full height.
	 */
	public void bindParent(View parent) {
		inListRow = true;
		if (parent instanceof ViewGroup) {
			((ViewGroup) parent).setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		}
	}

	public void setItemPadding(int px) {
		setHorizontalSpacing(px);
		setVerticalSpacing(px);
	}

	public void setImages(List<ImageItem> list) {
		// Guards against being passed its own list: clearing first would empty it before addAll
		// runs.
		if (list != images) {
			images.clear();
			images.addAll(list);
		}
		setVisibility(images.isEmpty() ? GONE : VISIBLE);
		((BaseAdapter) getAdapter()).notifyDataSetChanged();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (inListRow) {
			// Shifting by two keeps the size within the bits MeasureSpec leaves beside the mode.
			// AT_MOST with this large size makes the grid measure every row.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	class ImageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object getItem(int position) {
			return images.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView view = (ImageView) convertView;
			if (view == null) {
				view = new ImageView(getContext());
				// Cells are a quarter of the screen width tall, e.g. 270 px on a 1080 px wide
				// screen, while the width fills the column.
				int size = getResources().getDisplayMetrics().widthPixels / 4;
				view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, size));
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			ImageLoaderManager.getInstance().getCurrentSDK().displayImage(images.get(position).thumbnail, view, null, null);
			return view;
		}
	}
}
