/*
 * Grid of icon-and-label cells inside a padded linear layout. setItems pads the list to whole rows
 * with blankItem before handing it to the inner SudokuGrid. The grid recycles SudokuGridItemView
 * cells and forwards taps on real items to the abstract onItemSelected. SudokuSelectView fills the
 * grid from a TabListBuilder and opens the activity described by each item's tag.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.ActivityHelper;

import java.util.ArrayList;

public abstract class SudokuView extends MyLinearLayout{
	SudokuGrid grid;
	public SudokuView(Context context) {
		super(context);
		init();
	}
	public SudokuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	private void init() {
		int padding = UiUtils.dimenPx(R.dimen.dp7);
		setPadding(padding, padding, padding, padding);
		grid = new SudokuGrid(getContext());
		addView(grid);
	}
	// placeholder used to fill up the last row of the grid
	public ImageText.ImageTextItem blankItem = new ImageText.ImageTextItem("\u3000", R.drawable.transparent, null);
	class SudokuGrid extends MyGridView{
		public SudokuGrid(Context context) {
			super(context);
			setSpacing(UiUtils.dimenPx(R.dimen.dp0d2));
			// Cells are white, so this background shows through the spacing as lines between them.
			setBackgroundColor(Color.parseColor("#b9b8b8"));
		}
		class SudokuGridItemView extends MyLinearLayout{
			ImageText icon;
			public SudokuGridItemView(Context context) {
				super(context);
				setGravity(Gravity.CENTER);
				setBackgroundColor(UiUtils.colorOf(R.color.white));
				setLayout(R.layout.sudoku_grid_item_view);
				icon = (ImageText) findViewById(R.id.icon_and_name);
				int iconSize = UiUtils.dimenPx(R.dimen.dp60);
				icon.setIconSize(iconSize, iconSize);
				int space = UiUtils.dimenPx(R.dimen.dp10);
				icon.setTextPadding(0, space, 0, 0);
				icon.setTextSize(UiUtils.dimenPx(R.dimen.sp14));
				icon.setTextColor(UiUtils.colorOf(R.color.font_black_3));
			}
			public void bind(ImageText.ImageTextItem item, int padding) {
				setPadding(0, padding, 0, padding);
				icon.setText(item.label);
				icon.setIconBackgroundResource(item.iconRes);
			}
		}
		@Override
		public View getItemView(int i, View view, LayoutInflater inflater) {
			// Reuses a recycled cell when given one, rebinding it with the item for this position.
			SudokuGridItemView item = view != null ? (SudokuGridItemView)view : new SudokuGridItemView(getContext());
			item.bind((ImageText.ImageTextItem) getItemAtPosition(i), UiUtils.dimenPx(R.dimen.dp10));
			return item;
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Compared by identity with this view's own blankItem, so padding cells never reach
			// onItemSelected.
			if(getItemAtPosition(position) != blankItem)
				SudokuView.this.onItemSelected((ImageText.ImageTextItem)getItemAtPosition(position));
		}
	}
	public void setItems(ArrayList<ImageText.ImageTextItem> items, int columnCount){
		final int totalCount = items.size();
		// e.g. 7 items in 3 columns leave 7 % 3 = 1, so 2 blanks are added for 9 cells; when the
		// count divides evenly nothing is added.
		if(totalCount % columnCount != 0){
			int blankCount = columnCount - totalCount % columnCount;
			for (int i = 0; i < blankCount; i++) {
				// The blanks are added to the list passed in, not to a copy.
				items.add(blankItem);
			}
		}
		grid.setItems(items, columnCount);
	}
	public abstract void onItemSelected(ImageText.ImageTextItem item);
	public static class SudokuSelectView extends SudokuView{
		public SudokuSelectView(Context context) {
			super(context);
		}
		public void bindItems(ActivityHelper.TabListBuilder builder, int columnCount) {
			super.setItems(builder.items, columnCount);
		}
		@Override
		public void onItemSelected(ImageText.ImageTextItem item) {
			// Every item's tag must be a LaunchInfo, or this cast fails.
			ActivityHelper.LaunchInfo launch = (ActivityHelper.LaunchInfo) item.tag;
			UiUtils.openActivity(getContext(), launch.activityClass, launch.extras);
		}
	}
}
