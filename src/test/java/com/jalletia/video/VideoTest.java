/*
 * Covers the 视频 tab, the video lists, the player screens, caching and saved videos, with pages
 * served by the local web host. Conditions are polled with await, which idles the main looper
 * between short real sleeps while background loads finish. loaded waits for a paged loader's first
 * page and returns its item count. next checks the class of the screen started from an activity
 * and then builds it with that intent. Player checks read either the web view's loaded HTML or the
 * video view's URI. In played, they can also read the error tip instead.
 */
package com.jalletia.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.qmtj.VideoTypeActivity;
import com.jalletia.qmtj.WeaponTypeActivity;
import com.jalletia.qmtj.weapon.WeaponChoiceContainer;
import com.jalletia.qmtj.weapon.WeaponViewPagerActivity;
import com.jalletia.topic.TopicListLoader;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.jalletia.qmtj.WelcomeActivity;
import com.jalletia.qmtj.video_topic.RWTVideoTopicContentActivity;
import com.jalletia.qmtj.video_topic.RWTVideoTopicListActivity;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.video_topic.SKVideoTopicListActivity;
import com.jalletia.video_topic.SKZhuanJiListActivity;
import com.jalletia.viewpager.MyPageViewPager;
import com.youku.service.download.DownloadManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import webhost.WebHost;

