/*
 * Checks the like button, the feedback conversation and the account screen under Robolectric
 * without the web host. After each click, idle runs the work queued on the main looper so
 * callbacks have updated the views before the assertions. The welcome screen is set up first in
 * the like test, as in the other suites.
 */
package com.jalletia.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.jalletia.qmtj.WelcomeActivity;
import com.jalletia.qmtj.weapon.WeaponAboutActivity;
import com.jalletia.util.R;
import com.umeng.socialize.utils.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Like button, feedback conversation, platform accounts. */
@RunWith(RobolectricTestRunner.class)
public class UmengTest {
	static void idle() {
		// Runs only work that is already due; the looper clock is not advanced.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static UMLikeView like(View v) {
		// Children are searched before the view itself, depth first. The first like view found in
		// the subtree is returned, or null when there is none.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			UMLikeView f = like(((ViewGroup) v).getChildAt(i));
			if (f != null) {
				return f;
			}
		}
		return v instanceof UMLikeView ? (UMLikeView) v : null;
	}

	@Test
	public void likeOnCommentBarTogglesCount() {
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		WeaponAboutActivity page = Robolectric.buildActivity(WeaponAboutActivity.class,
				new Intent().putExtras(WeaponAboutActivity.createArguments("狙击枪乙"))).setup().get();
		idle();
		UMLikeView like = like(page.getWindow().getDecorView());
		// The count text starts at "0" for a page never liked. One click raises it to "1" and a
		// second click brings it back.
		assertEquals("0", like.getText());
		like.performClick();
		idle();
		assertEquals("1", like.getText());
		assertTrue(like.isLiked(like.getSocialService().f()));
		like.performClick();
		idle();
		assertEquals("0", like.getText());
	}

	static UMFBDialogActivity feedback() {
		// Each call builds a new dialog activity. Reading the list from a second instance shows
		// the sent message was kept beyond the first one.
		UMFBDialogActivity a = Robolectric.buildActivity(UMFBDialogActivity.class,
				new Intent().putExtras(UMFBDialogActivity.createArguments("意见反馈"))).setup().get();
		idle();
		return a;
	}

	@Test
	public void feedbackSendsAndListsAMessage() {
		UMFBDialogActivity a = feedback();
		((EditText) a.findViewById(R.id.fb_send_content)).setText("闪退了");
		a.findViewById(R.id.fb_send_btn).performClick();
		idle();
		ListView list = (ListView) feedback().findViewById(R.id.fb_reply_list);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("闪退了", ((com.umeng.fb.a.i) list.getAdapter().getItem(0)).g);
	}

	@Test
	public void accountScreenSignsInSwitchesAndSignsOut() {
		UMUserPlatformActivity a = Robolectric.buildActivity(UMUserPlatformActivity.class).setup().get();
		idle();
		// Row 0 is used as the sina account and row 1 as the qq account.
		UMUserPlatformActivity.PlatformItemView sina = a.rows.get(0), qq = a.rows.get(1);
		sina.loginButton.performClick();
		idle();
		assertTrue(j.c(a));
		qq.loginButton.performClick();
		idle();
		assertTrue(a.userView.nameText.getText().toString().startsWith("QQ用户"));
		// Switching back to an account already signed in toasts the switch and updates the user
		// name shown.
		sina.switchButton.performClick();
		idle();
		assertEquals("切换到新浪微博帐号", ShadowToast.getTextOfLatestToast());
		assertTrue(a.userView.nameText.getText().toString().startsWith("SINA用户"));
		// Signing out clears the name to 未登录 and shows that row's login button again.
		sina.logoutButton.performClick();
		idle();
		assertFalse(j.c(a));
		assertEquals("未登录", a.userView.nameText.getText().toString());
		assertEquals(View.VISIBLE, sina.loginButton.getVisibility());
	}
}
