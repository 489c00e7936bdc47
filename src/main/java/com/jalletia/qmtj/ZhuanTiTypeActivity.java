/*
 * Builds a menu screen of eight icon-and-label entries, each paired with a LaunchInfo naming the
 * activity to open and the bundle of arguments it gets. onCreate fills the list in a fixed order,
 * hands it to an ImageTextAdapterView grid, and makes that grid the content view. Tapping an entry
 * casts the item's tag to a LaunchInfo and launches it through ResUtil.
 */
package com.jalletia.qmtj;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.ActivityHelper;
import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.qmtj.topic.RWTTopicListActivity;
import com.jalletia.qmtj.topic.YYBTopicListActivity;
import com.jalletia.topic.LocalTopicNormalContentActivity;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.ResUtil;
import com.jalletia.video_topic.VideoTopicGridView;

import java.util.ArrayList;

public class ZhuanTiTypeActivity extends MyMainSubActvity {

	/**
	 * Grid that opens whatever the tapped item describes and sets item text to the sp14 size.
	 */
	class ImageTextAdapterView extends VideoTopicGridView {

		public ImageTextAdapterView(Context context) {
			super(context);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// getItemAtPosition must return an ImageTextItem whose tag is a LaunchInfo; any other
			// item makes one of the two casts throw ClassCastException, so every item given to
			// this grid needs that shape.
			ActivityHelper.LaunchInfo launchInfo = (ActivityHelper.LaunchInfo) (((ImageText.ImageTextItem) getItemAtPosition(position)).tag);
			ResUtil.launch(getContext(), launchInfo);
		}

		@Override
		public void styleView(ImageText imageText) {
			// The parent's styling runs first, so the text size set on the next line replaces any
			// size it applied.
			super.styleView(imageText);
			imageText.setTextSize(ResUtil.getDimension(R.dimen.sp14));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ArrayList<ImageText.ImageTextItem> items = new ArrayList<ImageText.ImageTextItem>();
		// Reused by every block below; the braces give each block its own data variable, so the
		// blocks can be copied or reordered without name clashes.
		ImageText.ImageTextItem add;
		
		{
			// Each entry that opens the RWT list gets its bundle from createBundle with the entry
			// title, then stores the list address under the key read from R.string.url.
			Bundle data = RWTTopicListActivity.createBundle("挑战模式难点关卡");
			data.putString(ResUtil.getString(R.string.url), "http://qmtj.appgame.com/category/jin-jie/tiao-zhan");
			add = new ImageText.ImageTextItem("挑战模式难点关卡",
					R.drawable.icon_tiaozhan, new ActivityHelper.LaunchInfo(RWTTopicListActivity.class, data));
			items.add(add);
		}

		{
			Bundle data = RWTTopicListActivity.createBundle("通关模式难点关卡");
			data.putString(ResUtil.getString(R.string.url), "http://qmtj.appgame.com/category/jin-jie/ndgq");
			add = new ImageText.ImageTextItem("通关模式难点关卡"
					, R.drawable.icon_stage, new ActivityHelper.LaunchInfo(RWTTopicListActivity.class, data));
			items.add(add);
		}
		
		{
			// This entry opens the YYB topic list instead, so its bundle comes from that class's
			// createArguments; the address still goes under the same R.string.url key.
			Bundle data = YYBTopicListActivity.createArguments("枪械评测");
			data.putString(ResUtil.getString(R.string.url), "http://wefire.qq.com/webplat/info/news_version3/9740/10945/10947/11487/11493/m8888/list_3.shtml");
			add = new ImageText.ImageTextItem("枪械评测"
					, R.drawable.icon_gun, new ActivityHelper.LaunchInfo(YYBTopicListActivity.class, data));
			items.add(add);
		}

		{
			Bundle data = RWTTopicListActivity.createBundle("PVP地图详解");
			data.putString(ResUtil.getString(R.string.url), "http://qmtj.appgame.com/tag/pvp%E5%9C%B0%E5%9B%BE%E7%B2%BE%E8%AE%B2");
			add = new ImageText.ImageTextItem("PVP地图详解"
					, R.drawable.icon_map, new ActivityHelper.LaunchInfo(RWTTopicListActivity.class, data));
			items.add(add);
		}

		{
			Bundle data = RWTTopicListActivity.createBundle("自由移动技巧");
			data.putString(ResUtil.getString(R.string.url), "http://qmtj.appgame.com/category/jin-jie/pvp-gong-lue/ziyou-pvp-gong-lue");
			add = new ImageText.ImageTextItem("自由移动技巧"
					, R.drawable.icon_move, new ActivityHelper.LaunchInfo(RWTTopicListActivity.class, data));
			items.add(add);
		}
		
		{
			Bundle data = RWTTopicListActivity.createBundle("阵地PK技巧");
			data.putString(ResUtil.getString(R.string.url), "http://qmtj.appgame.com/tag/%E9%98%B5%E5%9C%B0pk%E6%8A%80%E5%B7%A7");
			add = new ImageText.ImageTextItem("阵地PK技巧"
					, R.drawable.icon_competition, new ActivityHelper.LaunchInfo(RWTTopicListActivity.class, data));
			items.add(add);
		}

		{
			Bundle data = RWTTopicListActivity.createBundle("细说阵地PK流派");
			data.putString(ResUtil.getString(R.string.url), "http://qmtj.appgame.com/tag/%E6%B5%81%E6%B4%BE%E4%BB%8B%E7%BB%8D");
			add = new ImageText.ImageTextItem("细说阵地PK流派"
					, R.drawable.icon_liupai, new ActivityHelper.LaunchInfo(RWTTopicListActivity.class, data));
			items.add(add);
		}
		
		{
			// The local topic content page takes its query in the url slot
			String sql = String.format("select * from local_topic where "
					+ "type = %s and title = %s", 
					MyDBManager.sqlQuote("CDK兑换"),
					MyDBManager.sqlQuote("CDK兑换指南"));
			// The bundle comes from TopicContentActivity.createArguments, while the class launched is
			// LocalTopicNormalContentActivity.
			Bundle data = TopicContentActivity.createArguments("CDK兑换");
			data.putString(ResUtil.getString(R.string.url), sql);
			// Title display is switched off for this content page through the show_html_title
			// flag.
			data.putBoolean(ResUtil.getString(R.string.show_html_title), false);
			data.putString(ResUtil.getString(R.string.topic_type), "");
			add = new ImageText.ImageTextItem("CDK兑换"
					, R.drawable.icon_liupai, new ActivityHelper.LaunchInfo(LocalTopicNormalContentActivity.class, data));

			items.add(add);
		}
		
		// The grid is built with this activity as its context, given the finished list, and set as
		// the whole content view.
		ImageTextAdapterView view = new ImageTextAdapterView(this);
		view.setItems(items);
		setContentView(view);
	}

}
