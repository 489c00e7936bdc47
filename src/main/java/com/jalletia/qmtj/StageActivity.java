/*
 * Shows a stage screen with two tabs, a video grid and a strategy view, opening on the first tab
 * with the header visible.
 */
package com.jalletia.qmtj;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.qmtj.stage.StageTypeView;
import com.jalletia.qmtj.stage.StageVideoGridView;
import com.jalletia.util.MyTabHost;

public class StageActivity extends MyMainSubActvity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyTabHost.TabBuilder builder = new MyTabHost.TabBuilder();
		{
			builder.addTab(true, "通关视频",
					new StageVideoGridView(this), null);
		}
		{
			builder.addTab(false, "通关攻略",
					new StageTypeView(this), null);
		}
		MyTabHost tabHost = new MyTabHost(this);
		tabHost.setTabs(builder, 0);
		setContentView(tabHost);
		setHeaderVisible(true);
	}
}
