/*
 * Fills the shared video screen with two tabs, curated albums and weekly highlights, and gives it
 * the game name from the string resources.
 */
package com.jalletia.qmtj;

import com.jalletia.qmtj.video_topic.RWTVideoTopicListActivity;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.UiUtils;
import com.jalletia.video_topic.SKVideoTypeActivity;
import com.jalletia.video_topic.SKZhuanJiListActivity;

public class VideoTypeActivity extends SKVideoTypeActivity {

	@Override
	public void addTabs(MyTabHost.TabBuilder tb) {
		// Each tab passes a content view with a listener, and both tabs pass true as the first
		// argument.
		tb.addTab(true, "大神专辑", new SKZhuanJiListActivity.ZhuanJiGridView(
				this), new VideoCollectionTabListener(this));
		tb.addTab(true, "一周精彩",  new RWTVideoTopicListActivity.VideoTopicLoader(this), new VideoTopicTabListener(this));
	}

	@Override
	public String getGameName() {
		return UiUtils.getString(R.string.game_name);
	}

}
