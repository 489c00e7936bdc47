/*
 * Opens the URL of the holder's current link item on click; a holder with no item ignores the
 * click.
 */
package com.jalletia.util;

import android.view.View;

class OpenUrlClickListener implements View.OnClickListener
{
	final AppListView.AppLinkView holder;
	
	OpenUrlClickListener(AppListView.AppLinkView holder)
	{
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v)
	{
		if(holder.item != null)
			UiUtils.openUrl(holder.item.url);
	}
}
