/*
 * Posted by TabBarView.loadAd to create a banner ad and insert it into the tab bar's children.
 */
package com.jalletia.activity;

import com.jalletia.advertise.AdManager;

class AddAdRunnable implements Runnable {
    final TabBarView tabBar;

    AddAdRunnable(TabBarView tabBarView) {
        tabBar = tabBarView;
    }

    @Override
    public void run() {
        tabBar.adView = AdManager.AdBannerView.create(tabBar.getContext());
        if (tabBar.adView != null) {
            // Example with two children (buttons and content): vertical gives 0+2-1=1, between
            // content and buttons; otherwise 1+2-1=2, the end.
            tabBar.addView(tabBar.adView, tabBar.getContentIndex() + tabBar.getChildCount() - 1);
        }
    }
}
