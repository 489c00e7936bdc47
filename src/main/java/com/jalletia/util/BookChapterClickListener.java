package com.jalletia.util;

import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;

class BookChapterClickListener implements View.OnClickListener
{
	private final String chapterId;
	final BookListActivity.BookItemView activity;
	
	BookChapterClickListener(BookListActivity.BookItemView activity, String chapterId)
	{
		this.activity = activity;
		this.chapterId = chapterId;
	}
	
	@Override
	public void onClick(View v)
	{
		// The chapter id is both the page argument and the value under the id key.
		Bundle args = MyPageActivity.createArguments(chapterId);
		args.putString(UiUtils.getString(R.string.id), chapterId);
		
		UiUtils.startActivity(activity.getContext(), BookCharpterListActivity.class, args);
	}
}
