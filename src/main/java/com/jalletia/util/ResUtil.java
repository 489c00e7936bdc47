package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalletia.activity.ActivityHelper;

/**
 * The same helpers as UiUtils (inherited, so ResUtil.PictureItem is UiUtils.PictureItem), plus
 * the few that only ResUtil callers use.
 */
public class ResUtil extends UiUtils {

	public static void launch(Context ctx, ActivityHelper.LaunchInfo info) {
		startActivity(ctx, info.activityClass, info.extras);
	}

	/** The app's version name. */
	public static String getVersion() {
		return getVersionName(getContext());
	}

	/** 0 for null or non-numeric text. */
	public static int parseInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static void putPreference(String key, boolean value) {
		PrefUtil.putBoolean(key, value);
	}

	public static void updateVisibility(View v, boolean visible) {
		setVisible(v, visible);
	}

	/** Adds panel to parent at the end when it is not there yet, and shows it. */
	public static void showPanel(ViewGroup parent, View panel) {
		showPanelAt(parent, -1, panel);
	}

	public static void showPanelAt(ViewGroup parent, int index, View panel) {
		if (panel == null) {
			return;
		}
		if (panel.getParent() != parent) {
			if (panel.getParent() != null) {
				((ViewGroup) panel.getParent()).removeView(panel);
			}
			// The panel takes the height the input leaves, so a footer input stays on screen
			parent.addView(panel, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		}
		panel.setVisibility(View.VISIBLE);
	}
}
