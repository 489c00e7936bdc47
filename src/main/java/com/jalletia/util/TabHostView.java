/*
 * Collects tab titles and view providers in a TabHostBuilder, then setTabs gives MyTabHost one
 * empty FrameLayout per tab with a selection listener. On a tab's first selection the provider's
 * view is created and added to fill that frame. Later selections call onShownAgain instead, so
 * this path builds each provider's view at most once. Tabs added with filter set are left out
 * while AnalyticsConfig.isRestricted() is true.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.jalletia.umeng.AnalyticsConfig;

import java.util.ArrayList;

/**
 * MyTabHost whose tab contents are built by providers the first time each tab is shown.
 */
public class TabHostView extends MyTabHost {
	public interface ViewProvider {
		View createView();

		/** The tab, or the page holding it, is shown again after its view was created. */
		default void onShownAgain() {
		}
	}

	public interface TabViewFactory extends ViewProvider {
	}

	public static class TabHostBuilder {
		ArrayList<String> titles = new ArrayList<String>();
		ArrayList<ViewProvider> providers = new ArrayList<ViewProvider>();

		/** Filtered tabs are dropped like MyTabHost.TabBuilder's. */
		public void addTab(boolean filter, String title, ViewProvider provider) {
			if (filter && AnalyticsConfig.isRestricted()) {
				return;
			}
			titles.add(title);
			providers.add(provider);
		}
	}

	public TabHostView(Context context, boolean whiteStyle) {
		super(context);
		if (whiteStyle) {
			applyWhiteStyle();
		}
	}

	public void setTabs(TabHostBuilder tabs) {
		TabBuilder builder = new TabBuilder();
		for (int i = 0; i < tabs.titles.size(); i++) {
			final ViewProvider provider = tabs.providers.get(i);
			// false is passed because filtering already happened in TabHostBuilder.addTab.
			builder.addTab(false, tabs.titles.get(i), new FrameLayout(getContext()), new TabSelectedListener() {
				@Override
				public void onTabSelected(View view, int index, boolean firstTime) {
					if (firstTime) {
						((FrameLayout) view).addView(provider.createView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					} else {
						provider.onShownAgain();
					}
				}
			});
		}
		setTabs(builder, 0);
	}
}
