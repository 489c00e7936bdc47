/*
 * Vertical LinearLayout inside an ActivityGroup that shows a row of radio buttons as tabs plus the
 * decor view of one child activity. setTabs numbers the TabList items, builds a button for each
 * and shows the first. After that, TabCheckedListener calls showTab with the checked button's tag.
 * showTab replaces the content view with a newly started activity, placed above or below the
 * buttons according to getContentIndex. loadAd, resumeAd and pauseAd manage an optional banner
 * inserted by AddAdRunnable.
 */
package com.jalletia.activity;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalletia.advertise.AdManager;
import com.jalletia.umeng.AnalyticsConfig;
import com.jalletia.util.FlowRadioGroup;
import com.jalletia.util.MyRadioButton;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

import java.util.ArrayList;

public class TabBarView extends LinearLayout {

    /**
     * Launch data for one tab; setTabs assigns index and it becomes the button tag, and iconRes -1
     * means no icon was given.
     */
    public static class TabItem {
        String title;
        int iconRes = -1;
        int index;
        Class<?> activityClass;
        Bundle extras;

        public TabItem(String title, int iconRes, Class<?> activityClass, Bundle extras) {
            this.title = title;
            this.iconRes = iconRes;
            this.activityClass = activityClass;
            this.extras = extras;
        }

        public TabItem(String title, Class<?> activityClass) {
            this(title, -1, activityClass, null);
        }

        public TabItem(String title, Class<?> activityClass, Bundle extras) {
            this(title, -1, activityClass, extras);
        }
    }

    /**
     * Ordered tabs whose list position becomes the tab index. A non-null selectedTitle is sent as
     * the page title to every tab in place of each tab's own title.
     */
    public static class TabList {
        ArrayList<TabItem> items = new ArrayList<TabItem>();
        String selectedTitle = null;

        public void addTab(boolean ignoreCommunity, String title, int icon, Class<?> activityClass, Bundle extras) {
            // When ignoreCommunity is true and content is restricted, the tab is skipped, so later
            // tabs move down one index.
            if (!ignoreCommunity || !AnalyticsConfig.isRestricted()) {
                TabItem tabItem = new TabItem(title, icon, activityClass, extras);
                items.add(tabItem);
            }
        }

        public void addTab(boolean ignoreCommunity, String title, Class<?> activityClass, Bundle extras) {
            addTab(ignoreCommunity, title, -1, activityClass, extras);
        }

        public void addTab(boolean ignoreCommunity, String title, Class<?> activityClass) {
            addTab(ignoreCommunity, title, -1, activityClass, null);
        }

        public void setSelectedTitle(String title) {
            selectedTitle = title;
        }
    }

    private FlowRadioGroup radioGroup;
    TabList tabList;
    View currentView = null;
    ActivityGroup group;
    AdManager.AdBannerView adView = null;
    /**
     * Zero height with weight 1 makes the content fill all the height the tab buttons leave free.
     */
    LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams
            (LayoutParams.MATCH_PARENT, 0, 1);
    /**
     * True puts the content at index 0, above the buttons; false puts it at index 1, below them.
     */
    boolean vertical;

    public TabBarView(Context context, boolean vertical) {
        super(context);

        this.vertical = vertical;
        // The context must be an ActivityGroup, because its LocalActivityManager hosts the tab
        // activities.
        group = (ActivityGroup) context;
        setOrientation(VERTICAL);

        radioGroup = (FlowRadioGroup) UiUtils.inflate(R.layout.tab_bar_view);
        // getTabHeight is called from this constructor, so overrides must not rely on subclass
        // fields, which are not yet assigned.
        addView(radioGroup, LayoutParams.MATCH_PARENT, getTabHeight());
    }

    /**
     * TabBarView高度占用屏幕底部的一部分，调整此高度即调整ContentView可占用空间
     *
     * @return 默认 {@link R.dimen#dp35}
     */
    protected int getTabHeight() {
        return UiUtils.getDimensionPixelSize(R.dimen.dp35);
    }

    public void setTabBarBackground(int resId) {
        radioGroup.setBackgroundResource(resId);
    }

    public void loadAd() {
        // Ad creation and insertion happen in a runnable posted 50 ms later.
        UiUtils.postDelayed(new AddAdRunnable(this), 50L);
    }

    public void resumeAd() {
        if (adView != null) {
            adView.refresh();
        }
    }

    public void pauseAd() {
        if (adView != null) {
            adView.pause();
        }
    }

    protected MyRadioButton createTabButton(TabItem item) {
        MyRadioButton radioButton = MyRadioButton.createRadioButton();
        radioButton.setText(item.title);
        radioButton.setTag(item.index);
        radioButton.setTextColor(UiUtils.getColorStateList(R.drawable.s_tab_bar_font_color));

        radioButton.setBackgroundResource(R.drawable.s_tab_bar_btn);

        return radioButton;
    }

    /**
     * The list must hold at least one tab, because the first button's tag is read to show the
     * initial tab; the buttons form one row, with a column count equal to the tab count.
     */
    public void setTabs(TabList list) {
        tabList = list;
        int sz = tabList.items.size();

        MyRadioButton[] radioButtons = new MyRadioButton[sz];
        for (int i = 0; i < radioButtons.length; i++) {
            TabItem tabItem = tabList.items.get(i);
            tabItem.index = i;
            radioButtons[i] = createTabButton(tabItem);
        }
        radioGroup.setButtons(radioButtons, 0);
        radioGroup.setColumnCount(radioButtons.length);

        radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        showTab((Integer) radioButtons[0].getTag());
    }

    final void showTab(int index) {
        // Only one child activity view is shown at a time, so the previous one is removed first.
        if (currentView != null) {
            removeView(currentView);
            currentView = null;
        }

        TabItem tabItem = tabList.items.get(index);
        // Example: with selectedTitle set, every tab is opened with that same title; with it null,
        // each tab gets its own title.
        String selectedTitle = tabList.selectedTitle == null ? tabItem.title : tabList.selectedTitle;
        Intent intent = new Intent(group, tabItem.activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle extras = new Bundle();
        if( tabItem.extras != null ) {
            extras.putAll(tabItem.extras);
        }
        // Page arguments are added after the tab's extras, so they override any extras with the
        // same keys.
        extras.putAll(MyPageActivity.createArguments(selectedTitle));
        intent.putExtras(extras);

        // All tabs share the id subActivity in the group's LocalActivityManager.
        currentView = group.getLocalActivityManager().startActivity("subActivity", intent).getDecorView();
        addView(currentView, getContentIndex(), contentParams);
    }

    /**
     * Position of the content view among the children; AddAdRunnable also uses it to compute the
     * ad position.
     */
    int getContentIndex() {
        return vertical ? 0 : 1;
    }

    public void setTabVisible(boolean isVisible) {
        UiUtils.setVisible(radioGroup, isVisible);
    }

}
