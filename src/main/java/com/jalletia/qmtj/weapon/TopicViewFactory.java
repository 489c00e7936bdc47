/*
 * Builds the video tab of a weapon page. createView makes a search list in the pager's context and
 * loads the query for a keyword made from a fixed prefix, a full-width space and the weapon's
 * name.
 */
package com.jalletia.qmtj.weapon;

import android.view.View;

import com.jalletia.qmtj.weapon.WeaponAboutActivity.WeaponInfo;
import com.jalletia.util.R;
import com.jalletia.util.TabHostView;
import com.jalletia.video_topic.SKVideoTopicListActivity;

class TopicViewFactory implements TabHostView.TabViewFactory
{
	final WeaponViewPager viewPager;
	private final WeaponInfo weaponInfo;

	TopicViewFactory(WeaponViewPager weaponViewPager, WeaponAboutActivity.WeaponInfo weaponInfo)
	{
		viewPager = weaponViewPager;
		this.weaponInfo = weaponInfo;
	}

	@Override
	public View createView() {
		SKVideoTopicListActivity.SearchListView listView = new SKVideoTopicListActivity.SearchListView(viewPager.getContext());
		// The rows' dark text needs the light page colour.
		listView.setBackgroundResource(R.color.page_bg);
		// The name comes from the WeaponInfo given at construction, so each weapon page searches
		// for its own weapon.
		String keyword = "全民突击　" + weaponInfo.name;
		listView.loadUrl(SKVideoTopicListActivity.SearchListView.createQuery(keyword));
		return listView;
	}
}
