/*
 * Drives the chat board and a detail page's comment bar under Robolectric, starting from the app's
 * real launch. Helpers start the welcome screen and then Main, find views by their leading text,
 * type and send through a chat view, and read rows from its list. After each click the main looper
 * is idled so posted work has run before the assertions.
 */
package com.jalletia.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalletia.activity.ShadowSdkSandboxActivityAuthority;
import com.jalletia.qmtj.MainActivity;
import com.jalletia.qmtj.WelcomeActivity;
import com.jalletia.qmtj.weapon.WeaponAboutActivity;
import com.jalletia.umeng.CommentClient;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The 说说 board and the comment bar of a detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSdkSandboxActivityAuthority.class)
public class ChatTest {
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The search is depth-first and the first match wins. A TextView matches when its text starts
	 * with the given text, so a label that goes on past the given text is still found. Returns
	 * null when nothing matches.
	 */
	static View find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	/** The app from its start. */
	static MainActivity main() {
		// setup runs create, start and resume. Main is built from the intent the welcome screen
		// started, so that intent must exist once the looper is idle.
		WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		idle();
		MainActivity m = Robolectric.buildActivity(MainActivity.class, shadowOf(w).getNextStartedActivity()).setup().get();
		idle();
		return m;
	}

	static void send(ChatInfoView view, String text) {
		view.editText.setText(text);
		// Clicks the first view whose text begins with 发送, then idles so the post has finished.
		find(view, "发送").performClick();
		idle();
	}

	static CommentItem row(ChatInfoView view, int i) {
		// Row 0 is the newest post, as the ordering asserts below show.
		return (CommentItem) view.commentList.listView.getItem(i);
	}

	@Test
	public void chatBoardPostsPagesAndQuotes() {
		MainActivity main = main();
		find(main.getWindow().getDecorView(), "说说").performClick();
		idle();
		// The board is a tab activity hosted in Main's local activity manager, not a separately
		// started screen.
		ChatActivity a = (ChatActivity) main.getLocalActivityManager().getCurrentActivity();
		ChatInfoView view = a.chatView;
		// Whitespace-only text is refused with a toast.
		send(view, "  ");
		assertEquals("发言不能为空", ShadowToast.getTextOfLatestToast());
		// Posts 第1条 to 第12条, so the newest, 第12条, becomes row 0 and 第1条 ends up at index 11.
		for (int i = 1; i <= 12; i++) {
			send(view, "第" + i + "条");
		}
		// signed in on the way: posts carry the local account
		assertTrue(row(view, 0).getName().startsWith("SINA用户"));
		assertEquals("第12条", row(view, 0).getContent());
		assertEquals(12, view.getTotalCount());
		// Loads further pages until hasMore clears. The final load reports that there is no more
		// data with the toast checked below.
		while (view.commentList.hasMore) {
			view.commentList.onLoad();
			idle();
		}
		assertEquals(12, view.getComments().size());
		assertEquals("第1条", view.getComments().get(11).getContent());
		assertEquals("木有数据了，速度火钳刘明啊！", ShadowToast.getTextOfLatestToast());

		// Row 1 holds 第11条, and its view is built fresh, with no recycled view.
		View item = view.commentList.listView.getItemView(1, null, LayoutInflater.from(a));
		// the text in the content view, the time in the time view
		assertEquals("第11条", ((TextView) item.findViewById(R.id.txt_content)).getText().toString());
		assertTrue(((TextView) item.findViewById(R.id.txt_time)).getText().toString().startsWith(row(view, 1).getTime()));
		// The reply button on row 1 puts its author's name in the input hint. The next post's
		// plain content is only the typed reply, while its HTML content quotes the row it answers.
		item.findViewById(R.id.btn_reply).performClick();
		assertEquals("回复 " + row(view, 1).getName(), view.editText.getHint().toString());
		send(view, "同意");
		assertEquals("同意", row(view, 0).getContent());
		assertTrue(row(view, 0).getHtmlContent().contains("第11条"));
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void commentBarShowsCountAndLatestAndUpdatesOnReturn() {
		main();
		// The comment key is the prefix plus the weapon name; the assert on the opened intent
		// shows the page uses this same key.
		String key = "weapon_狙击枪乙";
		CommentClient client = new CommentClient(UiUtils.getContext(), key);
		// Two comments are posted through the client before the page exists, so the bar's first
		// load already sees them. The callback is ignored.
		for (String s : new String[] { "一", "二" }) {
			client.postComment(CommentItem.toUMComment(s, null), ok -> { });
		}
		WeaponAboutActivity page = Robolectric.buildActivity(WeaponAboutActivity.class,
				new Intent().putExtras(WeaponAboutActivity.createArguments("狙击枪乙"))).setup().get();
		idle();
		View bar = page.getWindow().getDecorView();
		// The bar shows the comment count and the latest comment's text.
		assertEquals(View.VISIBLE, find(bar, "评论（2条）").getVisibility());
		// Clicking the latest comment starts the comment screen, carrying the same key.
		find(bar, "二").performClick();
		Intent open = shadowOf(page).getNextStartedActivity();
		assertEquals(key, open.getStringExtra(UiUtils.getString(R.string.chat_key)));
		ActivityController<CommentActivity> c = Robolectric.buildActivity(CommentActivity.class, open).setup();
		idle();
		send(c.get().chatView, "三");
		// Only the comment screen is torn down. The detail page is neither resumed nor rebuilt,
		// yet its bar then shows the new count and the new comment.
		c.pause().stop().destroy();
		assertTrue(find(bar, "评论（3条）") != null);
		assertTrue(find(bar, "三") != null);
	}
}
