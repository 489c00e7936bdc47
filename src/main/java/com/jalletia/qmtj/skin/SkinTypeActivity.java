/*
 * Grid of every skin in three columns, each cell showing only the skin's icon. Rows are mapped to
 * ImageTextItems by SkinTypeItemFactory. Tapping a cell opens SkinViewPagerActivity with every
 * label in grid order and the tapped position as the start page. An action-bar item from
 * WeFireLauncher is added to the screen.
 */
package com.jalletia.qmtj.skin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.qmtj.R;
import com.jalletia.qmtj.launcher.WeFireLauncher;
import com.jalletia.util.ImageText.ImageTextItem;
import com.jalletia.util.MyGridView;
import com.jalletia.util.UiUtils;
import com.jalletia.viewpager.MyViewPagerActivity.PageData;

import java.util.ArrayList;

public class SkinTypeActivity extends MyMainSubActvity {
	public static class SkinTypeGridView extends MyGridView {
		public SkinTypeGridView(Context context) {
			super(context);
			setItemSpacing(UiUtils.getDimension(R.dimen.dp20));
		}

		/**
		 * The query's rows become the grid's items in row order; the column count sets the grid
		 * width.
		 */
		public void loadList(String query, int columnNumber) {
			super.loadQuery(query, columnNumber, new SkinTypeItemFactory(this));
		}

		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater) {
			ImageTextItem item = (ImageTextItem) getItemAtPosition(position);
			View view = UiUtils.inflate(R.layout.batman_type_item);
			ImageView icon = (ImageView) view.findViewById(R.id.icon);
			icon.setImageResource(item.iconRes);
			return view;
		}

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			// Every label in the grid is sent, not just the tapped one. Tapping the third of five
			// cells, for example, passes all five names with start index 2.
			ArrayList<String> pageNames = new ArrayList<String>();
			for (ImageTextItem item : (ArrayList<ImageTextItem>) (ArrayList) getItems()) {
				pageNames.add(item.label);
			}
			PageData pageData = new PageData(pageNames, position);
			SkinViewPagerActivity.launch(getContext(), SkinViewPagerActivity.class, pageData);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SkinTypeGridView gridView = new SkinTypeGridView(this);
		gridView.loadList("select * from skin", 3);
		setContentView(gridView);
		addActionItem(WeFireLauncher.createWeFireItem(this));
	}
}
