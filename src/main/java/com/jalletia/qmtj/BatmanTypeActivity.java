/*
 * Shows mercenary icons in a grid loaded from the batman table, three per row. A tap gathers the
 * labels of every loaded item and opens a swipeable page view at the tapped position, and an
 * action item for the WeFire launcher is added to the screen.
 */
package com.jalletia.qmtj;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.qmtj.batman.BatmanViewPagerActivity;
import com.jalletia.qmtj.launcher.WeFireLauncher;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyGridView;
import com.jalletia.util.UiUtils;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.util.ArrayList;

public class BatmanTypeActivity extends MyMainSubActvity {
	public static class BatmanGridView extends MyGridView {
		public BatmanGridView(Context context) {
			super(context);
			setSpacing(UiUtils.getDimension(R.dimen.dp20));
		}

		/**
		 * columns is passed straight through to loadQuery along with the cursor mapper.
		 */
		public void loadData(String sql, int columns) {
			// getView and onItemClick cast each item to ImageText.ImageTextItem, so the mapper
			// must turn each row into one of those.
			super.loadQuery(sql, columns, new ImageTextCursorMapper(this));
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Labels are collected in grid order, so the tapped position indexes the same entry in
			// the names list and the pager opens on that item.
			ArrayList names = new ArrayList();
			ArrayList data = (ArrayList) this.getData();
			for (Object item : data) {
				ImageText.ImageTextItem imageItem = (ImageText.ImageTextItem) item;
				names.add(imageItem.label);
			}
			MyViewPagerActivity.PageData pageData = new MyViewPagerActivity.PageData(
					names, position);
			BatmanViewPagerActivity.launch(getContext(),
					BatmanViewPagerActivity.class, pageData);
		}

		@Override
		public View getView(int position, View convertView, LayoutInflater inflater) {
			ImageText.ImageTextItem item = (ImageText.ImageTextItem) this.getItemAtPosition(position);
			// A fresh cell is inflated on every call and convertView is not reused; only the icon
			// is set, and the label is not shown in the cell.
			View view = UiUtils.inflate(R.layout.batman_type_item);
			((ImageView) view.findViewById(R.id.icon)).setImageResource(item.iconRes);
			return view;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BatmanGridView batman = new BatmanGridView(this);
		batman.loadData("select * from batman", 3);
		wrapInScrollView(batman);
		addActionItem(WeFireLauncher.createWeFireItem(this));
	}
}
