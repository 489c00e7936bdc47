/*
 * Exercises the 图鉴 screens on the rows the app ships with: weapon filtering and pages, weapon
 * comparison, partner and role grids, item types, stages and books. Each screen is built directly,
 * and views are found by class or text through pre-order walks of the tree. A tap goes to the view
 * that owns the click listener, and the next screen is built from the intent that tap recorded.
 * idle() advances the main looper 10 ms after each action, so short delayed posts run before the
 * assertions.
 */
package com.jalletia.qmtj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalletia.grid_view.IconTextGridView;
import com.jalletia.qmtj.batman.BatmanViewPagerActivity;
import com.jalletia.qmtj.game_data.WarItemListView;
import com.jalletia.qmtj.skin.SkinTypeActivity;
import com.jalletia.qmtj.skin.SkinViewPagerActivity;
import com.jalletia.qmtj.stage.StageTypeView;
import com.jalletia.qmtj.stage.StageVideoGridView;
import com.jalletia.qmtj.weapon.WeaponAboutActivity;
import com.jalletia.qmtj.weapon.WeaponChoiceContainer;
import com.jalletia.qmtj.weapon.WeaponCompareActivity;
import com.jalletia.qmtj.weapon.WeaponPickerView;
import com.jalletia.qmtj.weapon.WeaponViewPagerActivity;
import com.jalletia.topic.LocalTopicNormalContentActivity;
import com.jalletia.util.BookCharpterListActivity;
import com.jalletia.util.BookListActivity;
import com.jalletia.util.CompareAttrs;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyGridView;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.video.TXVideoActivity;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** The 图鉴 screens on the shipped database rows. */
@RunWith(RobolectricTestRunner.class)
public class TuJianTest {
	/**
	 * Runs before every test, so each screen below is built after the welcome screen has done its
	 * start work.
	 */
	@Before
	public void installDatabase() {
		Robolectric.buildActivity(WelcomeActivity.class).setup();
	}

