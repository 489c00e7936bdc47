package com.jalletia.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.jalletia.community.MyCommunityFeedListLoader.FeedFindType;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.ui.activities.PickImagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The 游戏圈 forum: posting, the feed list, detail, user center, on the local community SDK. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void until(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static MyCommunityMainSubActivity openForum() {
		Bundle args = MyCommunityActivity.newArguments("游戏圈", FeedFindType.FETCH, "qmtj");
		MyCommunityMainSubActivity forum = Robolectric.buildActivity(MyCommunityMainSubActivity.class,
				new Intent().putExtras(args)).setup().get();
		idle();
		return forum;
	}

	/** The edit button (signing in on the way) opens the editor. */
	static MyCommunityFeedEditActivity openEditor(MyCommunityActivity forum) {
		new MyCommunityClickListener(forum).onClick(forum.feedListLoader);
		idle();
		Intent edit = shadowOf(forum).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(MyCommunityFeedEditActivity.class, edit).setup().get();
	}

	static void post(MyCommunityActivity forum, String title, String content, String... images) throws Exception {
		MyCommunityFeedEditActivity editor = openEditor(forum);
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
		editor.editView.titleInput.setText(title);
		editor.editView.contentInput.setText(content);
		editor.editView.post();
		until(editor::isFinishing);
		shadowOf(forum).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), null);
		idle();
	}

	static ArrayList<FeedItem> feeds(MyCommunityActivity forum) {
		return forum.feedListLoader.feedList.feeds;
	}

	/** Drops the SDK instance, as a new start of the app does; its store is read again. */
	static void restart() throws Exception {
		java.lang.reflect.Field sdk = CommunityFactory.class.getDeclaredField("sdk");
		sdk.setAccessible(true);
		sdk.set(null, null);
	}

	@Test
	public void topicListPostsNewestFirstSearchesAndLasts() throws Exception {
		MyCommunityMainSubActivity forum = openForum();
		assertEquals(0, feeds(forum).size());

		MyCommunityFeedEditActivity editor = openEditor(forum);
		editor.editView.contentInput.setText("足够长的内容");
		editor.editView.post();
		assertEquals("标题不能为空...", ShadowToast.getTextOfLatestToast());
		editor.editView.titleInput.setText("标题");
		editor.editView.contentInput.setText("四个字啊");
		editor.editView.post();
		assertEquals("内容不能太短...", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());

		post(forum, "第一帖", "第一条帖子的内容");
		post(forum, "第二帖", "第二条帖子的内容");
		assertEquals(2, feeds(forum).size());
		assertEquals("第二帖", feeds(forum).get(0).customField);
		assertEquals("第一帖", feeds(forum).get(1).customField);

		forum.searchInputer.getEditText().setText("第一条");
		new SearchListener(forum).onSearch("第一条");
		idle();
		assertEquals(1, feeds(forum).size());
		assertEquals("第一帖", feeds(forum).get(0).customField);

		restart();
		MyCommunityMainSubActivity again = openForum();
		assertEquals(2, feeds(again).size());
		assertEquals("第二帖", feeds(again).get(0).customField);
		assertTrue(again.communitySDK.isLogined(again));
	}
}
