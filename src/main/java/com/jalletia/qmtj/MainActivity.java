/*
 * The app's main tab screen. The constructor passes an ad configuration to the base tab activity,
 * and onCreate builds six tabs, each naming its icon, its activity class and optional arguments.
 * The game-circle tab carries a find-teammates button whose form and server list are set up here,
 * and the chat tab gets its own argument bundle.
 */
package com.jalletia.qmtj;

import android.os.Bundle;

import com.jalletia.activity.ActivityHelper;
import com.jalletia.activity.MyMainTabActivity;
import com.jalletia.activity.TabBarView;
import com.jalletia.chat.ChatActivity;
import com.jalletia.community.MyCommunityActivity;
import com.jalletia.community.MyCommunityFeedListLoader;
import com.jalletia.community.MyCommunityMainSubActivity;
import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.diy.SeekPartnerListLoadder;
import com.jalletia.diy.SeekPartnerServerListView;
import com.jalletia.util.UiUtils;

public class MainActivity extends MyMainTabActivity {

	/**
	 * Static because the config has to exist before the base constructor runs, when no instance
	 * fields are ready yet.
	 */
	static ActivityHelper.AdConfig createConfig() {
		ActivityHelper.AdConfig config = new ActivityHelper.AdConfig();
		config.setAppxAd("APPX_KEY_PLACEHOLDER", "APPX_SECRET_PLACEHOLDER_1", "APPX_SECRET_PLACEHOLDER_2");
		config.setGdtAd("GDT_APP_ID_PLACEHOLDER", "GDT_POS_ID_PLACEHOLDER_1", "GDT_POS_ID_PLACEHOLDER_2");
		return config;
	}

	public MainActivity() {
		super(createConfig());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabBarView.TabList list = new TabBarView.TabList();
		list.addTab(false, "图鉴", R.drawable.tab_bar_gun_selector,
				WeaponTypeActivity.class, null);
		list.addTab(false, "专题", R.drawable.tab_bar_find_selector,
				ZhuanTiTypeActivity.class, null);
		list.addTab(false, "攻略", R.drawable.tab_bar_guide_selector,
				TopicTypeActivity.class, null);
		// This is the only tab that passes true as the first argument.
		list.addTab(true, "视频", R.drawable.tab_bar_video_selector,
				VideoTypeActivity.class, null);
		{
			// The form's first line, the game ID, passes two true flags and a numeric line type;
			// the other four lines pass only false.
			SeekPartnerListActivity.LaunchArgs args = new SeekPartnerListActivity.LaunchArgs(
					"seek_partner");
			args.form.addLine("游戏ID", true, true,
					SeekPartnerListLoadder.SeekPartnerLineAttr.SeekPartnerLineType.NUM);
			args.form.addLine("游戏昵称", false);
			args.form.addLine("上线时间", false);
			args.form.addLine("所在城市", false);
			args.form.addLine("基情独白", false);
			args.serverList = createServerList();
			args.title = "玩家资料创建";
			// The community feed is fetched with FETCH for the qmtj tag, and putButtonExtras
			// attaches the find-teammates button that carries the seek-partner form arguments.
			Bundle communityArgs = MyCommunityActivity.newArguments("游戏圈",
					MyCommunityFeedListLoader.FeedFindType.FETCH, "qmtj");
			MyCommunityActivity.putButtonExtras(communityArgs, null, null, "找战友",
					args);
			list.addTab(false, "游戏圈",
					R.drawable.tab_bar_community_selector,
					MyCommunityMainSubActivity.class, communityArgs);
		}
		{
			Bundle args = ChatActivity.createArguments("说说");
			// Stores null under the key read from the id string resource, not under a literal key.
			args.putString(UiUtils.getString(R.string.id), null);
			list.addTab(false, "说说", R.drawable.tab_bar_chat_selector,
					ChatActivity.class, args);
		}
		setTabs(list);
	}

	/**
	 * Public and static so any screen can build the same list: a WeChat group with 15 zones and a
	 * QQ group with 18.
	 */
	public static SeekPartnerServerListView.ServerListBuilder createServerList() {
		SeekPartnerServerListView.ServerListBuilder servers = new SeekPartnerServerListView.ServerListBuilder();
		servers.addServer("微信", "微信1区-战地攻略", "微信2区-浴血任务", "微信3区-超级火力", "微信4区-决不后退",
				"微信5区-炽热战场", "微信6区-飓风营救", "微信7区-生化狂徒", "微信8区-绝境杀机", "微信9区-暴走公路",
				"微信10区-危险丛林", "微信11区-最佳搭档", "微信12区-疑云密布", "微信13区-铁警狂花", "微信14区-福星高照",
				"微信15区-战场祈福");
		servers.addServer("QQ", "QQ1区-猎鹰行动", "QQ2区-空中打击", "QQ3区-喋血任务", "QQ4区-斩首行动", "QQ5区-连续危机",
				"QQ6区-生死时速", "QQ7区-雷霆战国", "QQ8区-固守黎明", "QQ9区-绝境风暴", "QQ10区-固若金汤",
				"QQ11区-危险街区", "QQ12区-传奇之旅", "QQ13区-战争导师", "QQ14区-团队力量", "QQ15区-正义制裁",
				"QQ16区-军火库", "QQ17区-鸿运当头", "QQ18区-佣兵之王");
		return servers;
	}
}
