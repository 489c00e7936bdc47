/*
 * Drives the 专题 and 攻略 screens through Robolectric against the local web host, checking list
 * paging, article rendering, saving and search. Every test starts from the same state: the host is
 * running, the welcome screen has been set up, and its queued launches have been drained. The
 * static helpers walk the decor view tree for shown views of a class and poll the main looper
 * until a condition holds. They also turn the next started intent into a fully set-up activity.
 * Tests chain them as click or performItemClick, then startNext, then listOf or scrollLoads, then
 * html. Article checks read the data string the content web view last received through
 * loadDataWithBaseURL.
 */
package com.jalletia.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.AbsListView;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.qmtj.TopicTypeActivity;
import com.jalletia.qmtj.WelcomeActivity;
import com.jalletia.qmtj.ZhuanTiTypeActivity;
import com.jalletia.qmtj.topic.MFSearchTopicListActivity;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.AppDetailInfoActivity;
import com.jalletia.util.AppDetailLink;
import com.jalletia.util.AppDownloadList;
import com.jalletia.util.AppDownloadListActivity;
import com.jalletia.util.AppMainInfoView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyWebView;
import com.jalletia.util.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import webhost.WebHost;

/** 专题 and 攻略 article jobs on the local web host's sample pages. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {
	@Before
	public void setUp() throws Exception {
		// Started before any activity is built, so the screens set up below can fetch their sample
		// pages from it.
		WebHost.start();
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		// Drains every intent the welcome screen started. Without this, the first nextIntent in a
		// test would return one of those launches instead of the test's own.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
	}

	/**
	 * Each of up to 500 rounds advances the paused main looper clock by 20 ms and runs what became
	 * due, then checks cond. The 10 ms real sleep gives background loader threads time to post
	 * results. In the worst case that is 5 s of real sleeping before the AssertionError names what
	 * timed out. A condition that is already true still costs one idle round.
	 */
	static void waitFor(String what, Callable<Boolean> cond) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (cond.call()) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("timed out: " + what);
	}

	/**
	 * Pre-order depth-first walk. A view is collected only if it is an instance of cls and
	 * isShown, meaning it and every ancestor are visible and attached, so views on hidden tabs are
	 * left out.
	 */
	static <T extends View> ArrayList<T> find(View v, Class<T> cls, ArrayList<T> out) {
		if (cls.isInstance(v) && v.isShown()) {
			out.add(cls.cast(v));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				find(((ViewGroup) v).getChildAt(i), cls, out);
			}
		}
		return out;
	}

	static <T extends View> T first(Activity a, Class<T> cls) {
		// Throws IndexOutOfBoundsException, never returns null, when no shown view of cls exists.
		// The match is the first one in pre-order.
		return find(a.getWindow().getDecorView(), cls, new ArrayList<T>()).get(0);
	}

	/**
	 * Only the matching TextView's own performClick runs. A caption whose listener sits on a
	 * parent would not react, and only exact whole-text matches count.
	 */
	static void click(Activity a, String text) {
		for (TextView tv : find(a.getWindow().getDecorView(), TextView.class, new ArrayList<TextView>())) {
			if (tv.getText().toString().equals(text)) {
				tv.performClick();
				return;
			}
		}
		throw new AssertionError("no text " + text);
	}

	static Intent nextIntent(Activity a) {
		// Robolectric records a startActivity on the shadow of whichever context made it, so both
		// the activity and the application are checked. Each call consumes the intent it returns,
		// and the result is null when neither has one.
		Intent i = shadowOf(a).getNextStartedActivity();
		return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@SuppressWarnings("unchecked")
	static Activity startNext(Activity a) throws Exception {
		Intent i = nextIntent(a);
		// The target class is loaded from the intent's component name. setup then takes it through
		// create, start and resume with that same intent.
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	/** A list or grid shown in a, other than skip, once it holds n items or more. */
	static AbsListView listOf(final Activity a, final int n, final AbsListView... skip) throws Exception {
		// A one-slot array because the anonymous Callable can only capture final locals but must
		// hand its match back.
		final AbsListView[] found = new AbsListView[1];
		waitFor(n + " items", new Callable<Boolean>() {
			public Boolean call() {
				for (AbsListView l : find(a.getWindow().getDecorView(), AbsListView.class, new ArrayList<AbsListView>())) {
					// With no skip arguments the varargs list is empty and nothing is excluded.
					// When several lists qualify, found[0] is overwritten, so the last one in tree
					// order wins.
					if (!java.util.Arrays.asList(skip).contains(l) && l.getAdapter() != null && l.getAdapter().getCount() >= n) {
						found[0] = l;
					}
				}
				return found[0] != null;
			}
		});
		return found[0];
	}

	/** Scrolls to the end (a short first page loads the next one at once) until the list holds n items. */
	static void scrollLoads(final AbsListView list, final int n) throws Exception {
		// Selecting the last position scrolls the list to its end, which is what makes the loader
		// fetch the next page. For example, a grid holding 3 items gets selection index 2, then
		// the test waits for 5.
		list.setSelection(list.getAdapter().getCount() - 1);
		waitFor(n + " items after scrolling", new Callable<Boolean>() {
			public Boolean call() {
				// Equality, not at-least. A load that overshoots n, for instance two extra pages,
				// times out just as a load that never comes does.
				return list.getAdapter().getCount() == n;
			}
		});
	}

	static String html(Activity a) throws Exception {
		// The content view is looked up once, before waiting, so it must already be in the tree
		// when the activity comes back from setup.
		final TopicPageLoader.TopicContentView view = first(a, TopicPageLoader.TopicContentView.class);
		waitFor("article", new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(view).getLastLoadDataWithBaseURL() != null;
			}
		});
		// If the page was loaded more than once, only the data of the latest call is returned.
		return shadowOf(view).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void zhuanTiTileListsPagesOpensAndSavesArticle() throws Exception {
		Activity zt = Robolectric.buildActivity(ZhuanTiTypeActivity.class).setup().get();
		// Tile 0 opens a paged grid. Its first page holds 3 entries and scrolling brings it to 5.
		first(zt, AbsListView.class).performItemClick(null, 0, 0);
		Activity list = startNext(zt);
		AbsListView grid = listOf(list, 3);
		scrollLoads(grid, 5);
		grid.performItemClick(null, 0, 0);
		Activity article = startNext(list);
		String body = html(article);
		assertEquals("挑战模式第一关打法", ((MyPageActivity) article).getHeaderTitle());
		assertTrue(body.contains("2015-01-11") && body.contains("先清理左侧的敌人"));
		assertFalse(body.contains("点击查看"));
		// a video in fullscreen hides the comment bar, which shows again when it returns
		MyCommentView comments = ((TopicContentActivity) article).getCommentView();
		// The comment view's last child is taken as the bar whose visibility the custom-view
		// callbacks toggle.
		View bar = comments.getChildAt(comments.getChildCount() - 1);
		WebChromeClient chrome = shadowOf(first(article, TopicPageLoader.TopicContentView.class)).getWebChromeClient();
		// The chrome client's callbacks are called directly to stand for a video entering and
		// leaving fullscreen. The null callback is never used by the assertions.
		chrome.onShowCustomView(new FrameLayout(article), null);
		assertEquals(View.GONE, bar.getVisibility());
		chrome.onHideCustomView();
		assertEquals(View.VISIBLE, bar.getVisibility());
		// 枪械评测: the wefire list on its own page
		first(zt, AbsListView.class).performItemClick(null, 2, 0);
		Activity guns = startNext(zt);
		// Item 1, the second row of the two-row list, is the 巴雷特 review.
		listOf(guns, 2).performItemClick(null, 1, 0);
		assertTrue(html(startNext(guns)).contains("巴雷特评测：正文第一段"));

		// save; after a database reopen the 攻略 收藏 tab lists it
		first(article, TopicSaveItem.class).performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		// Releasing the database makes the 收藏 tab below read through a fresh connection, so the
		// saved row must already be in the file.
		MyDBManager.releaseDatabase();
		// The controller is kept so the guide's pause, stop, restart and resume can be driven
		// later, as leaving and coming back with back would.
		ActivityController<TopicTypeActivity> guideController = Robolectric.buildActivity(TopicTypeActivity.class).setup();
		Activity guide = guideController.get();
		click(guide, "收藏");
		SavedTopicListActivity.SavedTopicList saved = first(guide, SavedTopicListActivity.SavedTopicList.class);
		assertEquals(1, saved.getCount());
		assertEquals("挑战模式第一关打法", ((TopicListLoader.TopicItem) saved.getItemAt(0)).title);
		// an article saved from 心得 is listed when 收藏 is shown again
		click(guide, "心得");
		// After the tab switch, the 心得 list is the last shown list holding at least 2 items, so
		// listOf returns it.
		listOf(guide, 2).performItemClick(null, 0, 0);
		Activity tip = startNext(guide);
		html(tip);
		first(tip, TopicSaveItem.class).performClick();
		click(guide, "收藏");
		// The same SavedTopicList instance is checked again. Showing 收藏 a second time must refresh
		// it in place, and the newest save sits at index 0.
		assertEquals(2, saved.getCount());
		assertEquals("新手必看的五个技巧", ((TopicListLoader.TopicItem) saved.getItemAt(0)).title);
		// unsaved on its page, its row is gone after back
		saved.onItemClick(null, null, 0, 0);
		guideController.pause().stop();
		Activity reopened = startNext(guide);
		assertTrue(html(reopened).contains("正文第一段"));
		TopicSaveItem toggle = first(reopened, TopicSaveItem.class);
		// The save toggle on the reopened page starts selected because the article is stored.
		// Clicking it removes the row.
		assertTrue(toggle.isSelected());
		toggle.performClick();
		// Bringing the guide back to the front must reload 收藏, leaving only the first article
		// saved.
		guideController.restart().resume();
		assertEquals(1, saved.getCount());
		assertEquals("挑战模式第一关打法", ((TopicListLoader.TopicItem) saved.getItemAt(0)).title);
	}

	@Test
	public void guideTabsListTheirSitesAndOpenArticles() throws Exception {
		Activity guide = Robolectric.buildActivity(TopicTypeActivity.class).setup().get();
		// 心得: the wefire 最新 list, two pages
		AbsListView news = listOf(guide, 2);
		scrollLoads(news, 3);
		news.performItemClick(null, 0, 0);
		Activity article = startNext(guide);
		String body = html(article);
		assertEquals("新手必看的五个技巧", ((MyPageActivity) article).getHeaderTitle());
		assertTrue(body.contains("2015-01-06") && body.contains("正文第一段"));

		click(guide, "新闻");
		// Lists of earlier tabs that still qualify are passed as skip, so only the newly filled
		// list can be returned.
		AbsListView ybybs = listOf(guide, 2, news);
		scrollLoads(ybybs, 3);
		// Position 2 is the row that arrived with the second page.
		ybybs.performItemClick(null, 2, 0);
		String news18183 = html(startNext(guide));
		assertTrue(news18183.contains("新武器曝光：新闻正文"));
		assertFalse(news18183.contains("关注18183"));

		click(guide, "模式");
		listOf(guide, 2, news, ybybs).performItemClick(null, 1, 0);
		assertTrue(html(startNext(guide)).contains("合作模式BOSS打法"));
	}

	@Test
	public void guideSearchRefusesEmptyAndListsResults() throws Exception {
		Activity guide = Robolectric.buildActivity(TopicTypeActivity.class).setup().get();
		ArrayList<MyEditText> inputs = find(guide.getWindow().getDecorView(), MyEditText.class, new ArrayList<MyEditText>());
		// The last shown MyEditText in tree order is taken as the guide's search bar.
		MyEditText bar = inputs.get(inputs.size() - 1);
		// Text of only spaces is refused like empty text: a toast, and no activity started from
		// either the activity or the application.
		bar.setText("  ");
		bar.getOkButton().performClick();
		assertEquals("搜索内容不能为空哦", ShadowToast.getTextOfLatestToast());
		assertNull(nextIntent(guide));

		bar.setText("狙击");
		bar.getOkButton().performClick();
		Activity results = startNext(guide);
		// The results screen is identified by its class name as a string.
		assertEquals("com.jalletia.topic.website.RWTTopicSearchGridActivity", results.getClass().getName());
		AbsListView list = listOf(results, 2);
		scrollLoads(list, 3);
		// Position 2 again comes from the page loaded by scrolling.
		list.performItemClick(null, 2, 0);
		assertTrue(html(startNext(results)).contains("狙击枪配件选择"));
	}

	@Test
	public void localArticlesFromTheDatabase() throws Exception {
		Activity zt = Robolectric.buildActivity(ZhuanTiTypeActivity.class).setup().get();
		AbsListView tiles = first(zt, AbsListView.class);
		// The last tile opens an article read from the local database rather than the web host.
		tiles.performItemClick(null, tiles.getAdapter().getCount() - 1, 0);
		Activity cdk = startNext(zt);
		String body = html(cdk);
		assertTrue(body.contains("兑换码"));
		// show_html_title is off: the title goes to the title bar, not into the page
		assertFalse(body.contains("<h3"));
		assertEquals("CDK兑换指南", ((MyPageActivity) cdk).getHeaderTitle());

		// Opens the local list directly with the 专题 activity as the context. Its first row opens a
		// pager whose pages are web views.
		LocalTopicNormalListActivity.start(zt, "CDK", "CDK兑换", 2);
		Activity grid = startNext(zt);
		first(grid, AbsListView.class).performItemClick(null, 0, 0);
		final Activity pager = startNext(grid);
		waitFor("local page", new Callable<Boolean>() {
			public Boolean call() {
				ArrayList<MyWebView> pages = find(pager.getWindow().getDecorView(), MyWebView.class, new ArrayList<MyWebView>());
				// The pager fills its pages after setup, so the first MyWebView is polled until
				// its loaded data carries the article text.
				return !pages.isEmpty() && shadowOf(pages.get(0)).getLastLoadDataWithBaseURL().data.contains("兑换码");
			}
		});
	}

	@Test
	public void giftSearchPagesAndOpensGift() throws Exception {
		// The gift list reads its search text from the "url" extra.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BDGiftListActivity.class).putExtra("url", "全民突击");
		Activity gifts = Robolectric.buildActivity(BDGiftListActivity.class, intent).setup().get();
		AbsListView grid = listOf(gifts, 2);
		scrollLoads(grid, 3);
		grid.performItemClick(null, 0, 0);
		Intent page = nextIntent(gifts);
		assertEquals("com.jalletia.util.MyWebViewActivity", page.getComponent().getClassName());
		// A gift row opens the generic web view screen with the gift's detail address.
		assertEquals("http://iwan.baidu.com/gift/detail/501", page.getStringExtra("url"));

		// a search the site has no page for shows the empty state
		intent.putExtra("url", "没有的礼包");
		Activity none = Robolectric.buildActivity(BDGiftListActivity.class, intent).setup().get();
		// The empty-state view is looked up once and then polled until the list's load makes it
		// visible.
		final View noData = none.findViewById(com.jalletia.util.R.id.no_data);
		waitFor("empty state", new Callable<Boolean>() {
			public Boolean call() {
				return noData.getVisibility() == View.VISIBLE;
			}
		});
	}

	@Test
	public void mofangSearchByIntent() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MFSearchTopicListActivity.class)
				.putExtra("url", "http://www.mofang.com/tag/" + StringUtils.urlEncode("全民突击　机枪") + "-news");
		Activity list = Robolectric.buildActivity(MFSearchTopicListActivity.class, intent).setup().get();
		listOf(list, 1).performItemClick(null, 0, 0);
		String body = html(startNext(list));
		assertTrue(body.contains("机枪正文"));
		// The article body is checked both for its text and for the absence of the site's 礼包福利群
		// block.
		assertFalse(body.contains("礼包福利群"));
	}

	@Test
	public void appStorePages() throws Exception {
		AppDetailLink.Data link = new AppDetailLink.Data();
		link.url = "http://shouji.baidu.com/software/601.html";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailInfoActivity.class).putExtra("activity_data", link);
		final Activity detail = Robolectric.buildActivity(AppDetailInfoActivity.class, intent).setup().get();
		// Title, version, description and screenshots are all looked up under the parent of the
		// main info view.
		final View info = (View) first(detail, AppMainInfoView.class).getParent();
		waitFor("detail", new Callable<Boolean>() {
			public Boolean call() {
				return "全民突击".equals(((TextView) info.findViewById(com.jalletia.util.R.id.title)).getText().toString());
			}
		});
		assertEquals(View.VISIBLE, first(detail, AppMainInfoView.class).findViewById(com.jalletia.util.R.id.download).getVisibility());
		String version = ((TextView) info.findViewById(com.jalletia.util.R.id.version_info)).getText().toString();
		// The version text is the failure message, so a mismatch shows what the page actually
		// printed.
		assertTrue(version, version.contains("120MB") && version.contains("1.2.0") && version.contains("2015-01-20"));
		assertTrue(((TextView) info.findViewById(com.jalletia.util.R.id.info)).getText().toString().contains("支持多人对战"));
		final ViewGroup shots = (ViewGroup) info.findViewById(com.jalletia.util.R.id.screen_shot_img_container);
		assertEquals(2, shots.getChildCount());
		// the screenshot's own 4x4 picture replaces the placeholder
		waitFor("screenshot", new Callable<Boolean>() {
			public Boolean call() {
				// The first screenshot's background is polled until it is a bitmap 4 pixels wide,
				// the size of the picture on the host.
				return ((BitmapDrawable) shots.getChildAt(0).getBackground()).getBitmap().getWidth() == 4;
			}
		});

		// One request per store. The rows are expected in the order the addUrl calls list them.
		AppDownloadList.DownloadRequest request = new AppDownloadList.DownloadRequest("全民突击")
				.addUrl(AppDownloadList.AppDownloadData.SourceType.BAIDU, link.url)
				.addUrl(AppDownloadList.AppDownloadData.SourceType.YINGYONGBAO, "http://sj.qq.com/myapp/detail/602.html")
				.addUrl(AppDownloadList.AppDownloadData.SourceType.QH360, "http://zhushou.360.cn/detail/603.html")
				.addUrl(AppDownloadList.AppDownloadData.SourceType.XIAOMI, "http://app.mi.com/details/604.html");
		intent = new Intent(RuntimeEnvironment.getApplication(), AppDownloadListActivity.class).putExtra("activity_data", request);
		Activity downloads = Robolectric.buildActivity(AppDownloadListActivity.class, intent).setup().get();
		AbsListView rows = listOf(downloads, 4);
		String[] expect = { "百度版本 120MB", "应用宝版本 121MB", "360版本 大小：122MB", "小米版本 123MB" };
		for (int i = 0; i < 4; i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			String text = ((TextView) row.findViewById(com.jalletia.util.R.id.title)).getText() + " "
					+ ((TextView) row.findViewById(com.jalletia.util.R.id.version_info)).getText().toString().split("\n")[0];
			assertEquals(expect[i], text);
		}
	}
}