/** The 视频 tab, the video lists and players, against the local web host. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
	@Before
	public void setUp() throws Exception {
		WebHost.start();
		Robolectric.buildActivity(WelcomeActivity.class).setup();
	}

	/**
	 * An interface of its own lets conditions be written without declaring checked exceptions.
	 */
	interface Cond {
		boolean ok();
	}

	/** Runs the main looper until cond holds (background pages load meanwhile). */
	static void await(Cond cond) throws InterruptedException {
		// The condition is checked before each idle, so a condition already true costs no looper
		// turn. idle runs only due work and never moves the clock, so delayed posts need idleFor.
		for (int i = 0; i < 500 && !cond.ok(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// After the last of up to 500 rounds, roughly 5 s of real sleep, the assertion fails with
		// no message.
		assertTrue(cond.ok());
	}

	/**
	 * Unlike a shown-only search, hidden views are collected too, and cls may be any type.
	 */
	static <T> ArrayList<T> find(View v, Class<T> cls, ArrayList<T> out) {
		if (cls.isInstance(v)) {
			out.add(cls.cast(v));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				find(((ViewGroup) v).getChildAt(i), cls, out);
			}
		}
		return out;
	}

	static <T> T first(View root, Class<T> cls) {
		return find(root, cls, new ArrayList<T>()).get(0);
	}

	static View decor(Activity a) {
		return a.getWindow().getDecorView();
	}

	static void clickText(View root, String s) {
		for (TextView tv : find(root, TextView.class, new ArrayList<TextView>())) {
			if (tv.getText().toString().equals(s)) {
				View v = tv;
				// The caption is often not clickable itself. The walk climbs to the nearest
				// ancestor that has a click listener and clicks that.
				while (!v.hasOnClickListeners()) {
					v = (View) v.getParent();
				}
				v.performClick();
				return;
			}
		}
		throw new AssertionError("no text " + s);
	}

	/** Items shown by a paged loader, once its first page is in. */
	static int loaded(final UrlListLoadder loader) throws InterruptedException {
		// The loader is a view group. Its first AdapterView in pre-order is the list whose adapter
		// fills.
		final AdapterView<?> list = first(loader, AdapterView.class);
		await(new Cond() {
			public boolean ok() {
				return list.getAdapter() != null && list.getAdapter().getCount() > 0;
			}
		});
		// The count once the first page is in, so a test's expected number is the size of that
		// page.
		return list.getAdapter().getCount();
	}

	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Only the activity's own shadow is read, so a launch made through the application context
		// would not be seen here.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The HTML a topic page has put into its web view. */
	static String pageHtml(final Activity a) throws InterruptedException {
		// The first WebView in the tree, hidden or not.
		final WebView web = first(decor(a), WebView.class);
		await(new Cond() {
			public boolean ok() {
				return shadowOf(web).getLastLoadDataWithBaseURL() != null;
			}
		});
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void weeklyHighlightsOpenThePlayerOfTheArticlesVideo() throws Exception {
		VideoTypeActivity a = Robolectric.buildActivity(VideoTypeActivity.class).setup().get();
		clickText(decor(a), "一周精彩");
		RWTVideoTopicListActivity.VideoTopicLoader grid = first(decor(a), RWTVideoTopicListActivity.VideoTopicLoader.class);
		assertEquals(2, loaded(grid));
		// The loader's item handler is called directly, with no view.
		grid.onItemClick(null, null, 0, 0);
		RWTVideoTopicContentActivity page = next(a, RWTVideoTopicContentActivity.class);
		// The closing quote makes the match end right after the id, so an id with extra characters
		// would fail.
		assertTrue(pageHtml(page).contains("http://player.youku.com/embed/XOTAwMDE1Ng\""));
	}

	@Test
	public void albumsListTheirVideosWhichPlayInTheYoukuPlayer() throws Exception {
		VideoTypeActivity a = Robolectric.buildActivity(VideoTypeActivity.class).setup().get();
		SKZhuanJiListActivity.ZhuanJiGridView albums = first(decor(a), SKZhuanJiListActivity.ZhuanJiGridView.class);
		// Only the entry marked as an album.
		assertEquals(1, loaded(albums));
		albums.onItemClick(null, null, 0, 0);
		SKVideoTopicListActivity list = next(a, SKVideoTopicListActivity.class);
		SKVideoTopicListActivity.SearchListView videos = first(decor(list), SKVideoTopicListActivity.SearchListView.class);
		assertEquals(2, loaded(videos));
		videos.onItemClick(null, null, 0, 0);
		YKVideoPlayerActivity player = next(list, YKVideoPlayerActivity.class);
		assertTrue(pageHtml(player).contains("embed/XNzAwMDAy\""));
		// An address with no Youku id gives none.
		assertEquals("", YoukuHelper.extractVideoId("http://v.youku.com/"));

		// Its cache button queues the video for the caching screen, where it can be deleted.
		player.cacheButton.performClick();
		// The caching screen is built on its own, with no intent. It must list the queued video
		// from the shared download state.
		YKVideoCachingActivity caching = Robolectric.buildActivity(YKVideoCachingActivity.class).setup().get();
		YKVideoCachedActivity.YKVideoCachedView cached = first(decor(caching), YKVideoCachedActivity.YKVideoCachedView.class);
		assertEquals(1, cached.getCount());
		clickText(decor(caching), "删除");
		assertEquals(0, cached.getCount());
	}

	@Test
	public void weaponTabListsVideosFoundForTheWeapon() throws Exception {
		WeaponTypeActivity a = Robolectric.buildActivity(WeaponTypeActivity.class).setup().get();
		// The weapon chips fill the grid after a delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		AdapterView<?> grid = first(decor(a), WeaponChoiceContainer.WeaponGridView.class);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		WeaponViewPagerActivity pager = next(a, WeaponViewPagerActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		MyPageViewPager pages = first(decor(pager), MyPageViewPager.class);
		// FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager's id, a colon
		// and the position, so the current page's fragment is found this way.
		View page = pager.getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + pages.getId() + ":" + pages.getCurrentItem()).getView();
		clickText(page, "解说视频");
		SKVideoTopicListActivity.SearchListView videos = first(page, SKVideoTopicListActivity.SearchListView.class);
		assertEquals(2, loaded(videos));
		assertEquals("狙击枪甲 解说", ((TopicListLoader.TopicItem) videos.getItemAt(0)).title);
		// a row shows its duration, and hides it when reused for a video without one
		AdapterView<?> rows = first(videos, AdapterView.class);
		// The row is built with no convertView, so a new view shows item 0 with its 06:05
		// duration.
		View row = rows.getAdapter().getView(0, null, rows);
		TextView duration = (TextView) row.findViewById(R.id.duration);
		assertEquals(View.VISIBLE, duration.getVisibility());
		assertEquals("06:05", duration.getText().toString());
		((TopicListLoader.TopicItem) videos.getItemAt(1)).type = "";
		rows.getAdapter().getView(1, row, rows);
		assertEquals(View.GONE, duration.getVisibility());
	}

	/** The media address a player screen resolved, or the title of its error tip. */
	static String played(Activity from, Class<? extends VideoActivity> cls) throws Exception {
		// Waits until either the video view has a URI or the error tip is visible. When both hold,
		// the error tip's title is what gets returned.
		final VideoActivity player = next(from, cls);
		await(new Cond() {
			public boolean ok() {
				return shadowOf(player.videoView).getVideoURIString() != null || player.errorDialog.getVisibility() == View.VISIBLE;
			}
		});
		if (player.errorDialog.getVisibility() == View.VISIBLE) {
			return first(player.errorDialog, TextView.class).getText().toString();
		}
		return shadowOf(player.videoView).getVideoURIString();
	}

	@Test
	public void aipaiResultsPlayTheirMediaOrShowTheErrorTip() throws Exception {
		Bundle args = new Bundle();
		args.putString(UiUtils.getString(R.string.url), "全民突击");
		APVideoPageSubTabActivity a = Robolectric.buildActivity(APVideoPageSubTabActivity.class, new Intent().putExtras(args)).setup().get();
		AipaiSearchView list = first(decor(a), AipaiSearchView.class);
		assertEquals(2, loaded(list));
		// The duration field holds the whole "05:30 - 高清" string, quality label included.
		assertEquals("05:30 - 高清", ((VideoResult.VideoResultItem) list.getResultItem(0)).duration);
		list.onItemClick(null, null, 0, 0);
		assertEquals("http://www.aipai.com/media/v1.mp4", played(a, APVideoActivity.class));
		list.onItemClick(null, null, 1, 0);
		// The second result has no playable media, so its screen shows the error tip.
		assertEquals("无法播放此视频", played(a, APVideoActivity.class));
		VideoActivity.start(a, TXVideoActivity.class, "v0001");
		// The media address is built from the id passed to start, here v0001.
		assertEquals("http://vv.video.qq.com/media/v0001.mp4", played(a, TXVideoActivity.class));
	}

	@Test
	public void baiduResultsOpenInTheWebVideoPage() throws Exception {
		// A bare activity hosts the search view, and the query with its full-width space is run by
		// hand.
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		BaiduSearchView list = new BaiduSearchView(a);
		a.setContentView(list);
		list.search("全民突击　狙击枪甲");
		assertEquals(2, loaded(list));
		list.onItemClick(null, null, 1, 0);
		WebVideoActivity page = next(a, WebVideoActivity.class);
		// The result's link opens with the page=videoMultiNeed parameter appended.
		assertEquals("http://v.baidu.com/link?url=jq02&page=videoMultiNeed", shadowOf(first(decor(page), WebView.class)).getLastLoadedUrl());
		// The page's web view runs again when the screen comes to the front.
		assertTrue(shadowOf(first(decor(page), WebView.class)).wasOnResumeCalled());
	}

	@Test
	public void savedVideoIsListedAfterADatabaseUpgrade() throws Exception {
		Bundle args = new Bundle();
		args.putString(UiUtils.getString(R.string.url), "全民突击");
		APVideoPageSubTabActivity a = Robolectric.buildActivity(APVideoPageSubTabActivity.class, new Intent().putExtras(args)).setup().get();
		AdapterView<?> rows = first(first(decor(a), AipaiSearchView.class), AdapterView.class);
		loaded(first(decor(a), AipaiSearchView.class));
		View row = rows.getAdapter().getView(0, null, (ViewGroup) rows);
		first(row, VideoSaveItem.class).performClick();
		assertEquals(UiUtils.getString(R.string.save_ok), ShadowToast.getTextOfLatestToast());

		// A stale version plus a new welcome screen makes the database upgrade. The video saved
		// above must survive it, as MyDBManagerTest shows for saved rows.
		MyDBManager.getDatabase().execSQL("update tbl_version set version = 'old'");
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		// The 我的收藏 title with TYPE_OWNER opens the list of saved videos.
		VideoSearchActivity.start(a, new VideoSearchView.SearchInfo(UiUtils.getString(R.string.my_saved), VideoSearchView.VideoType.TYPE_OWNER));
		VideoSearchActivity saved = next(a, VideoSearchActivity.class);
		VideoList list = first(decor(saved), VideoList.class);
		assertEquals(1, loaded(list));
		assertEquals("全民突击 爱拍实况", ((VideoResult.VideoResultItem) list.getResultItem(0)).title);
	}

	@Test
	public void albumSearchPanelRefusesAnEmptyQuery() throws Exception {
		Bundle args = new Bundle();
		args.putString(UiUtils.getString(R.string.url), "全民突击");
		SKZhuanJiListActivity a = Robolectric.buildActivity(SKZhuanJiListActivity.class, new Intent().putExtras(args)).setup().get();
		SKZhuanJiListActivity.SearchPanel panel = first(decor(a), SKZhuanJiListActivity.SearchPanel.class);
		assertEquals(1, loaded(first(panel, SKZhuanJiListActivity.ZhuanJiGridView.class)));
		// A search text of only spaces is refused with the empty-query toast.
		panel.getSearchBox().setText("  ");
		panel.getSearchBox().getOkButton().performClick();
		assertEquals("搜索内容不能为空哦", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cachedVideoPlaysWithoutCommentsAndCanBeDeleted() throws Exception {
		// The download stand-in fetches nothing; the test marks the download finished.
		DownloadManager.getInstance().createDownload("XNzAwMDAy", "狙击精选 第一集").progress = 100;
		YKVideoCachedActivity a = Robolectric.buildActivity(YKVideoCachedActivity.class).setup().get();
		YKVideoCachedActivity.YKVideoCachedView cached = first(decor(a), YKVideoCachedActivity.YKVideoCachedView.class);
		assertEquals(1, cached.getCount());
		cached.onItemClicked(null, null, 0, 0);
		YKVideoPlayerActivity player = next(a, YKVideoPlayerActivity.class);
		assertTrue(pageHtml(player).contains("embed/XNzAwMDAy\""));
		// Cached playback turns the page's comments off.
		assertFalse(player.contentEnabled);
		// The delete label is looked up on the cached screen; the player screen is left open.
		clickText(decor(a), "删除");
		assertEquals("视频已删除", ShadowToast.getTextOfLatestToast());
		assertEquals(0, cached.getCount());
	}

	@Test
	public void aipaiTimeFilterSearchesItsPage() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// The bar is built by hand. Confirming a 24小时 choice under the "time" key reruns the
		// search for that page, which holds one entry.
		VideoSearchBar bar = new VideoSearchBar(a, "全民突击", null);
		ArrayList<UiUtils.PictureItem> picks = new ArrayList<UiUtils.PictureItem>();
		picks.add(new UiUtils.PictureItem("time", "24小时"));
		new MenuSelectionListener(bar).onConfirm(null, picks);
		assertEquals(1, loaded(bar.searchView));
		assertEquals("全民突击 今日精彩", ((VideoResult.VideoResultItem) bar.searchView.getResultItem(0)).title);
	}

	@Test
	public void leftPlayerStopsPolling() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		VideoActivity.start(a, TXVideoActivity.class, "v0001");
		// A controller is kept so the player can be driven through pause, stop and destroy.
		ActivityController<TXVideoActivity> c = Robolectric.buildActivity(TXVideoActivity.class, shadowOf(a).getNextStartedActivity()).setup();
		final TXVideoActivity player = c.get();
		await(new Cond() {
			public boolean ok() {
				return shadowOf(player.videoView).getVideoURIString() != null;
			}
		});
		player.finish();
		c.pause().stop().destroy();
		// One simulated second lets the poll that was already queued run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// No poll runs after the one already queued.
		player.progressBar.setVisibility(View.INVISIBLE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.INVISIBLE, player.progressBar.getVisibility());
	}
}
