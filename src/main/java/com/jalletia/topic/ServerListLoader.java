/*
 * Shows a list of game servers in three columns, name, platform and open time, under a header row
 * built from the same row view. Subclasses supply the data. castList treats each result as a
 * complete list and marks the last page at once, so paging stops after the first load.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.jalletia.util.UrlListLoadder;

import java.util.ArrayList;

public abstract class ServerListLoader extends UrlListLoadder
{
	public ServerListLoader(Context context)
	{
		super(context);

		ServerInfoView item = new ServerInfoView(getContext());
		item.bind(new ServerInfo("新服新区", "运行平台", "开服时间"));
		item.setBackgroundResource(R.drawable.white_border_gray);
		// The header is a ServerInfoView bound to column titles, so it lines up with the data rows
		// below it.
		listView.addHeaderView(item);
	}

	@Override
	public View getView(int position, View convertView, LayoutInflater inflater)
	{
		ServerInfoView item;
		if (convertView == null)
		{
			item = new ServerInfoView(getContext());
		}
		else
		{
			item = (ServerInfoView) convertView;
		}
		// Rows are rebound on reuse; the three TextViews were found once in the row constructor.
		item.bind((ServerInfo) getItemAt(position));

		return item;
	}

	class ServerInfoView extends MyLinearLayout
	{
		public ServerInfoView(Context context)
		{
			super(context);
			setContentLayout(R.layout.yxkf_list_item_view);
			setOrientation(LinearLayout.HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);
			setMinimumHeight(UiUtils.getDimensionPixelSize(R.dimen.dp50));

			nameView = (TextView) findViewById(R.id.name);
			platformView = (TextView) findViewById(R.id.platform);
			timeView = (TextView) findViewById(R.id.time);
		}

		TextView nameView;
		TextView platformView;
		TextView timeView;

		public void bind(ServerInfo info)
		{
			nameView.setText(info.serverName);
			platformView.setText(info.platform);
			timeView.setText(info.openTime);
		}
	}

	public static class ServerInfo
	{
		public String serverName;
		public String platform;
		public String openTime;

		/**
		 * Leaves all three fields null until the caller fills them.
		 */
		public ServerInfo()
		{
		}

		public ServerInfo(String serverName, String platform, String openTime)
		{
			this.serverName = serverName;
			this.platform = platform;
			this.openTime = openTime;
		}
	}

	@Override
	public ArrayList<Object> castList(Object result)
	{
		// Marked on every result, before the cast, so no second page is ever requested.
		markLastPage();
		return (ArrayList<Object>) result;
	}

}
