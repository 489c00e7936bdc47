/*
 * Tests the options screens in Robolectric: the About page's rows for night mode, full screen,
 * cache clearing and version history, and the menu dialog a page shows in place of the system
 * options panel. Rows are found by their label and clicked on the label's parent, where the row's
 * listener sits. A state change is checked on the same activity, or on a newly built one when the
 * setting only applies to later pages. idle() here runs only tasks already due, so waits for
 * background work loop with real sleeps.
 */
package com.jalletia.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.jalletia.util.MyCacheManager;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	/**
	 * Runs only main-looper tasks already due; delayed posts stay pending because the clock is not
	 * advanced.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Pre-order collection of views of type cls; the ViewGroup check in the loop condition stops
	 * the walk at leaves.
	 */
	static <T extends View> ArrayList<T> find(View v, Class<T> cls, ArrayList<T> out) {
		if (cls.isInstance(v)) {
			out.add(cls.cast(v));
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			find(((ViewGroup) v).getChildAt(i), cls, out);
		}
		return out;
	}

	static TextView text(Activity a, String s) {
		for (TextView tv : find(a.getWindow().getDecorView(), TextView.class, new ArrayList<TextView>())) {
			if (tv.getText().toString().equals(s)) {
				return tv;
			}
		}
		throw new AssertionError("no text " + s);
	}

	/** The option row named s (the view its listener is on). */
	static View row(Activity a, String s) {
		return (View) text(a, s).getParent();
	}

	/**
	 * Reads the row's secondary text, option_instruction, where the cache row shows its size.
	 */
	static String instruction(View row) {
		return ((TextView) row.findViewById(R.id.option_instruction)).getText().toString();
	}

	static OptionsAboutActivity about() {
		OptionsAboutActivity about = Robolectric.buildActivity(OptionsAboutActivity.class).setup().get();
		idle();
		return about;
	}

	/** Opens the options menu dialog of a page and taps one of its items. */
	static Intent menuItem(Activity page, int position) {
		Menu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		// onMenuOpened must return false, so the options panel itself does not open, and the page
		// must have put up an AlertDialog instead.
		assertFalse(page.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, menu));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The items are in the dialog's first GridView; clicking one must dismiss the dialog and
		// start an activity from page.
		GridView grid = find(dialog.getWindow().getDecorView(), GridView.class, new ArrayList<GridView>()).get(0);
		grid.performItemClick(null, position, position);
		assertFalse(dialog.isShowing());
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void aboutListsSettingsAndVersionHistory() {
		OptionsAboutActivity about = about();
		for (String s : new String[] { "设置", "非全屏模式", "白天模式", "清理缓存", "意见反馈", "评分", "1.0" }) {
			text(about, s);
		}
		row(about, "版本更新记录").performClick();
		Intent intent = shadowOf(about).getNextStartedActivity();
		VersionUpdateInfoActivity history = Robolectric.buildActivity(VersionUpdateInfoActivity.class, intent)
				.setup().get();
		// The first VersionRecordsView in the tree is version 1.0, which has five record lines.
		VersionRecordsView latest = find(history.getWindow().getDecorView(), VersionRecordsView.class,
				new ArrayList<VersionRecordsView>()).get(0);
		assertEquals("1.0 版本", latest.versionView.getText().toString());
		assertEquals(5, latest.recordsContainer.getChildCount());
		assertEquals("专题与攻略：文章列表、收藏、攻略搜索",
				((TextView) latest.recordsContainer.getChildAt(1)).getText().toString());
	}

	@Test
	public void nightModePutsOverlayOnAndOff() {
		OptionsAboutActivity about = about();
		row(about, "白天模式").performClick();
		idle();
		// The overlay reference is kept so it can still be checked as detached after the field is
		// cleared.
		TextView overlay = about.activityState.overlayView;
		assertTrue(OptionsSettings.isNightMode());
		assertTrue(overlay.isAttachedToWindow());
		// The row's label switches to 夜间模式 while night mode is on.
		text(about, "夜间模式");

		row(about, "夜间模式").performClick();
		idle();
		assertFalse(OptionsSettings.isNightMode());
		assertNull(about.activityState.overlayView);
		assertFalse(overlay.isAttachedToWindow());
	}

	@Test
	public void fullScreenSettingAppliesToTheNextPage() {
		row(about(), "非全屏模式").performClick();
		// The current page is left as it is; the toast says the change takes effect after restart,
		// and the page built next shows no bar.
		assertEquals("全屏模式重启软件后生效", ShadowToast.getTextOfLatestToast());
		OptionsAboutActivity next = about();
		assertFalse(UiUtils.isBarShown(next));
		row(next, "全屏模式").performClick();
		// Switching back makes the next About page built show its bar again.
		assertTrue(UiUtils.isBarShown(about()));
	}

	@Test
	public void clearCacheEmptiesTheCacheAndShowsTheNewSize() throws Exception {
		File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
		// 20000 zero bytes give the cache a known nonzero size before About reads it.
		Files.write(cached.toPath(), new byte[20000]);
		OptionsAboutActivity about = about();
		View row = row(about, "清理缓存");
		String before = instruction(row);
		row.performClick();
		// The new size appears some time after the click, so the loop sleeps and idles up to 500
		// times, 10 ms apart, until the instruction text changes.
		for (int i = 0; i < 500 && instruction(row).equals(before); i++) {
			Thread.sleep(10);
			idle();
		}
		assertFalse(cached.exists());
		assertNotEquals(before, instruction(row));
		// The text must be the prefix 当前大小 : followed by the size getCacheSize reports for
		// CACHE_OTHER after clearing.
		assertEquals("当前大小 : " + MyCacheManager.getCacheSize(about, MyCacheManager.CacheType.CACHE_OTHER),
				instruction(row));
	}

	@Test
	public void menuSharesScreenshotRatesAndOpensAbout() throws Exception {
		Bundle extras = VersionUpdateInfoActivity.createArguments("版本更新记录");
		// The int extra is keyed by the string resource version_file and names the raw resource
		// the page reads.
		extras.putInt(UiUtils.getString(R.string.version_file), R.raw.software_version_info);
		Intent intent = new Intent(Intent.ACTION_VIEW).putExtras(extras);
		// visible() attaches and lays out the window, so the decor view has the width the
		// screenshot must match.
		VersionUpdateInfoActivity page = Robolectric.buildActivity(VersionUpdateInfoActivity.class, intent)
				.setup().visible().get();
		idle();

		// Menu positions: 2 starts OptionsAboutActivity, 1 opens the market URI for
		// com.jalletia.qmtj, and 0 shares a screenshot.
		assertEquals(OptionsAboutActivity.class.getName(), menuItem(page, 2).getComponent().getClassName());
		assertEquals(Uri.parse("market://details?id=com.jalletia.qmtj"), menuItem(page, 1).getData());

		Intent chooser = menuItem(page, 0);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The screenshot is saved as share/screenshot.png in the cache dir and offered through the
		// app's file provider URI.
		assertEquals("content://com.jalletia.qmtj.fileprovider/share/screenshot.png", stream.toString());
		Bitmap shot = BitmapFactory.decodeFile(new File(page.getCacheDir(), "share/screenshot.png").getPath());
		assertEquals(page.getWindow().getDecorView().getWidth(), shot.getWidth());
	}
}
