/*
 * A tab bar of text buttons over a TabViewPager, with a cursor image under the bar. Tabs are
 * collected in a TabBuilder. setTabs then makes one button per tab, hands all pages to the pager
 * and selects one. A tab's listener rides on its page view as a TabTag, whose count lets
 * notifyTabSelected tell the first selection apart from later ones. Click and page-change
 * listeners are created with this host in initViews.
 */
package com.jalletia.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalletia.umeng.AnalyticsConfig;

import java.util.ArrayList;

public class MyTabHost extends MyLinearLayout {
	public static interface TabSelectedListener {
		public void onTabSelected(View view, int index, boolean firstTime);
	}
	
	/**
	 * Set by the style methods and applied only in setTabs, so a style must be applied before
	 * setTabs for its color to reach the buttons.
	 */
	ColorStateList tabTextColor = null;
	
	public static class TabItem {
		public String title;

		public View view;

		public TabItem(String title, View view, TabSelectedListener onTabSelected) {
			super();
			this.title = title;
			this.view = view;
			// A page with no listener gets no tag, and notifyTabSelected then does nothing for it.
			if (onTabSelected != null) {
				view.setTag(new TabTag(onTabSelected));
			}
		}

		public TabItem(int titleId, View view, TabSelectedListener onTabSelected) {
			this(UiUtils.getString(titleId), view, onTabSelected);
		}

		public TabItem(int titleId, int viewId, TabSelectedListener onTabSelected) {
			this(titleId, UiUtils.inflate(viewId), onTabSelected);
		}
	}

	public static class TabBuilder {
		ArrayList<TabItem> items = new ArrayList<TabItem>();

		public void addTab(boolean filter, String title, View view, TabSelectedListener listener) {
			// Tabs marked filter are dropped while AnalyticsConfig.isRestricted() is true.
			if (filter && AnalyticsConfig.isRestricted()) {
				return;
			}
			TabItem item = new TabItem(title, view, listener);
			items.add(item);
		}

		/**
		 * Wraps the page in a ScrollView that fills the viewport and registers the wrapper as the
		 * page, so the wrapper is the view that carries the listener tag.
		 */
		public void addScrollTab(boolean filter, String title, View view, TabSelectedListener listener) {
			ScrollView scrollView = new ScrollView(view.getContext());
			scrollView.setFillViewport(true);
			scrollView.addView(view);
			addTab(filter, title, scrollView, listener);
		}
	}

	TabViewPager viewPager;

	private MyLinearLayout tabBar;

	TextView[] tabButtons;

	View.OnClickListener tabClickListener;

	int selectedIndex;

	ImageView cursor;

	ArrayList<View> pageViews;

	public MyTabHost(Context context) {
		super(context);
		initViews();
	}

	public MyTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public void applyWhiteStyle() {
		tabBar.setBackgroundResource(R.drawable.tab_host_bar_white);
		tabTextColor = UiUtils.getColorStateList(R.drawable.tab_bar_item_selector_brown);
		cursor.setImageResource(R.drawable.tab_item_cursor_red);
		findViewById(R.id.cursor_container).setBackgroundColor(Color.parseColor("#FFcfcfcf"));
	}

	public void applyBrownStyle() {
		tabBar.setBackgroundResource(R.drawable.page_head);
		tabTextColor = UiUtils.getColorStateList(R.drawable.s_page_head_tab_host_font_color);
		cursor.setImageResource(R.drawable.page_head_tab_item_cursor);
		findViewById(R.id.cursor_container).setBackgroundColor(UiUtils.getColor(R.color.tab_cursor_divider));
	}

	/**
	 * Clears the button at selectedIndex and selects the one at index; selectedIndex itself is not
	 * changed here.
	 */
	void selectTab(int index) {
		tabButtons[selectedIndex].setSelected(false);
		tabButtons[index].setSelected(true);
	}

	private void initViews() {
		inflateContent(R.layout.my_tab_host);

		viewPager = (TabViewPager) findViewById(R.id.tab_view_pager);
		tabBar = (MyLinearLayout) findViewById(R.id.tab_navigation_bar);
		tabBar.setOrientation(LinearLayout.HORIZONTAL);
		cursor = (ImageView) findViewById(R.id.tab_item_cursor);
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));

		tabClickListener = new TabClickListener(this);
	}

	void notifyTabSelected(View view, int index) {
		TabTag tag = (TabTag) view.getTag();
		if (tag != null) {
			// firstTime is true only while clickCount is 0, so only the first notification for a
			// page passes true.
			tag.listener.onTabSelected(view, index, tag.clickCount == 0);
			tag.clickCount++;
		}
	}

	public void setTabs(TabBuilder builder, int selected) {
		final int size = builder.items.size();

		// The cursor's weight is 3 divided by the tab count, for example 0.75 for four tabs.
		cursor.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 3.0f / size));

		tabButtons = new TextView[size];
		// One params object is shared by every button: width 0 and weight 1, so the buttons split
		// the bar evenly.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		params.weight = 1;

		pageViews = new ArrayList<View>();

		for (int i = 0; i < size; i++) {
			TabItem item = builder.items.get(i);
			pageViews.add(item.view);

			tabButtons[i] = (TextView) UiUtils.inflate(R.layout.my_tab_bar_item);
			tabButtons[i].setText(item.title);
			tabButtons[i].setOnClickListener(tabClickListener);
			tabButtons[i].setTag(i);
			if (tabTextColor != null) {
				tabButtons[i].setTextColor(tabTextColor);
			}
			tabBar.addView(tabButtons[i], params);
			// Only the chosen tab is notified and selected here. An index out of range selects no
			// button but is still stored in selectedIndex.
			if (selected == i) {
				notifyTabSelected(item.view, i);
				tabButtons[i].setSelected(true);
			}

		}
		selectedIndex = selected;

		// A limit equal to the page count keeps every page in memory once it is loaded.
		viewPager.setOffscreenPageLimit(pageViews.size());

		viewPager.setPages(pageViews, selected);
	}

	public void setTabBarBackground(int resId) {
		tabBar.setBackgroundResource(resId);
	}

	public void moveViewPagerToFront() {
		// The pager's parent must be a LinearLayout; index 0 places the pager before its siblings.
		LinearLayout parent = (LinearLayout) viewPager.getParent();
		parent.removeView(viewPager);
		parent.addView(viewPager, 0);
	}

	public static class TabTag {
		TabSelectedListener listener;

		int clickCount = 0;

		public TabTag(TabSelectedListener listener) {
			this.listener = listener;
		}
	}

}
