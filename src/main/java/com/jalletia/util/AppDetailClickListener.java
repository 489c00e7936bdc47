/*
 * Opens the app detail screen when an app item's view is clicked. It passes the item as a
 * serializable extra and starts the activity from the holder view's context.
 */
package com.jalletia.util;

import android.os.Bundle;
import android.view.View;

class AppDetailClickListener implements View.OnClickListener
{
	private final AppListView.AppItem info;
	final AppListView.AppItemView holder;
	
	AppDetailClickListener(AppListView.AppItemView holder, AppListView.AppItem info)
	{
		this.holder = holder;
		
		this.info = info;
	}
	
	@Override
	public void onClick(View v)
	{
        Bundle args  = AppDetailInfoActivity.createArguments("应用详情");
        args.putSerializable(UiUtils.getString(R.string.activity_data), info);
        UiUtils.startActivity(holder.getContext(), AppDetailInfoActivity.class, args);
	}
}
