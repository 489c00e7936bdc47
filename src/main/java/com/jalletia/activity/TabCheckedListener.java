/*
 * Links radio group selection to the tab bar: the checked button's Integer tag, set in
 * createTabButton, is the index passed to showTab.
 */
package com.jalletia.activity;

import android.widget.RadioGroup;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final TabBarView tabBar;

    TabCheckedListener(TabBarView tabBarView) {
        tabBar = tabBarView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = (Integer) group.findViewById(checkedId).getTag();
        tabBar.showTab(index);
    }
}
