/*
 * Drives the partner-finding screens under Robolectric: the forum tab of the main screen, the
 * server picker, the profile form and the copy button on a listed profile. Each test builds the
 * next activity from the intent the last click recorded as started, so the click must come before
 * the intent is read and the activity built. The helpers share one approach: a pre-order walk of
 * the view tree finds views by class or exact text, and idle() runs posted and shortly delayed
 * main-looper work before each assertion.
 */
package com.jalletia.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalletia.activity.ShadowSdkSandboxActivityAuthority;
import com.jalletia.qmtj.MainActivity;
import com.jalletia.qmtj.WelcomeActivity;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** 找战友: server picker, profiles per server, required game ID, copy. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSdkSandboxActivityAuthority.class)
public class SeekPartnerTest {
	/**
	 * Advances the main looper clock by 600 ms, running every task due within that window, not
	 * only those due now.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	/**
	 * Collects every view of type cls under v, v included, in pre-order: a parent before its
	 * children, and children by index; the caller's list is filled and returned.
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

	static View text(Activity a, String s) {
		// Returns the first TextView in that order whose whole text equals s, so if two views show
		// the same text, the one earlier in the tree wins.
		for (TextView tv : find(a.getWindow().getDecorView(), TextView.class, new ArrayList<TextView>())) {
			if (tv.getText().toString().equals(s)) {
				return tv;
			}
		}
		// Failing as an assertion makes a missing label read as a test failure rather than an
		// error.
		throw new AssertionError("no text " + s);
	}

	/** Picks big server index big, zone index small in the open picker. */
	static void pick(SeekPartnerListActivity list, int big, int small) {
		// The picker popup must already be open; performItemClick gets a null view and small as
		// both position and id, so the grid's item listener must not depend on the clicked view.
		ServerSelectView picker = (ServerSelectView) list.serverPopup.getContentView();
		picker.bigList.getChildAt(big).performClick();
		picker.grid.performItemClick(null, small, small);
		idle();
	}

	/**
	 * All EditLine views of the activity in pre-order, so index 0 is the first field of the form.
	 */
	static ArrayList<EditLine> lines(Activity a) {
		return find(a.getWindow().getDecorView(), EditLine.class, new ArrayList<EditLine>());
	}

	/**
	 * Walks one full path: open the list from the forum tab, choose zone index 2 of the QQ group,
	 * create a profile, copy its game ID, and switch servers to show that profiles are kept per
	 * server.
	 */
	@Test
	public void partnerProfilesByServer() {
		// The welcome screen is built first and its started intent ignored; MainActivity is then
		// built on its own, without an intent.
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		text(main, "游戏圈").performClick();
		idle();
		// The forum tab is a local activity inside MainActivity, so the start is read from the
		// application's shadow rather than from main's.
		text(main.getLocalActivityManager().getCurrentActivity(), "找战友").performClick();
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		SeekPartnerListActivity list = Robolectric.buildActivity(SeekPartnerListActivity.class, open).setup().get();
		idle();

		// First open: the picker offers the 微信 and QQ groups.
		ServerSelectView picker = (ServerSelectView) list.serverPopup.getContentView();
		assertEquals("微信", ((TextView) picker.bigList.getChildAt(0)).getText().toString());
		assertEquals("QQ", ((TextView) picker.bigList.getChildAt(1)).getText().toString());
		pick(list, 1, 2);
		// Choosing a zone sets serverPopup to null, which is how the test knows the picker closed
		// on a choice.
		assertNull(list.serverPopup);
		assertTrue(list.getHeaderTitle().endsWith("：QQ3区-喋血任务"));
		// A zone that has never been used holds no profiles.
		assertEquals(0, list.loader.partnerListView.getCount());

		// Create: an empty game ID is refused, a complete profile comes back to the list.
		list.loader.partnerListView.addButton.performClick();
		idle();
		// The form is started for a result, so its intent comes from the for-result record; it is
		// kept to match the result passed back below.
		Intent create = shadowOf(list).getNextStartedActivityForResult().intent;
		SeekPartnerCreateActivity form = Robolectric.buildActivity(SeekPartnerCreateActivity.class, create).setup().get();
		ArrayList<EditLine> fields = lines(form);
		assertEquals("游戏ID", fields.get(0).getTitle());
		// Only the second field is filled, which leaves the required game ID empty.
		fields.get(1).setValue("老王");
		((View) text(form, "发布").getParent()).performClick();
		idle();
		// The publish listener sits on the parent of the 发布 label; the refusal is a toast, and the
		// form stays open rather than finishing.
		assertEquals("游戏ID未填写", ShadowToast.getTextOfLatestToast());
		assertEquals(false, form.isFinishing());
		fields.get(0).setValue("12345");
		((View) text(form, "发布").getParent()).performClick();
		idle();
		// Robolectric does not route the result back by itself, so receiveResult hands the form's
		// result intent to the list under the original request intent.
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		shadowOf(list).receiveResult(create, Activity.RESULT_OK, shadowOf(form).getResultIntent());
		idle();
		assertEquals(1, list.loader.partnerListView.getCount());
		// The new row's item holds the profile as JSON keyed by field title, so 游戏ID maps to the
		// typed 12345.
		assertEquals("12345", ((UMCmtListLoadder.CommentItem) list.loader.partnerListView.getItem(0)).getJson().optString("游戏ID"));

		// The row shows it; its copy button puts the game ID on the clipboard.
		EditLine idLine = null;
		// The loop keeps the last EditLine titled 游戏ID in pre-order among the list's rows.
		for (EditLine l : lines(list)) {
			if (l.getTitle().equals("游戏ID")) {
				idLine = l;
			}
		}
		assertNotNull(idLine);
		assertEquals("12345", idLine.getValue());
		// The copied value is read back from the application's ClipboardManager as the first item
		// of the primary clip.
		idLine.copyButton.performClick();
		ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("12345", cm.getPrimaryClip().getItemAt(0).getText().toString());

		// Another server has its own (empty) list; the first one still holds the profile.
		list.serverButton.performClick();
		// Zone 0 of group 0 is a different server, so its list starts empty.
		pick(list, 0, 0);
		assertEquals(0, list.loader.partnerListView.getCount());
		list.serverButton.performClick();
		// Returning to zone index 2 of QQ shows the saved profile again, count 1.
		pick(list, 1, 2);
		assertEquals(1, list.loader.partnerListView.getCount());
	}

