package com.jalletia.util;

import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;

class BookChapterClickListener implements View.OnClickListener
{
	private final String bookName;
	final BookListActivity.BookItemView itemView;
	
	BookChapterClickListener(BookListActivity.BookItemView itemView, String bookName)
	{
		this.itemView = itemView;
		this.bookName = bookName;
	}
	
	@Override
	public void onClick(View v)
	{
		// The book name is both the page argument and the value under the id key.
		Bundle args = MyPageActivity.createArguments(bookName);
		args.putString(UiUtils.getString(R.string.id), bookName);
		
		UiUtils.startActivity(itemView.getContext(), BookCharpterListActivity.class, args);
	}
}
