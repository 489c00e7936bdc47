/*
 * Runs the game forum end to end on the community SDK, starting from the app's launch. It covers
 * posting through the editor; the feed list with paging, pull-to-refresh and search; the detail
 * page's comments, replies, likes and favourites; and the user center with album, follows, profile
 * and sign-in. Each screen is built with Robolectric from the intent the previous screen started,
 * and results are passed back by hand. restart drops the SDK instance so later checks read back
 * what was stored.
 */
package com.jalletia.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalletia.activity.ShadowSdkSandboxActivityAuthority;
import com.jalletia.qmtj.MainActivity;
import com.jalletia.qmtj.WelcomeActivity;
import com.jalletia.community.MyCommunityFeedListLoader.FeedFindType;
import com.jalletia.umeng.UMUserPlatformActivity;
import com.jalletia.util.R;
import com.jalletia.util.UiUtils;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.ui.activities.PickImagesActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The 游戏圈 forum: posting, the feed list, detail, user center, on the local community SDK. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSdkSandboxActivityAuthority.class)
public class CommunityTest {
	/**
	 * Runs everything queued on the main looper; it is called after each click so callbacks have
	 * happened before the assertions.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void until(BooleanSupplier done) throws Exception {
		// Waits for work done off the main thread: up to 500 rounds of a 10 ms sleep plus an idle,
		// about 5 seconds in all. It ends early once done holds.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		// A timeout fails the test rather than returning quietly.
		assertTrue(done.getAsBoolean());
	}

	/** The first view under v showing text (or holding it, for a text field). */
	static View find(View v, String text) {
		// Matches on whole-text equality, searching depth-first in child order. The first match
		// wins, and the result is null when nothing matches.
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The app from its start, on its 游戏圈 tab. */
	static MyCommunityMainSubActivity openForum() {
		// The welcome screen launches Main, which is built from that started intent. The 游戏圈 tab
		// is then clicked, and its hosted activity is taken from the local activity manager.
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		idle();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
		idle();
		find(main.getWindow().getDecorView(), "游戏圈").performClick();
		idle();
		return (MyCommunityMainSubActivity) main.getLocalActivityManager().getCurrentActivity();
	}

	/** The next screen a tab or page started, for a result or not. */
	static Intent started(Activity from) {
		// A tab's activity starts screens through its parent, so the parent's shadow is checked
		// first. A standalone activity has no parent and its own shadow is used. Each call takes
		// the intent it returns off the queue.
		Activity a = from.getParent() != null ? from.getParent() : from;
		Intent next = shadowOf(a).getNextStartedActivity();
		return next != null ? next : shadowOf(from).getNextStartedActivity();
	}

	/** The edit button (signing in on the way) opens the editor. */
	static MyCommunityFeedEditActivity openEditor(MyCommunityActivity forum) {
		// The click goes through the forum's own listener, which signs in on the way if needed.
		// The started intent then builds the editor.
		new MyCommunityClickListener(forum).onClick(forum.feedListLoader);
		idle();
		return Robolectric.buildActivity(MyCommunityFeedEditActivity.class, started(forum)).setup().get();
	}

	static void post(MyCommunityActivity forum, String title, String content, String... images) throws Exception {
		MyCommunityFeedEditActivity editor = openEditor(forum);
		// Each image is a small file in the editor's cache whose bytes are its own name. The paths
		// are handed to the editor as if the image picker had returned them.
		if (images.length > 0) {
			ArrayList<String> paths = new ArrayList<String>();
			for (String name : images) {
				File file = new File(editor.getCacheDir(), name);
				FileOutputStream out = new FileOutputStream(file);
				out.write(name.getBytes());
				out.close();
				paths.add(file.getPath());
			}
			editor.onActivityResult(Constants.PICK_IMAGE_REQ_CODE, Activity.RESULT_OK,
					new Intent().putStringArrayListExtra(PickImagesActivity.EXTRA_SELECTED, paths));
		}
		// Title and content must pass the editor's checks; the first test shows an empty title and
		// four-character content both refused. If they fail, the editor never finishes and until
		// fails.
		editor.editView.titleInput.setText(title);
		editor.editView.contentInput.setText(content);
		editor.editView.post();
		// Posting completes off the main thread, and the editor finishing marks it as done.
		until(editor::isFinishing);
		// The editor's result is forwarded to the forum by hand with the edit request code, which
		// is what the following asserts rely on to see the new post listed.
		forum.onActivityResult(MyCommunityActivity.EDIT_REQUEST_CODE, shadowOf(editor).getResultCode(), null);
		idle();
	}

	static ArrayList<FeedItem> feeds(MyCommunityActivity forum) {
		// The feed list's backing list, newest first.
		return forum.feedListLoader.feedList.feeds;
	}

	/** Drops the SDK instance, as a new start of the app does; its store is read again. */
	static void restart() throws Exception {
		// Clearing the static field makes the next use create a new SDK instance, which reads its
		// stored data, including the sign-in, again.
		java.lang.reflect.Field sdk = CommunityFactory.class.getDeclaredField("sdk");
		sdk.setAccessible(true);
		sdk.set(null, null);
	}

	@Test
	public void topicListPostsNewestFirstSearchesAndLasts() throws Exception {
		MyCommunityMainSubActivity forum = openForum();
		// A fresh test has its own files, so the forum starts empty.
		assertEquals(0, feeds(forum).size());

		// Two rejected posts: first no title, then four-character content. Each shows its toast,
		// and the editor stays open.
		MyCommunityFeedEditActivity editor = openEditor(forum);
		editor.editView.contentInput.setText("足够长的内容");
		editor.editView.post();
		assertEquals("标题不能为空...", ShadowToast.getTextOfLatestToast());
		editor.editView.titleInput.setText("标题");
		editor.editView.contentInput.setText("四个字啊");
		editor.editView.post();
		assertEquals("内容不能太短...", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());

		// Each post lands at the top of the list, and customField carries its title.
		post(forum, "第一帖", "第一条帖子的内容");
		post(forum, "第二帖", "第二条帖子的内容");
		assertEquals(2, feeds(forum).size());
		assertEquals("第二帖", feeds(forum).get(0).customField);
		assertEquals("第一帖", feeds(forum).get(1).customField);

		// The search text matches only the first post's content, and the ok button replaces the
		// list with the matching feeds.
		forum.searchInputer.getEditText().setText("第一条");
		forum.searchInputer.findViewById(R.id.edit_ok).performClick();
		idle();
		assertEquals(1, feeds(forum).size());
		assertEquals("第一帖", feeds(forum).get(0).customField);

		// The SDK calls onStart before the request runs: only the topic's id is reported.
		final ArrayList<Object> got = new ArrayList<Object>();
		// got collects whatever the callback receives, with an error recorded as the string error,
		// so its size shows how many reports arrived. Exactly one report arrives, and it equals
		// the forum's searchKeyword.
		TopicIdFetchListener topics = new TopicIdFetchListener(new CommunityHelper.ResultCallback() {
			public void onError() {
				got.add("error");
			}

			public void onResult(Object id) {
				got.add(id);
			}
		}, forum, "#qmtj#");
		topics.onStart();
		forum.communitySDK.fetchTopics(topics);
		idle();
		assertEquals(1, got.size());
		assertEquals(forum.searchKeyword, got.get(0));
		// A listener without a callback must not fail on onStart.
		new TopicIdFetchListener(null, forum, "#qmtj#").onStart();

		// After the SDK is dropped, a new forum still lists both posts newest first and is still
		// signed in, all read back from storage.
		restart();
		MyCommunityMainSubActivity again = openForum();
		assertEquals(2, feeds(again).size());
		assertEquals("第二帖", feeds(again).get(0).customField);
		assertTrue(again.communitySDK.isLogined(again));
	}

	@Test
	public void onlyAnAdminGetsTheDeleteButton() throws Exception {
		MyCommunityMainSubActivity forum = openForum();
		// On a plain user's own post row, the delete button is hidden.
		post(forum, "帖子", "要被删除的帖子");
		View row = forum.feedListLoader.feedList.getItemView(0, null, LayoutInflater.from(forum));
		assertEquals(View.GONE, row.findViewById(R.id.delete_btn).getVisibility());

		// The permission is changed on the signed-in user held by the SDK config. A new forum
		// instance then builds rows that show the button.
		com.umeng.comm.core.beans.CommConfig.getConfig().loginedUser.permisson = CommUser.Permisson.ADMIN;
		MyCommunityMainSubActivity admin = openForum();
		View adminRow = admin.feedListLoader.feedList.getItemView(0, null, LayoutInflater.from(admin));
		adminRow.findViewById(R.id.delete_btn).performClick();
		// Deletion finishes off the main thread, so the test waits for the list to empty.
		until(() -> feeds(admin).isEmpty());
	}

	@Test
	public void topicListPagesOnScrollAndRefreshesOnPull() throws Exception {
		MyCommunityMainSubActivity forum = openForum();
		// Eleven posts. The first page holds ten, leaving one for the next page.
		for (int i = 1; i <= 11; i++) {
			post(forum, "帖" + i, "第" + i + "条帖子");
		}
		assertEquals(10, feeds(forum).size());
		// The scrolling list sits inside the feed list view, and findType digs it out.
		android.widget.ListView list = (android.widget.ListView) findType(forum.feedListLoader.feedList, android.widget.ListView.class);
		// Selecting the last row scrolls to the bottom, which loads the next page. The list then
		// holds 11, with the oldest, 帖1, at index 10.
		list.setSelection(list.getCount() - 1);
		idle();
		assertEquals(11, feeds(forum).size());
		assertEquals("帖1", feeds(forum).get(10).customField);

		// A finger pulls the list down from its top (the list's own scroll first brings it there).
		list.setSelection(0);
		// 100 ms of looper time lets the list finish scrolling to its top before the touches
		// start.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		for (int pull = 0; pull < 2; pull++) {
			// Each pull is one gesture: DOWN at y 100, MOVE every 40 px, and UP at y 1500. (1500 -
			// 100) / 40 is 35, so y lands exactly on 1500; a step that skipped 1500 would never
			// send UP. Two pulls are sent.
			for (int y = 100; y <= 1500; y += 40) {
				int action = y == 100 ? android.view.MotionEvent.ACTION_DOWN : y == 1500 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
				forum.feedListLoader.feedList.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 100, y, 0));
			}
			idle();
		}
		// After the pulls, the refresh has begun.
		assertTrue(forum.feedListLoader.feedList.isRefreshing());
		// The spinner's animation does not end under the host: its listener is called as it would.
		java.lang.reflect.Field refresh = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
		refresh.setAccessible(true);
		((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) refresh.get(forum.feedListLoader.feedList)).onRefresh();
		idle();
		// The refresh reloads from the first page, bringing the list back to ten feeds and
		// clearing the spinner.
		assertEquals(10, feeds(forum).size());
		assertFalse(forum.feedListLoader.feedList.isRefreshing());
	}

	static MyCommunityFeedDetailActivity openDetail(MyCommunityActivity forum, int row) {
		// The click is faked with a null parent and view and the row as both position and id. The
		// detail screen is then built from the intent it started.
		forum.feedListLoader.feedList.onItemClicked(null, null, row, row);
		MyCommunityFeedDetailActivity detail = Robolectric.buildActivity(MyCommunityFeedDetailActivity.class, started(forum)).setup().get();
		idle();
		return detail;
	}

	static void send(MyCommunityFeedDetailActivity.DetailView detail, String text) {
		// The input must be showing, which happens only after the comment or reply button is
		// pressed.
		assertTrue(detail.isInputVisible());
		detail.commentInput.getEditText().setText(text);
		find(detail.commentInput, "发送").performClick();
		idle();
	}

	@Test
	public void feedDetailCommentsRepliesLikesAndFavourites() throws Exception {
		MyCommunityMainSubActivity forum = openForum();
		post(forum, "求组队", "今晚一起打副本吗");
		// A freshly posted feed counts as visible.
		assertTrue(CommunityHelper.isFeedVisible(feeds(forum).get(0)));
		MyCommunityFeedDetailActivity page = openDetail(forum, 0);
		MyCommunityFeedDetailActivity.DetailView detail = page.detailView;

		// The comment button opens the input, and sending a comment closes it again.
		detail.commentButton.performClick();
		send(detail, "算我一个");
		assertEquals(UiUtils.getString(R.string.umeng_comm_post_comment_success), ShadowToast.getTextOfLatestToast());
		assertFalse(detail.isInputVisible());
		// reply_btn is found in the page window, on the one comment row present, so the reply
		// answers 算我一个.
		page.getWindow().getDecorView().findViewById(R.id.reply_btn).performClick();
		send(detail, "好的八点");
		// The list is newest first, so index 0 is the reply. Its text is packed together with
		// customField, and restoring them gives the typed reply back as leading.
		ArrayList<Comment> comments = detail.commentList.commentListView.commentList;
		assertEquals(2, comments.size());
		assertEquals("好的八点", CommunityHelper.ContentSplitter.restoreContent(comments.get(0).text, comments.get(0).customField).leading);
		// The reply row shows the quoted comment after a full-width colon. Row 1 is built reusing
		// that reply row's view, and the quote must be hidden again there.
		View reply = detail.commentList.commentListView.getItemView(0, null, LayoutInflater.from(page));
		assertTrue(((TextView) reply.findViewById(R.id.reply)).getText().toString().endsWith("：算我一个"));
		assertEquals(View.VISIBLE, reply.findViewById(R.id.reply).getVisibility());
		View plain = detail.commentList.commentListView.getItemView(1, reply, LayoutInflater.from(page));
		assertEquals(View.GONE, plain.findViewById(R.id.reply).getVisibility());
		assertEquals("算我一个", comments.get(1).text);
		// The comment button's count follows the two comments.
		assertEquals(2, detail.commentButton.getCount());
		// A reply with an empty or a long leading part comes back whole.
		String longText = new String(new char[150]).replace('\0', '长');
		// longText is 150 copies of one character. The three cases are an empty leading part, a
		// long leading part and a long trailing part, and each must be split and restored to the
		// same two strings.
		for (String[] parts : new String[][] { { "", "短" }, { longText, "尾" }, { "", longText } }) {
			CommunityHelper.ContentSplitter packed = CommunityHelper.ContentSplitter.splitContent(parts[0], parts[1]);
			CommunityHelper.ContentSplitter back = CommunityHelper.ContentSplitter.restoreContent(packed.chunk, packed.lengthTag);
			assertEquals(parts[0], back.leading);
			assertEquals(parts[1], back.trailing);
		}

		// Like toggles: the count goes to 1 and then back to 0.
		detail.likeButton.performClick();
		idle();
		assertTrue(page.feed.isLiked);
		assertEquals(1, page.feed.likeCount);
		detail.likeButton.performClick();
		idle();
		assertFalse(page.feed.isLiked);
		assertEquals(0, page.feed.likeCount);
		// Favourite toggles too: off after two clicks and on after a third, which leaves the feed
		// favourited for the list checked below.
		detail.favoriteButton.performClick();
		idle();
		detail.favoriteButton.performClick();
		idle();
		assertFalse(page.feed.isFavorited);
		detail.favoriteButton.performClick();
		idle();
		assertTrue(page.feed.isFavorited);

		// The detail page's result intent is forwarded with code 1, and the forum's row then shows
		// a comment count of 2.
		page.finish();
		forum.onActivityResult(MyCommunityActivity.DETAIL_REQUEST_CODE, 1, shadowOf(page).getResultIntent());
		assertEquals(2, ((FeedItem) forum.feedListLoader.feedList.getItem(0)).commentCount);

		// After a restart, the favourites list, opened through launch with FAVOURITE and an empty
		// last argument, is read from storage. It still holds the post with its two comments.
		restart();
		MyCommunityActivity.launch(forum, MyCommunityActivity.class, "我的收藏列表", FeedFindType.FAVOURITE, "");
		MyCommunityActivity favourites = Robolectric.buildActivity(MyCommunityActivity.class, started(forum)).setup().get();
		idle();
		assertEquals("求组队", feeds(favourites).get(0).customField);
		assertEquals(2, feeds(favourites).get(0).commentCount);
	}

	@Test
	public void userCenterFollowsFansAndAlbum() throws Exception {
		MyCommunityMainSubActivity forum = openForum();
		// The post goes out with two image files.
		post(forum, "晒图", "今天的战绩截图", "a.png", "b.png");
		CommUser poster = forum.communitySDK.getConfig().loginedUser;
		View row = forum.feedListLoader.feedList.getItemView(0, null, LayoutInflater.from(forum));
		// Clicking the poster's name on the row opens the user center, which is the self view
		// because the same user is signed in.
		find(row, poster.name).performClick();
		Intent posterCenter = started(forum);
		MyCommunityUserCenterActivity mine = Robolectric.buildActivity(MyCommunityUserCenterActivity.class, posterCenter).setup().get();
		MyCommunityUserCenterActivity.UserCenterLoader.UserCenterView center = mine.loader.contentView;
		assertTrue(center.isSelf);

		// The album menu entry opens the album screen, whose image grid holds the post's two
		// images.
		center.infoTypeListener.onTypeSelected("我的相册");
		MyCommunityUserAlbumActivity album = Robolectric.buildActivity(MyCommunityUserAlbumActivity.class, started(mine)).setup().get();
		idle();
		assertEquals(2, ((MyCommunityImageSudoku) findType(album.getWindow().getDecorView(), MyCommunityImageSudoku.class)).getCount());

		// In the self view the login button signs out, after which it reads 登录.
		center.loginButton.performClick();
		idle();
		assertTrue(find(center, "登录") != null);
		// Signing in through another platform makes a different user, so the same center intent
		// now shows someone else.
		UMUserPlatformActivity.getSocialService().login(mine, SHARE_MEDIA.QQ, null);
		idle();
		MyCommunityUserCenterActivity other = Robolectric.buildActivity(MyCommunityUserCenterActivity.class, posterCenter).setup().get();
		center = other.loader.contentView;
		assertFalse(center.isSelf);
		// Following succeeds with a toast and the button turns to 取消关注. The follower's name begins
		// with the platform's prefix.
		center.followButton.performClick();
		idle();
		assertEquals(UiUtils.getString(R.string.umeng_comm_follow_user_success), ShadowToast.getTextOfLatestToast());
		assertTrue(find(center, "取消关注") != null);
		String fan = forum.communitySDK.getConfig().loginedUser.name;
		assertTrue(fan.startsWith("QQ"));

		// After a restart, the fans list opened from the fans count shows the follower first.
		restart();
		center.fansCount.performClick();
		MyCommunityUserFriendActivity fans = Robolectric.buildActivity(MyCommunityUserFriendActivity.class, started(other)).setup().get();
		idle();
		assertEquals(fan, ((MyCommunityUserFriendActivity.FriendLoader) findType(fans.getWindow().getDecorView(),
				MyCommunityUserFriendActivity.FriendLoader.class)).users.get(0).name);
	}

	@Test
	public void signingInAgainGivesBackTheSameUserWithItsProfile() throws Exception {
		MyCommunityMainSubActivity forum = openForum();
		post(forum, "老兵回归", "继续一起打副本");
		CommUser me = forum.communitySDK.getConfig().loginedUser;
		View row = forum.feedListLoader.feedList.getItemView(0, null, LayoutInflater.from(forum));
		find(row, me.name).performClick();
		Intent myCenter = started(forum);
		MyCommunityUserCenterActivity mine = Robolectric.buildActivity(MyCommunityUserCenterActivity.class, myCenter).setup().get();
		// 个人信息 starts settings for a result, so its intent is taken from the for-result queue
		// rather than through started().
		mine.loader.contentView.infoTypeListener.onTypeSelected("个人信息");
		MyCommunityUserSettingActivity settings = Robolectric.buildActivity(MyCommunityUserSettingActivity.class,
				shadowOf(mine).getNextStartedActivityForResult().intent).setup().get();
		// Renaming and saving stores the new name on the account.
		settings.nameInput.setText("老兵");
		find(settings.getWindow().getDecorView(), "保存").performClick();
		idle();

		MyCommunityUserCenterActivity.UserCenterLoader.UserCenterView center = mine.loader.contentView;
		// The first click signs out. The second starts the login screen for a result, and creating
		// that screen signs in again.
		center.loginButton.performClick();
		idle();
		assertTrue(find(center, "登录") != null);
		center.loginButton.performClick();
		Robolectric.buildActivity(MyCommunityLoginActivity.class, shadowOf(mine).getNextStartedActivityForResult().intent).setup();
		idle();
		// The same account returns, with the same id and the name saved before signing out.
		CommUser again = forum.communitySDK.getConfig().loginedUser;
		assertEquals(me.id, again.id);
		assertEquals("老兵", again.name);
		// A center rebuilt from the saved intent lists the user's own post under 我的话题.
		mine = Robolectric.buildActivity(MyCommunityUserCenterActivity.class, myCenter).setup().get();
		mine.loader.contentView.infoTypeListener.onTypeSelected("我的话题");
		MyCommunityActivity posts = Robolectric.buildActivity(MyCommunityActivity.class, started(mine)).setup().get();
		idle();
		assertEquals("老兵回归", feeds(posts).get(0).customField);
	}

	static MyCommunityUserCommentListActivity commentList(Intent open) {
		// Builds the comment list screen and idles so its load has finished.
		MyCommunityUserCommentListActivity a = Robolectric.buildActivity(MyCommunityUserCommentListActivity.class, open).setup().get();
		idle();
		return a;
	}

	@Test
	public void userCenterListsMyPostsCommentsRepliesAndEditsProfile() throws Exception {
		MyCommunityMainSubActivity forum = openForum();
		// One post, a comment on it and a reply to that comment, all by the same user.
		post(forum, "求助", "这把枪怎么升级");
		MyCommunityFeedDetailActivity page = openDetail(forum, 0);
		page.detailView.commentButton.performClick();
		send(page.detailView, "先升级配件");
		View replyButton = page.getWindow().getDecorView().findViewById(R.id.reply_btn);
		replyButton.performClick();
		send(page.detailView, "谢谢");

		View row = forum.feedListLoader.feedList.getItemView(0, null, LayoutInflater.from(forum));
		find(row, forum.communitySDK.getConfig().loginedUser.name).performClick();
		MyCommunityUserCenterActivity mine = Robolectric.buildActivity(MyCommunityUserCenterActivity.class, started(forum)).setup().get();
		MyCommunityUserInfoTypeView.TypeSelectListener menu = mine.loader.contentView.infoTypeListener;
		// Each menu entry starts one screen, and started() takes each intent in turn.
		menu.onTypeSelected("我的话题");
		MyCommunityActivity posts = Robolectric.buildActivity(MyCommunityActivity.class, started(mine)).setup().get();
		idle();
		assertEquals("求助", feeds(posts).get(0).customField);
		menu.onTypeSelected("我的评论");
		// 我的评论 lists both the comment and the reply, while 谁回复我 lists only the reply.
		assertEquals(2, commentList(started(mine)).comments.size());
		menu.onTypeSelected("谁回复我");
		MyCommunityUserCommentListActivity replies = commentList(started(mine));
		assertEquals(1, replies.comments.size());
		((MyCommunityFeedCommentList) findType(replies.getWindow().getDecorView(), MyCommunityFeedCommentList.class)).commentListView.onItemClicked(null, null, 0, 0);
		// Clicking the reply opens the feed detail, which carries the feed as a parcel under
		// activity_data.
		assertEquals("求助", ((FeedItem) started(replies).getParcelableExtra(UiUtils.getString(R.string.activity_data))).customField);

		menu.onTypeSelected("个人信息");
		// Settings is started for a result. That result is handed back through receiveResult,
		// after which the center shows the new name.
		Intent open = shadowOf(mine).getNextStartedActivityForResult().intent;
		MyCommunityUserSettingActivity settings = Robolectric.buildActivity(MyCommunityUserSettingActivity.class, open).setup().get();
		settings.nameInput.setText("枪神");
		find(settings.getWindow().getDecorView(), "保存").performClick();
		idle();
		shadowOf(mine).receiveResult(open, shadowOf(settings).getResultCode(), null);
		assertTrue(find(mine.loader.contentView, "枪神") != null);

		// An admin's delete button on a comment row removes that comment.
		com.umeng.comm.core.beans.CommConfig.getConfig().loginedUser.permisson = CommUser.Permisson.ADMIN;
		// A new detail page built after the permission change shows delete buttons. The one
		// sharing a parent with the reply button, on the comment row, is clicked.
		page = openDetail(forum, 0);
		replyButton = page.getWindow().getDecorView().findViewById(R.id.reply_btn);
		((View) replyButton.getParent()).findViewById(R.id.delete_btn).performClick();
		idle();
		assertEquals("成功删除该评论", ShadowToast.getTextOfLatestToast());
		// One of the two comments is left.
		assertEquals(1, page.detailView.commentList.commentListView.commentList.size());
	}

	static View findType(View v, Class<?> type) {
		// Checks v itself before its children, depth-first. Returns the first instance of the
		// type, or null when there is none.
		if (type.isInstance(v)) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = findType(((ViewGroup) v).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
