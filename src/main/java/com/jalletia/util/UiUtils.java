/*
 * Static helpers that resolve everything through one shared context. init stores an activity, and
 * getContext returns it only while it belongs to the current AppContext; otherwise it returns the
 * application context. Many methods are thin aliases, such as the dimension getters and the
 * visibility setters, so their behaviour lives in one base method each. The class also remembers
 * the last full-screen mode applied and adds task flags when launching intents. It also reads
 * package meta-data and formats and parses times in Locale.CHINA.
 */
package com.jalletia.util;

import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalletia.base.AppContext;

/**
 * Static helpers for resources, views, navigation, logging and the app environment. init sets the
 * context they use; before that they use the application context.
 */
public class UiUtils {

	static final String TAG = "jalletia";
	/**
	 * Holds the last activity passed to init until init is called again; getContext checks its
	 * application before using it.
	 */
	private static Context context;
	/**
	 * Written only by setFullScreen, so it can differ from the window flags if setBarShown is
	 * called directly.
	 */
	private static boolean fullScreen;

	/**
	 * A pair of strings. The same pair is read under several field names: column, key, name,
	 * label and tableName are the first value, value and condition the second.
	 */
	public static class PictureItem implements Serializable {
		private static final long serialVersionUID = 1L;
		public String column, key, name, label, tableName;
		public String value, condition;

		/**
		 * Leaves all seven fields null for callers that fill them one by one.
		 */
		public PictureItem() {
		}

		public PictureItem(String first, String second) {
			column = key = name = label = tableName = first;
			value = condition = second;
		}
	}

	public static void init(Activity activity) {
		context = activity;
	}

	/** The activity given to init; the application context before init, or when that activity
	 * belongs to an earlier application instance (as between tests). */
	public static Context getContext() {
		Context app = AppContext.getInstance();
		// When AppContext.getInstance() is null, the stored activity is returned if set, and null
		// if neither exists.
		return context != null && (app == null || context.getApplicationContext() == app) ? context : app;
	}

	// ---- resources

	public static String getString(int id) {
		return getContext().getString(id);
	}

	public static String getString(Bundle bundle, String key, String def) {
		// A null bundle yields def; a bundle without the key also yields def.
		return bundle == null ? def : bundle.getString(key, def);
	}

	public static int getColor(int id) {
		// The two-argument getColor with a null theme needs API level 23 or later, as does
		// getColorStateList below.
		return getContext().getResources().getColor(id, null);
	}

	public static int colorOf(int id) {
		return getColor(id);
	}

	/** id is a selector of colours (kept with the drawables). */
	public static ColorStateList getColorStateList(int id) {
		return getContext().getResources().getColorStateList(id, null);
	}

	public static ColorStateList stateColor(int id) {
		return getColorStateList(id);
	}

	public static Drawable getDrawable(int id) {
		return getContext().getResources().getDrawable(id, null);
	}

	public static View inflate(int layoutId) {
		// With a null root, the layout's root layout_width and layout_height are not applied until
		// the view is added with its own params.
		return LayoutInflater.from(getContext()).inflate(layoutId, null);
	}

	public static View inflateView(int layoutId) {
		return inflate(layoutId);
	}

	/** A dimension in whole pixels. */
	public static int getDimensionPixelSize(int id) {
		// Rounds to whole pixels, and any non-zero size becomes at least 1, so 0.3 px gives 1.
		return getContext().getResources().getDimensionPixelSize(id);
	}

	public static int getDimension(int id) { return getDimensionPixelSize(id); }
	public static int getDimen(int id) { return getDimensionPixelSize(id); }
	public static int getDimensionPixel(int id) { return getDimensionPixelSize(id); }
	public static int getDimensionPixels(int id) { return getDimensionPixelSize(id); }
	public static int getDimenPixels(int id) { return getDimensionPixelSize(id); }
	public static int dimenPx(int id) { return getDimensionPixelSize(id); }

	public static float floatDimen(int id) {
		// Unrounded pixels, for text sizes that keep fractions.
		return getContext().getResources().getDimension(id);
	}

	public static int getScreenWidth() {
		return getContext().getResources().getDisplayMetrics().widthPixels;
	}

	// ---- visibility

	public static void setGone(View v, boolean gone) {
		// GONE frees the view's space, unlike INVISIBLE in setVisibleOrInvisible.
		v.setVisibility(gone ? View.GONE : View.VISIBLE);
	}

	public static void setVisible(View v, boolean visible) {
		setGone(v, !visible);
	}

	public static void setVisibleOrGone(View v, boolean visible) {
		setGone(v, !visible);
	}

