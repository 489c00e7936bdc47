package com.jalletia.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.qmtj.VideoTypeActivity;
import com.jalletia.qmtj.WelcomeActivity;
import com.jalletia.qmtj.video_topic.RWTVideoTopicContentActivity;
import com.jalletia.qmtj.video_topic.RWTVideoTopicListActivity;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.video_topic.SKVideoTopicListActivity;
import com.jalletia.video_topic.SKZhuanJiListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

	interface Cond {
		boolean ok();
	}

	/** Runs the main looper until cond holds (background pages load meanwhile). */
	static void await(Cond cond) throws InterruptedException {
		for (int i = 0; i < 500 && !cond.ok(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(cond.ok());
	}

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
		final AdapterView<?> list = first(loader, AdapterView.class);
		await(new Cond() {
			public boolean ok() {
				return list.getAdapter() != null && list.getAdapter().getCount() > 0;
			}
		});
		return list.getAdapter().getCount();
	}

	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The HTML a topic page has put into its web view. */
	static String pageHtml(final Activity a) throws InterruptedException {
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
		grid.onItemClick(null, null, 0, 0);
		RWTVideoTopicContentActivity page = next(a, RWTVideoTopicContentActivity.class);
		assertTrue(pageHtml(page).contains("http://player.youku.com/embed/XOTAwMDE1Ng\""));
	}

	@Test
	public void albumsListTheirVideosWhichPlayInTheYoukuPlayer() throws Exception {
		VideoTypeActivity a = Robolectric.buildActivity(VideoTypeActivity.class).setup().get();
		SKZhuanJiListActivity.ZhuanJiListArgs albums = first(decor(a), SKZhuanJiListActivity.ZhuanJiListArgs.class);
		// Only the entry marked as an album.
		assertEquals(1, loaded(albums));
		albums.onItemClick(null, null, 0, 0);
		SKVideoTopicListActivity list = next(a, SKVideoTopicListActivity.class);
		SKVideoTopicListActivity.SearchListView videos = first(decor(list), SKVideoTopicListActivity.SearchListView.class);
		assertEquals(2, loaded(videos));
		videos.onItemClick(null, null, 0, 0);
		YKVideoPlayerActivity player = next(list, YKVideoPlayerActivity.class);
		assertTrue(pageHtml(player).contains("embed/XNzAwMDAy\""));

		// Its cache button queues the video for the caching screen, where it can be deleted.
		clickCacheButton(player);
		YKVideoCachingActivity caching = Robolectric.buildActivity(YKVideoCachingActivity.class).setup().get();
		YKVideoCachedActivity.YKVideoCachedView cached = first(decor(caching), YKVideoCachedActivity.YKVideoCachedView.class);
		assertEquals(1, cached.getCount());
		clickText(decor(caching), "删除");
		assertEquals(0, cached.getCount());
	}

	static void clickCacheButton(YKVideoPlayerActivity player) {
		for (android.widget.ImageView v : find(decor(player), android.widget.ImageView.class, new ArrayList<android.widget.ImageView>())) {
			if (v.getDrawable() != null && shadowOf(v.getDrawable()).getCreatedFromResId() == com.jalletia.util.R.drawable.download) {
				v.performClick();
				return;
			}
		}
		throw new AssertionError("no cache button");
	}
}