	static void idle() {
		// chips report their selection 1 ms after it is drawn
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/**
	 * Pre-order collection: a parent before its children, and children by index.
	 */
	static <T extends View> ArrayList<T> find(View v, Class<T> cls, ArrayList<T> out) {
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

	/**
	 * First match of cls in pre-order; at least one must exist, or get(0) throws.
	 */
	static <T extends View> T first(Activity a, Class<T> cls) {
		return find(a.getWindow().getDecorView(), cls, new ArrayList<T>()).get(0);
	}

	static View text(View root, String s) {
		for (TextView tv : find(root, TextView.class, new ArrayList<TextView>())) {
			if (tv.getText().toString().equals(s)) {
				return tv;
			}
		}
		throw new AssertionError("no text " + s);
	}

	/** Taps the view that handles clicks on the text s. */
	static void clickText(View root, String s) {
		View v = text(root, s);
		// Climbs from the text view to the nearest ancestor with a click listener, because the
		// listener may sit on a container rather than the label; such an ancestor must exist.
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		v.performClick();
		idle();
	}

	/**
	 * Matches a substring, unlike text(), which needs the whole text.
	 */
	static boolean shows(View root, String part) {
		for (TextView tv : find(root, TextView.class, new ArrayList<TextView>())) {
			if (tv.getText().toString().contains(part)) {
				return true;
			}
		}
		return false;
	}

	static void clickItem(AdapterView<?> grid, int position) {
		// The child at index position stands in for the item view; it matches the adapter position
		// only while the grid shows its first item at index 0.
		grid.performItemClick(grid.getChildAt(position), position, position);
		idle();
	}

	/** Taps the chip labelled label in the type choice view under root. */
	static void choose(View root, String label) {
		for (TypeChoiceView chips : find(root, TypeChoiceView.class, new ArrayList<TypeChoiceView>())) {
			for (int i = 0; i < chips.getCount(); i++) {
				// Searches every TypeChoiceView under root in pre-order and taps the first chip
				// whose label equals label exactly.
				if (((TypeChoiceView.ChoiceItem) chips.getItemAtPosition(i)).label.equals(label)) {
					clickItem(chips, i);
					return;
				}
			}
		}
		throw new AssertionError("no chip " + label);
	}

	/**
	 * The labels of the grid's current items in order, so a filter result can be compared as one
	 * list string.
	 */
	static ArrayList<String> labels(MyGridView grid) {
		ArrayList<String> out = new ArrayList<String>();
		for (Object item : grid.getItems()) {
			out.add(((ImageText.ImageTextItem) item).label);
		}
		return out;
	}

	/**
	 * Consumes the next intent started from from, checks that it targets cls, and builds cls from
	 * it, so tests call it once per click.
	 */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return a;
	}

	/**
	 * The 图鉴 page is built on its own, not inside MainActivity.
	 */
	static WeaponTypeActivity tuJian() {
		WeaponTypeActivity a = Robolectric.buildActivity(WeaponTypeActivity.class).setup().get();
		idle();
		return a;
	}

	/** Opens the tab titled title of the 图鉴 page. */
	static void tab(Activity a, String title) {
		clickText(a.getWindow().getDecorView(), title);
	}

	@Test
	public void weaponChipsFilterAndPagerOpensTappedWeapon() {
		WeaponTypeActivity a = tuJian();
		WeaponChoiceContainer.WeaponGridView grid = first(a, WeaponChoiceContainer.WeaponGridView.class);
		// All eight weapons show before filtering; chip 机 keeps the two names starting with it,
		// and 全 brings back the full list.
		assertEquals(8, grid.getItems().size());
		choose(a.getWindow().getDecorView(), "机");
		assertEquals("[机关枪甲, 机关枪乙]", labels(grid).toString());
		choose(a.getWindow().getDecorView(), "全");
		// Item 1 of the full list is the weapon whose page shows 火力 960.
		clickItem(grid, 1);
		WeaponViewPagerActivity pager = next(a, WeaponViewPagerActivity.class);
		View page = currentPage(pager);
		assertTrue(shows(page, "火力　　：960"));
		// five stars before the 属性 label
		assertEquals(6, ((ViewGroup) page.findViewById(R.id.attr_title_container)).getChildCount());
		// bound again to a two-star weapon, the layout keeps only its stars
		find(page, WeaponAboutActivity.WeaponInfoLayout.class, new ArrayList<WeaponAboutActivity.WeaponInfoLayout>())
				.get(0).bind(WeaponAboutActivity.WeaponInfo.findByName("霰弹枪甲"));
		// Three children means bind removed the five old stars before adding two, rather than
		// appending.
		assertEquals(3, ((ViewGroup) page.findViewById(R.id.attr_title_container)).getChildCount());
		// turned: the system builds the pages again
		WeaponViewPagerActivity turned = Robolectric.buildActivity(WeaponViewPagerActivity.class, pager.getIntent()).setup().recreate().get();
		idle();
		assertTrue(shows(currentPage(turned), "火力　　：960"));
	}

	/** The view of the page the pager activity shows. */
	static View currentPage(FragmentActivity a) {
		// Finds the page fragment by the tag form android:switcher:<pager id>:<position> that the
		// support FragmentPagerAdapter uses; getView() needs that page to be created already.
		MyPageViewPager pager = first(a, MyPageViewPager.class);
		return a.getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).getView();
	}

	@Test
	public void compareShowsTwelveRows() {
		WeaponTypeActivity tab = tuJian();
		tab(tab, "枪械对比");
		WeaponCompareActivity a = next(tab, WeaponCompareActivity.class);
		WeaponPickerView picker = first(a, WeaponPickerView.class);
		// Each slot opens a dialog with the weapon grid; the first slot takes item 0 of the full
		// list, the second takes item 0 after filtering.
		ImageText[] slots = {picker.getFirstItem(), picker.getSecondItem()};
		for (int i = 0; i < 2; i++) {
			slots[i].performClick();
			View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
			// The dialog is fetched right after the click and idled once before its grid is read.
			idle();
			WeaponChoiceContainer.WeaponGridView grid = find(dialog, WeaponChoiceContainer.WeaponGridView.class,
					new ArrayList<WeaponChoiceContainer.WeaponGridView>()).get(0);
			if (i == 1) {
				// pinyin initials pick the shotguns
				find(dialog, EditText.class, new ArrayList<EditText>()).get(0).setText("xdq");
				// The search runs on the 确定 click, after the text is set.
				clickText(dialog, "确定");
				assertEquals("[霰弹枪甲, 霰弹枪乙]", labels(grid).toString());
			}
			clickItem(grid, 0);
		}
		ArrayList<CompareAttrs.CompareLine> rows = find(picker, CompareAttrs.CompareLine.class,
				new ArrayList<CompareAttrs.CompareLine>());
		// Row 0 shows 狙击枪 for the first slot's weapon and 霰弹枪 for 霰弹枪甲.
		assertEquals(12, rows.size());
		assertEquals("狙击枪", rows.get(0).value1View.getText().toString());
		assertEquals("霰弹枪", rows.get(0).value2View.getText().toString());
	}

