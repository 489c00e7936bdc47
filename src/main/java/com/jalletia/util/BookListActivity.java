/*
 * Shows the stored books as a two-column grid of covers. onCreate collects book names from the
 * books table through BookListQueryCallback and hands them to a BookGridView. Each cell is a
 * BookItemView; bind gives it the name, the book icon and a BookChapterClickListener, so taps are
 * handled by each cell rather than by the grid's onItemClick.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;

import java.util.ArrayList;

public class BookListActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ArrayList<String> books = new ArrayList<String>();

		// Grouping by name gives one entry per book, whatever number of rows that book has.
		MyDBManager.forEachRow(
				"select * from books group by name order by id asc",
				new BookListQueryCallback(this, books));

		BookGridView list = new BookGridView(this);
		list.setItems(books, 2);
		setContentView(list);
	}

	public static class BookGridView extends MyGridView {
		public BookGridView(Context context) {
			super(context);
			setSpacing(UiUtils.getDimension(R.dimen.dp20));
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}

		@Override
		public View getView(int position, View convertView, LayoutInflater inflater) {
			BookItemView bookItem = null;
			if (convertView == null) {
				bookItem = new BookItemView(getContext());
			} else {
				bookItem = (BookItemView) convertView;
			}

			// Rebinds a reused cell so its label and listener match the new position.
			bookItem.bind( (String) getItemAtPosition(position));
			
			return bookItem;
		}
	}

	static public class BookItemView extends ImageText {

		public BookItemView(Context context) {
			super(context);

			int padding = UiUtils.getDimension(R.dimen.dp10);
			setTextPadding(padding, padding, padding, padding);

			setBackgroundResource(R.drawable.s_btn_white_border_black);
			setTextColor(UiUtils.getColor(R.color.font_black_3));
			setTextSize(UiUtils.getDimension(R.dimen.sp14));

			int iconWidth = UiUtils.getDimension(R.dimen.dp80);
			// The icon keeps a 150:139 shape; e.g. a width of 160 px gives a height of 160*139/150
			// = 148 px.
			setIconSize(iconWidth, iconWidth * 139 / 150);
		}

		public void bind(String bookName) {
			setText(bookName);
			setIconBackgroundResource(R.drawable.book);
			setOnClickListener(new BookChapterClickListener(this, bookName));
		}
	}

}
