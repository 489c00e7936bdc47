/*
 * Base page that shows a list of icon-text items passed in through its Intent. createArguments
 * stores the ListItemData under the activity_data string key, and onCreate reads it back under
 * that same key. It then hands the items to the view that the subclass builds in initPageLayout.
 */
package com.jalletia.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;

public abstract class IconTextListActivity extends MyPageActivity
{
	public abstract IconTextListView initPageLayout();
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// The extra must be present; a missing one leaves data null and fails at data.items.
		IconTextListView.ListItemData data = (IconTextListView.ListItemData) intent
				.getSerializableExtra(UiUtils
						.getString(R.string.activity_data));
		// Called after super.onCreate, so the subclass can rely on the base page being set up.
		IconTextListView listView = initPageLayout();
		listView.setItems(data.items);
		setContentView(listView);
	}
	public static Bundle createArguments(Context context,String title, IconTextListView.ListItemData data)
	{

		Bundle args = MyPageActivity.createArguments(title);
		args.putSerializable(UiUtils.getString(R.string.activity_data),data);
		return args;
	}
}