	/**
	 * The online config JSON is written to the files dir before the welcome screen starts; tip_msg
	 * is expected on the message board and server_list to define the picker groups.
	 */
	@Test
	public void onlineParametersShowTheMessageBoardAndServers() throws Exception {
		java.nio.file.Files.write(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "umeng_online_config.json").toPath(),
				"{\"tip_msg\":\"今晚八点开黑\",\"server_list\":\"电信[一区,二区];网通[三区]\"}".getBytes("UTF-8"));
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		text(main, "游戏圈").performClick();
		idle();
		Activity forum = main.getLocalActivityManager().getCurrentActivity();
		// text() fails the test unless both the board title and the tip from the file are shown.
		text(forum, "消息板");
		text(forum, "今晚八点开黑");
		text(forum, "找战友").performClick();
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		SeekPartnerListActivity list = Robolectric.buildActivity(SeekPartnerListActivity.class, open).setup().get();
		idle();
		ServerSelectView picker = (ServerSelectView) list.serverPopup.getContentView();
		// The string 电信[一区,二区];网通[三区] gives two groups split on ';', each with its zones in
		// brackets, so the second group 网通 holds the single zone 三区.
		assertEquals(2, picker.bigList.getChildCount());
		assertEquals("网通", ((TextView) picker.bigList.getChildAt(1)).getText().toString());
		pick(list, 1, 0);
		assertTrue(list.getHeaderTitle().endsWith("：三区"));
	}

	/**
	 * Builds the list from LaunchArgs instead of the forum, with one form line and the servers
	 * A[a1,a2];B[b1].
	 */
	@Test
	public void savedServerSkipsPickerAndClosingPickerUnchosenLeaves() {
		SeekPartnerListActivity.LaunchArgs args = new SeekPartnerListActivity.LaunchArgs("seek_partner");
		args.form.addLine("游戏ID", true);
		args.serverList = SeekPartnerListActivity.parseServers("A[a1,a2];B[b1]");
		Intent open = new Intent(RuntimeEnvironment.getApplication(), SeekPartnerListActivity.class)
				.putExtras(SeekPartnerListActivity.createArgs("找战友", args));
		SeekPartnerListActivity first = Robolectric.buildActivity(SeekPartnerListActivity.class, open).setup().get();
		idle();
		// With no server saved, dismissing the picker without a choice finishes the activity.
		first.serverPopup.dismiss();
		assertTrue(first.isFinishing());

		// Saving group B and zone b1 under the activity's preference keys before the next launch
		// makes it open straight on that server.
		PrefUtil.putString(SeekPartnerListActivity.BIG_SERVER_NAME_KEY, "B");
		PrefUtil.putString(SeekPartnerListActivity.SMALL_SERVER_NAME_KEY, "b1");
		SeekPartnerListActivity second = Robolectric.buildActivity(SeekPartnerListActivity.class, open).setup().get();
		idle();
		assertNull(second.serverPopup);
		assertTrue(second.getHeaderTitle().endsWith("：b1"));
		// An unclosed bracket makes parseServers return null rather than a partial list.
		assertNull(SeekPartnerListActivity.parseServers("A[a1;B"));
	}
}