	public static void setVisibleOrInvisible(View v, boolean visible) {
		v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	public static void setHidden(View v, boolean hidden) {
		setGone(v, hidden);
	}

	// ---- navigation

	public static void startActivity(Context ctx, Class<?> cls, Bundle extras) {
		startActivity(ctx, cls, extras, 0);
	}

	public static void startActivity(Context ctx, Class<?> cls, Bundle extras, int flags) {
		if (ctx == null) {
			// A null caller context falls back to getContext(), which may be the application
			// context.
			ctx = getContext();
		}
		Intent intent = new Intent(ctx, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		// Starting an activity from a non-activity context requires NEW_TASK, or the platform
		// throws.
		if (!(ctx instanceof Activity)) {
			flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
		}
		intent.addFlags(flags);
		ctx.startActivity(intent);
	}

	/**
	 * Java picks this overload whenever the first argument's static type is Activity, and then the
	 * int is a request code, not flags. startActivityWithFlags takes a Context, so it reaches the
	 * flags overload.
	 */
	public static void startActivity(Activity activity, Class<?> cls, Bundle extras, int requestCode) {
		Intent intent = new Intent(activity, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		activity.startActivityForResult(intent, requestCode);
	}

	public static void openActivity(Context ctx, Class<?> cls, Bundle extras) {
		startActivity(ctx, cls, extras);
	}

	public static void startActivityWithFlags(Context ctx, Class<?> cls, Bundle extras, int flags) {
		startActivity(ctx, cls, extras, flags);
	}

	public static void startActivityForResult(Activity activity, Class<?> cls, Bundle extras, int requestCode) {
		startActivity(activity, cls, extras, requestCode);
	}

	public static void setResult(Activity activity, int resultCode, Bundle extras) {
		// An Intent is sent even without extras, so the caller's onActivityResult always gets
		// non-null data.
		Intent data = new Intent();
		if (extras != null) {
			data.putExtras(extras);
		}
		activity.setResult(resultCode, data);
	}

	public static void openUrl(String url) {
		openUri(Uri.parse(url), "没有可以打开链接的应用");
	}

	/** Opens this app's page in a market app. */
	public static void rateApp() {
		openUri(Uri.parse("market://details?id=" + getContext().getPackageName()), "没有找到应用市场");
	}

	private static void openUri(Uri uri, String failTip) {
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// NEW_TASK is needed because getContext() may be the application context rather than an
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			getContext().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtils.show(getContext(), failTip);
		}
	}

	// ---- logging

	public static void log(String msg) {
		// String.valueOf makes a null message log as the text "null".
		Log.d(TAG, String.valueOf(msg));
	}

	public static void logDebug(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void logInfo(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void logError(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void logError(String msg, Throwable e) {
		Log.e(TAG, String.valueOf(msg), e);
	}

	public static void logException(String msg, Throwable e) {
		logError(msg, e);
	}

	// ---- threads

	/** Runs r on the main thread after delayMillis. */
	public static void postDelayed(Runnable r, long delayMillis) {
		// Each call makes a new main-looper Handler that is not kept, so this method gives no way
		// to cancel the post.
		new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
	}

	// ---- app and environment

	public static String getAppName() {
		Context c = getContext();
		return c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
	}

	public static String getVersionName(Context ctx) {
		try {
			// An unknown package name gives "" rather than null.
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** A manifest meta-data value of the application, or null. */
	public static String getMetaData(String name) {
		try {
			Context c = getContext();
			// GET_META_DATA is required for metaData to be filled. Values go through toString, so
			// a numeric entry such as 123 comes back as "123".
			Bundle meta = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object v = meta == null ? null : meta.get(name);
			return v == null ? null : v.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String getMetaString(String name) {
		return getMetaData(name);
	}

	public static boolean isChannel(String channel) {
		// channel must not be null because equals is called on it; a missing meta-data entry gives
		// false.
		return channel.equals(getMetaData("UMENG_CHANNEL"));
	}

	public static boolean isDebug() {
		// True when the installed package carries the debuggable flag.
		return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/** Admin rights (deleting feeds and comments) belong to a forum user with the ADMIN permission. */
	public static boolean isAdmin() {
		return com.umeng.comm.core.beans.CommConfig.getConfig().loginedUser.permisson == com.umeng.comm.core.beans.CommUser.Permisson.ADMIN;
	}

	public static boolean isAdminMode() {
		return isAdmin();
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static boolean isNetworkAvailable() {
		return NetworkUtil.isConnected();
	}

	/** Class name of the activity on top of the running task, or "". */
	public static String getTopActivityName(Context ctx) {
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		// getRunningTasks(1) asks only for the top task; on newer Android versions it returns only
		// the caller's own tasks.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
			return "";
		}
		return tasks.get(0).topActivity.getClassName();
	}

	/** The float window stays off over this app's own launcher activity. */
	public static String getExcludedActivityName() {
		Context c = getContext();
		Intent launch = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
		// With no launch intent or component, "" is returned, which matches no activity class
		// name.
		return launch == null || launch.getComponent() == null ? "" : launch.getComponent().getClassName();
	}

	// ---- window

	/** The screen mode last applied by setFullScreen. */
	public static boolean isFullScreen() {
		return fullScreen;
	}

	public static void setFullScreen(Activity activity, boolean full) {
		fullScreen = full;
		// The flag is stored first, then the status bar is hidden when full is true and shown when
		// it is false.
		setBarShown(activity, !full);
	}

	public static boolean isBarShown(Activity activity) {
		// Reads the live window flags, so unlike isFullScreen it also reflects direct setBarShown
		// calls.
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
	}

	public static void setBarShown(Activity activity, boolean shown) {
		if (shown) {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	// ---- views and misc

	/** Adds child filling parent. */
	public static void addView(ViewGroup parent, View child) {
		parent.addView(child, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public static void attachListView(ViewGroup parent, View listView) {
		addView(parent, listView);
	}

	/** Adds child at index of a vertical layout, taking the height the other children leave. */
	public static void addChildView(ViewGroup parent, int index, View child) {
		// Height 0 with weight 1 gives the child the leftover height; the weight applies only when
		// parent is a vertical LinearLayout.
		parent.addView(child, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
	}

	/** One text row per line of data's text. */
	public static void addDataViews(LinearLayout layout, Object data) {
		// A null data becomes one row reading "null". split drops trailing empty strings, so
		// "a\nb\n" gives two rows, not three.
		for (String line : String.valueOf(data).split("\n")) {
			TextView tv = new TextView(layout.getContext());
			tv.setText(line);
			applyTextStyle(tv);
			layout.addView(tv);
		}
	}

	/** The body text style: normal size, dark grey. */
	public static void applyTextStyle(TextView tv) {
		// COMPLEX_UNIT_PX because floatDimen already returns pixels; sp here would scale the size
		// a second time.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, floatDimen(R.dimen.normal_font_size));
		// The colour is a string resource parsed at run time, so it must be a form
		// Color.parseColor accepts, such as #RRGGBB, or parseColor throws
		// IllegalArgumentException.
		tv.setTextColor(Color.parseColor(getString(R.string.font_zheng_wen)));
	}

	public static void clearEditText(EditText editText) {
		editText.setText("");
	}

	public static void setKeyboardVisible(Context ctx, boolean visible) {
		InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (visible) {
			// toggleSoftInput flips the keyboard state, so passing true while the keyboard is open
			// hides it.
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		} else if (ctx instanceof Activity && ((Activity) ctx).getWindow() != null) {
			imm.hideSoftInputFromWindow(((Activity) ctx).getWindow().getDecorView().getWindowToken(), 0);
		}
	}

	public static void hideKeyboard(Context ctx) {
		setKeyboardVisible(ctx, false);
	}

	/** A focusable popup that closes on an outside touch. */
	public static PopupWindow createPopup(View content, int width, int height) {
		PopupWindow popup = new PopupWindow(content, width, height, true);
		// focusable true routes key and back events to the popup. A background drawable is set
		// because older Android versions dismiss on outside touch or back only when the popup has
		// one.
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setOutsideTouchable(true);
		return popup;
	}

	public static void copyToClipboard(String text, String toast) {
		ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText(null, text));
		ToastUtils.show(getContext(), toast);
	}

	public static void showToast(String msg) {
		ToastUtils.show(getContext(), msg);
	}

	public static void setWallpaper(Bitmap bitmap) {
		// A null bitmap means the image has not loaded yet, so the user gets a toast and no
		// wallpaper is set.
		if (bitmap == null) {
			ToastUtils.show(getContext(), "图片还没有加载完成");
			return;
		}
		try {
			WallpaperManager.getInstance(getContext()).setBitmap(bitmap);
			ToastUtils.show(getContext(), "壁纸设置成功");
		} catch (IOException e) {
			logError("set wallpaper", e);
			ToastUtils.show(getContext(), "壁纸设置失败");
		}
	}

	public static void recycleBitmap(Bitmap bitmap) {
		// The checks make a null or already recycled bitmap a no-op; a recycled bitmap must not be
		// drawn again.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/** A whole HTML page around body, sized for the phone screen. */
	public static String wrapHtml(String body) {
		// The viewport meta sets device width and scale 1, so a WebView lays the body out at phone
		// width.
		return "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
				+ "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" /></head><body>"
				+ body + "</body></html>";
	}

	// ---- time

	public static String formatTime(long ms) {
		// A new SimpleDateFormat per call because the class is not thread-safe; times use the
		// device's default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
	}

	public static String formatDate(long ms) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(ms));
	}

	/** Milliseconds of a time given as a number or as "yyyy-MM-dd HH:mm[:ss]"; -1 when unreadable. */
	public static long parseTime(String time) {
		if (time == null) {
			return -1;
		}
		try {
			// A plain number is taken as milliseconds as it is, so "12345" returns 12345.
			return Long.parseLong(time.trim());
		} catch (NumberFormatException e) {
		}
		// The seconds pattern goes first because parse stops without error where the shorter
		// pattern ends, so trying "yyyy-MM-dd HH:mm" first would accept a text with seconds and
		// drop them.
		for (String pattern : new String[] { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" }) {
			try {
				// Any exception, including ParseException, moves on to the next pattern; when none
				// matches, -1 is returned.
				return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()).getTime();
			} catch (Exception e) {
			}
		}
		return -1;
	}
}
