/*
 * Shows one book's chapters as a grid. onCreate takes the book name from the id extra and the
 * column count from the type extra, defaulting to 3. It fills the items from every books row with
 * that name through CharpterQueryCallback and lays them out in a CharpterGridView. Selecting a
 * chapter opens LocalTopicNormalContentActivity with the book name and the item's title.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.grid_view.IconTextGridView;
import com.jalletia.topic.LocalTopicNormalContentActivity;

import java.util.ArrayList;

public class BookCharpterListActivity extends MyPageActivity {
	String bookName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		bookName = getIntent().getStringExtra(UiUtils.getString(R.string.id));
		int column = getIntent().getIntExtra(
				UiUtils.getString(R.string.type), 3);
		ArrayList<IconTextGridView.Item> items = new ArrayList<IconTextGridView.Item>();
		// The name goes through sqlQuote before it is joined into the query.
		MyDBManager.forEachRow("select * from books where name = "+MyDBManager.sqlQuote(bookName), new CharpterQueryCallback(
				this, items));
		CharpterGridView list = new CharpterGridView(this);
		list.setItems(items, column);
		setContentView(list);

	}
	
	class CharpterGridView extends IconTextGridView {

		public CharpterGridView(Context context) {
			super(context);
		}

		@Override
		public void onItemSelected(Item item) {
			LocalTopicNormalContentActivity.start(getContext(), bookName, item.title);
		}
		
	}
}
