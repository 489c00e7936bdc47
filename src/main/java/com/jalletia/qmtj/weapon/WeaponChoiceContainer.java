/*
 * Weapon browser with a type filter. The type choices and the search box send SQL to the grid
 * through search. A click on a grid item opens a pager over the names currently shown. A compare
 * button added after the grid starts the comparison activity.
 */
package com.jalletia.qmtj.weapon;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.qmtj.R;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.util.UiUtils;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.util.ArrayList;

public class WeaponChoiceContainer extends TypeChoiceContainer{
	/**
	 * Initialized after super(context) returns, so getContext() is valid and the grid exists when
	 * the constructor adds it.
	 */
	WeaponGridView gridView = new WeaponGridView(getContext());
	
	public WeaponChoiceContainer(Context context) {
		super(context);
		addContent(gridView);
		ArrayList<TypeChoiceView.ChoiceItem> items = new ArrayList<TypeChoiceView.ChoiceItem>();
		items.add(new TypeChoiceView.ChoiceItem("狙", "狙击枪"));
		items.add(new TypeChoiceView.ChoiceItem("霰", "霰弹枪"));
		items.add(new TypeChoiceView.ChoiceItem("机", "机关枪"));
		items.add(new TypeChoiceView.ChoiceItem("突", "突击步枪"));
		// An empty value makes the type filter like "%%", which lists every weapon with a non-null
		// type.
		items.add(new TypeChoiceView.ChoiceItem("全", ""));
		setChoices(items, new TypeChoiceListener(this));
		
		BtnAdd btnAdd = new BtnAdd(getContext());
		btnAdd.setIcon(R.drawable.vs_white);
		btnAdd.setLabel("枪械对比");
		btnAdd.setOnClickListener(new CompareClickListener(this));
		addView(btnAdd);
	}

	public static class WeaponGridView extends ImageTextGridView
	{
		int textColor;
		int textSize;
		int itemWidth;
		int itemHeight;
		public WeaponGridView(Context context) {
			super(context);
			setItemSpacing(UiUtils.getDimen(R.dimen.dp10));
			textColor = UiUtils.getColor(R.color.font_black_3);
			textSize = UiUtils.getDimen(R.dimen.sp14);

			itemWidth = UiUtils.getDimen(R.dimen.dp125);
			// The height keeps a 15:41 ratio to the width. Multiplying before the integer division
			// keeps precision: a width of 250 px gives 3750 / 41 = 91.
			itemHeight = itemWidth * 15 / 41;
		}

		/**
		 * Replaces the grid's content with the rows of sql, each mapped by WeaponCursorMapper to a
		 * label and an icon.
		 */
		public void search(String sql)
		{
			super.loadQuery(sql, 2, new WeaponCursorMapper(this));
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The pager gets every label in grid order plus the clicked position, so it opens on
			// the tapped weapon and can move to its neighbours.
			ArrayList<ImageText.ImageTextItem> itemList  = (ArrayList<ImageText.ImageTextItem>) (ArrayList) getItems();
			ArrayList<String> pageList = new ArrayList<String>();
			for(ImageText.ImageTextItem item : itemList){
				pageList.add(item.label);
			}
			MyViewPagerActivity.PageData data = new MyViewPagerActivity.PageData(pageList, position);
			WeaponViewPagerActivity.launch(getContext(), WeaponViewPagerActivity.class, data);
		}

		@Override
		public void styleView(ImageText view) {
			view.setBackgroundResource(R.drawable.white_border_gray);
			view.setIconSize(itemWidth, itemHeight);
			view.setIconBackgroundColor(UiUtils.getColor(R.color.transparent));

			view.setTextColor(textColor);
			view.setTextSize(textSize);
		}
	}
}
