/*
 * Wraps a page layout with a header (title, back button, settings button, action bar container)
 * above a content area, and places a banner ad under the content. initViews inflates the layout
 * and caches those views. addContentView then puts each content view in the content area and,
 * unless ads are off, replaces the banner. adView is the single banner kept, and setAdVisible,
 * destroyAd and resumeAd act on it. A static title click listener is shared by all pages and
 * applied only as each page is built.
 */
package com.jalletia.util;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.advertise.banner.AdBannerView;

public class MyPage extends LinearLayout {

	public LinearLayout headerLayout;
	public TextView titleView;
	public ImageView backButton;
	public ImageView settingsButton;
	public LinearLayout contentLayout;
	private LinearLayout actionBarContainer;

	/**
	 * Read only in initViews, so it reaches pages built after it is set, not pages that already
	 * exist.
	 */
	static OnClickListener titleClickListener = null;

	boolean adHidden = false;

	public static void setTitleClickListener(OnClickListener titleClickListener) {
		MyPage.titleClickListener = titleClickListener;
	}

	/**
	 * Passing false removes the banner and stops addContentView from making new ones. Passing true
	 * only clears the flag, so a banner comes back on the next addContentView.
	 */
	public void setAdVisible(boolean visible) {
		adHidden = !visible;
		if (adHidden) {
			removeAd();
		}
	}

	private void removeAd() {
		if (adView != null) {
			contentLayout.removeView(adView);
			adView = null;
		}
	}

	public void destroyAd() {
		if (adView != null) {
			adView.destroy();
		}
	}

	/** Page resumed: the banner reloads. */
	public void resumeAd() {
		if (adView != null) {
			adView.refresh();
		}
	}

	AdBannerView adView = null;

	public MyPage(Context context) {
		super(context);
		initViews();
	}

	public MyPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		View myPage = UiUtils.inflate(R.layout.my_page2);
		addView(myPage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		headerLayout = (LinearLayout) myPage.findViewById(R.id.page_head);
		titleView = (TextView) myPage.findViewById(R.id.name);
		if (titleClickListener != null) {
			titleView.setOnClickListener(titleClickListener);
		}
		backButton = (ImageView) myPage.findViewById(R.id.btn_return);
		// Looked up on this view rather than on myPage; the settings methods below check it for
		// null before use.
		settingsButton = (ImageView) findViewById(R.id.btn_set_up);
		contentLayout = (LinearLayout) myPage.findViewById(R.id.content);
		actionBarContainer = (LinearLayout) myPage.findViewById(R.id.action_bar_item_container);

	}

	public void setHeaderVisible(boolean visible) {
		UiUtils.setVisibleOrGone(headerLayout, visible);
	}

	public boolean isHeaderGone() {
		return headerLayout.getVisibility() == GONE;
	}

	public LinearLayout getHeader() {
		return headerLayout;
	}

	public View addLayout(int layoutId) {
		View layout = UiUtils.inflate(layoutId);
		return addContentView(layout);
	}

	/**
	 * Height 0 with weight 1 lets the content take the space the banner leaves. The banner is
	 * added below it at its own size. Each call replaces the earlier banner with a new one.
	 */
	public View addContentView(View view) {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
		contentLayout.addView(view, params);
		if (!adHidden) {
			removeAd();
			adView = AdBannerView.create(contentLayout.getContext());
			if (adView != null) {
				contentLayout.addView(adView);
			}
		}
		return view;
	}

	public void showBackButton() {
		UiUtils.setVisibleOrInvisible(backButton, true);
	}

	public void hideBackButton() {
		UiUtils.setVisibleOrInvisible(backButton, false);
	}

	/**
	 * Setting the listener also hides the button; showSettingsButton makes it visible again.
	 */
	public void setSettingsClickListener(OnClickListener listener) {
		if (settingsButton != null) {
			UiUtils.setVisibleOrGone(settingsButton, false);
			settingsButton.setOnClickListener(listener);
		}
	}

	public void showSettingsButton(Activity activity) {
		if (settingsButton != null) {
			UiUtils.setVisibleOrGone(settingsButton, true);
		}
	}

	public void addActionBarItem(ActionBarItem actionBarItem) {
		// Index 0 puts the new item first, ahead of the items already there.
		insertActionBarItem(actionBarItem, 0);
	}

	public void insertActionBarItem(ActionBarItem actionBarItem, int index) {
		actionBarContainer.addView(actionBarItem, index);
	}

	/**
	 * Finds the first item whose text equals title and inserts before it, or after it when after
	 * is true; with no match the item goes first via addActionBarItem. With items A, B, C and
	 * title C, after gives index 3, the end of the container.
	 */
	public void insertActionBarItemByTitle(ActionBarItem actionBarItem, String title, boolean after) {
		int index = 0, max = actionBarContainer.getChildCount();

		for (; index < max; index++) {
			ActionBarItem item = (ActionBarItem) actionBarContainer.getChildAt(index);
			if (item.getText().equals(title)) {
				break;
			}
		}

		if (index == max) {
			addActionBarItem(actionBarItem);
		} else {
			if (after && index == max - 1) {
				insertActionBarItem(actionBarItem, index + 1);
			} else {
				insertActionBarItem(actionBarItem, after ? index + 1 : index);
			}
		}

	}

	public void addActionBarView(View view) {
		actionBarContainer.addView(view);
	}

	/**
	 * Adds a square icon whose side is dp25, with normal spacing on its right, at the end of the
	 * action bar.
	 */
	public ImageView addActionBarIcon(int iconId, OnClickListener listener) {
		ImageView icon = new ImageView(getContext());
		int width = UiUtils.getDimension(R.dimen.dp25);
		LayoutParams params = new LayoutParams(width, width);
		params.setMargins(0, 0, UiUtils.getDimension(R.dimen.normal_spacing), 0);
		icon.setLayoutParams(params);
		icon.setOnClickListener(listener);
		icon.setBackgroundResource(iconId);
		addActionBarView(icon);
		return icon;
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public String getTitle() {
		return titleView.getText().toString();
	}

}