	@Test
	public void partnerAndRoleTabsOpenTappedItem() {
		WeaponTypeActivity a = tuJian();
		tab(a, "佣兵");
		MyGridView batmen = first(a, BatmanTypeActivity.BatmanGridView.class);
		assertEquals("[佣兵甲, 佣兵乙, 佣兵丙]", labels(batmen).toString());
		// Index 2 is 佣兵丙, whose page shows 总战力 13500.
		clickItem(batmen, 2);
		assertTrue(shows(currentPage(next(a, BatmanViewPagerActivity.class)), "总战力　：13500"));
		// a list in another order, with a name that has no row, still opens the tapped partner
		ArrayList<String> names = new ArrayList<String>(java.util.Arrays.asList("佣兵丙", "无此佣兵", "佣兵甲"));
		// Position 0 of this list is 佣兵丙 again, so the same page must come up, although 无此佣兵 has
		// no row and the order differs from the grid.
		BatmanViewPagerActivity.launch(a, BatmanViewPagerActivity.class, new MyViewPagerActivity.PageData(names, 0));
		assertTrue(shows(currentPage(next(a, BatmanViewPagerActivity.class)), "总战力　：13500"));
		tab(a, "角色");
		MyGridView skins = first(a, SkinTypeActivity.SkinTypeGridView.class);
		assertEquals(3, skins.getItems().size());
		clickItem(skins, 1);
		// Item 1 of the role grid opens the page naming 示例角色乙.
		assertTrue(shows(currentPage(next(a, SkinViewPagerActivity.class)), "示例角色乙"));
	}

	@Test
	public void itemTabListsGoodsByType() {
		WeaponTypeActivity a = tuJian();
		tab(a, "物品材料");
		WarItemListView list = first(a, WarItemListView.class);
		text(list, "急救包");
		// The type chips sit outside the list, so the search starts from the list's root view.
		choose(list.getRootView(), "枪械升级");
		assertEquals(2, list.getCount());
		// 改装套件 must be one of the two goods under 枪械升级.
		text(list, "改装套件");
	}

	@Test
	public void stageScreenListsVideosAndChapters() {
		StageActivity a = Robolectric.buildActivity(StageActivity.class).setup().get();
		idle();
		StageVideoGridView videos = first(a, StageVideoGridView.class);
		assertEquals(3, videos.getItems().size());
		// Tapping a stage video starts TXVideoActivity.
		clickText(videos, "2-1 港口 三星");
		Intent play = shadowOf(a).getNextStartedActivity();
		assertEquals(TXVideoActivity.class.getName(), play.getComponent().getClassName());
		tab(a, "通关攻略");
		StageTypeView.StageList stages = first(a, StageTypeView.StageList.class);
		// Before a chapter chip is chosen the stage list holds one entry; 第1章 shows two.
		assertEquals(1, stages.getCount());
		choose(a.getWindow().getDecorView(), "第1章");
		assertEquals(2, stages.getCount());
	}

	@Test
	public void bookListOpensChapterText() {
		BookListActivity a = Robolectric.buildActivity(BookListActivity.class).setup().get();
		idle();
		text(a.getWindow().getDecorView(), "新手手册");
		clickText(a.getWindow().getDecorView(), "战术笔记");
		BookCharpterListActivity chapters = next(a, BookCharpterListActivity.class);
		IconTextGridView grid = first(chapters, IconTextGridView.class);
		assertEquals(1, grid.getItems().size());
		clickText(grid, "第一节 掩体");
		WebView text = first(next(chapters, LocalTopicNormalContentActivity.class), WebView.class);
		// The chapter text reaches the WebView later; up to 100 idles of 10 ms, one second of
		// looper time, wait for loadDataWithBaseURL to be recorded.
		for (int i = 0; i < 100 && shadowOf(text).getLastLoadDataWithBaseURL() == null; i++) {
			idle();
		}
		assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("掩体后换弹更安全"));
	}
}
