/*
 * Walks the app's start: the welcome screen starts MainActivity and finishes, and MainActivity
 * hosts six tab pages as local activities behind a radio-button bar. The helpers reach the current
 * tab through the LocalActivityManager, and the bar as the last child of the TabBarView at the top
 * of the content view. Back is sent as a key down and up pair, and the test checks that only a
 * second press within two seconds exits.
 */
package com.jalletia.qmtj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.jalletia.activity.ShadowSdkSandboxActivityAuthority;
import com.jalletia.activity.TabBarView;
import com.jalletia.chat.ChatActivity;
import com.jalletia.community.MyCommunityMainSubActivity;
import com.jalletia.options.OptionsAboutActivity;
import com.jalletia.util.FlowRadioGroup;
import com.jalletia.util.MyPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSdkSandboxActivityAuthority.class)
public class MainScreenTest {
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Activity currentTab(MainActivity main) {
		return main.getLocalActivityManager().getCurrentActivity();
	}

	/** The button row of the main screen's tab bar. */
	static FlowRadioGroup tabButtons(MainActivity main) {
		// The TabBarView is the first child of android.R.id.content, and its button row is its
		// last child.
		TabBarView tabBar = (TabBarView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		return (FlowRadioGroup) tabBar.getChildAt(tabBar.getChildCount() - 1);
	}

	static void back(Activity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Welcome screen to main screen: six tabs, switching, About from a tab, double-back exit. */
	@Test
	public void startShowsSixTabsAndExitsOnDoubleBack() throws InterruptedException {
		// The welcome screen must start MainActivity and finish itself once its posted work has
		// run.
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		idle();
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		idle();
		FlowRadioGroup bar = tabButtons(main);
		String[] labels = { "图鉴", "专题", "攻略", "视频", "游戏圈", "说说" };
		assertEquals(labels.length, bar.getChildCount());
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], ((RadioButton) bar.getChildAt(i)).getText().toString());
		}
		// The first tab is current when the main screen opens.
		assertTrue(currentTab(main) instanceof WeaponTypeActivity);

		// A tab page has no back button; its settings button opens About.
		MyPage page = (MyPage) currentTab(main).findViewById(R.id.frame_page);
		assertEquals(View.INVISIBLE, page.backButton.getVisibility());
		assertEquals(View.VISIBLE, page.settingsButton.getVisibility());
		page.settingsButton.performClick();
		// The start is recorded on main, which hosts the tab, not on the tab's own activity.
		assertEquals(OptionsAboutActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// Each tab opens its own page.
		Class<?>[] pages = { WeaponTypeActivity.class, ZhuanTiTypeActivity.class, TopicTypeActivity.class,
				VideoTypeActivity.class, MyCommunityMainSubActivity.class, ChatActivity.class };
		// Runs from the last tab down: the first tab is already current, so each click switches
		// away from the current tab, and the loop ends back on the first.
		for (int i = pages.length - 1; i >= 0; i--) {
			bar.getChildAt(i).performClick();
			idle();
			assertEquals(pages[i], currentTab(main).getClass());
			assertTrue(((RadioButton) bar.getChildAt(i)).isChecked());
		}

		back(main);
		assertEquals("再按一次退出软件", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// A second press after more than two seconds only hints again.
		Thread.sleep(2100);
		// Toasts are cleared so the next assertion sees the toast from this press, not the earlier
		// one.
		ShadowToast.reset();
		back(main);
		assertEquals("再按一次退出软件", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// A third press right after the second falls within two seconds of it and finishes the
		// activity.
		back(main);
		assertTrue(main.isFinishing());
	}
}
