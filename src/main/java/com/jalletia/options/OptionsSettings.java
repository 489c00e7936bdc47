/*
 * Holds the preference keys and static helpers behind the settings list. Night mode is read from
 * PrefUtil once, kept in a static field and written back on each change; screen mode is read from
 * preferences on every call. createOptionsGroup builds the list, giving each row a click listener
 * that keeps a reference to the row so it can update the row's text, and showCacheSize and
 * showAdApkSize put the current cache size in a row's instruction line.
 */
package com.jalletia.options;

import android.app.Activity;

import com.jalletia.activity.MyActivity;
import com.jalletia.advertise.AdManager;
import com.jalletia.options.OptionsPage.OptionItemView;
import com.jalletia.util.MyCacheManager;
import com.jalletia.util.PrefUtil;
import com.jalletia.util.R;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;

public class OptionsSettings {
	final static String SCREEN_MODE_KEY = "screen_mode";
	final static String NIGHT_MODE_KEY = "night_mode";
	public final static String AUTO_CLEAR_AD_KEY = "auto_clear_ad";

	/**
	 * Read once when the class is first used; after that only setNightMode changes it, so a
	 * preference written some other way is not seen until the process restarts.
	 */
	private static boolean nightMode = PrefUtil.getBoolean(NIGHT_MODE_KEY, false);

	static void showCacheSize(OptionItemView tv,
			MyCacheManager.CacheType type) {
		// Passing null as the name keeps the row's title and replaces only the instruction with
		// the current size.
		String cache = MyCacheManager.getCacheSize(tv.getContext(), type);
		tv.setNameAndInstruction(null, "当前大小 : " + cache);
	}

	public static boolean isNightMode() {
		return nightMode;
	}

	public static void setNightMode(boolean enable) {
		// The field is updated before the value is saved, so isNightMode gives the new value right
		// away.
		OptionsSettings.nightMode = enable;
		PrefUtil.putBoolean(NIGHT_MODE_KEY, nightMode);
	}

	static String getNightModeName() {
		return isNightMode() ? "夜间模式" : "白天模式";
	}

	private static String getScreenModeName(boolean fullscreenMode) {
		return fullscreenMode ? "全屏模式" : "非全屏模式";
	}

	public static void setScreenMode(boolean full) {
		PrefUtil.putBoolean(SCREEN_MODE_KEY, full);
	}

	public static boolean isFullScreenMode() {
		// Defaults to false, so a new install starts in the non-full-screen mode.
		return PrefUtil.getBoolean(SCREEN_MODE_KEY, false);
	}

	static void setFullScreenMode(OptionItemView tv, boolean full) {
		// Prompt for a restart only when the saved mode differs from the current window state
		boolean needToast;
		// Example: choosing full screen while the window is not full screen gives needToast true,
		// and a toast says it takes effect after restart; choosing full screen while already full
		// screen shows no toast. The window itself is not changed here.
		if (full) {
			OptionsSettings.setScreenMode(true);
			needToast = !UiUtils.isFullScreen();
		} else {
			OptionsSettings.setScreenMode(false);
			needToast = UiUtils.isFullScreen();
		}
		tv.setNameAndInstruction(getScreenModeName(full), null);
		if (needToast) {
			ToastUtils.show(tv.getContext(), getScreenModeName(full) + "重启软件后生效");
		}
	}

	public static OptionsGroup createOptionsGroup(final MyActivity activity) {
		OptionsGroup group = new OptionsGroup(activity);
		group.addTitle(R.string.setup);

		{
			// Every row starts with a label built from the current state, so the list opens
			// showing the mode in effect.
			OptionItemView item = new OptionItemView(activity,
					getScreenModeName(isFullScreenMode()), null);
			item.setOnClickListener(new ScreenModeClickListener(item));
			group.addItem(item);
		}
		{
			OptionItemView item = new OptionItemView(activity, getNightModeName(), null);
			item.setOnClickListener(new NightModeClickListener(item, activity));
			group.addItem(item);
		}
		{
			OptionItemView item = new OptionItemView(activity, "清理缓存", null);
			showCacheSize(item, MyCacheManager.CacheType.CACHE_OTHER);
			item.setOnClickListener(new ClearCacheClickListener(activity, item));
			group.addItem(item);
		}
		// The ad-apk row is only added when ads are enabled, so the group has three or four rows.
		if (AdManager.AdBannerView.isAdEnabled()) {
			OptionItemView item = new OptionItemView(activity, "清除广告下载的apk", null);
			showAdApkSize(item);
			item.setOnClickListener(new ClearAdApkClickListener(activity, item));
			group.addItem(item);
		}

		return group;
	}

	static void showAdApkSize(OptionItemView tv) {
		String cache = MyCacheManager.getCacheSize(tv.getContext(),
				MyCacheManager.CacheType.CAHCE_AD);
		tv.setNameAndInstruction(null, "已缓存的广告apk大小 : " + cache);
	}

	public static void applyScreenMode(Activity activity) {
		// Only applies the saved preference to the window; the stored value itself is not changed.
		UiUtils.setFullScreen(activity, OptionsSettings.isFullScreenMode());
	}

}
