/*
 * Checks how MyDBManager installs and upgrades the bundled database. install runs upgradeDatabase
 * with an empty picture list, and version reads the value stored in tbl_version. A fresh install
 * copies the asset, stamps the version from R.string.some_no and leaves the user tables empty. A
 * stored version that differs brings a fresh copy that keeps saved articles and saved videos. A
 * carry-over that fails leaves the current file as it was.
 */
package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.jalletia.base.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

/** Installing and upgrading the local database from the shipped asset. */
@RunWith(RobolectricTestRunner.class)
public class MyDBManagerTest {
	static void install() {
		MyDBManager.upgradeDatabase(AppContext.getInstance(), "pic", new ArrayList<UiUtils.PictureItem>());
	}

	static String version() {
		Cursor c = MyDBManager.queryCursor("select version from tbl_version");
		// Only the first row is read, and moveToNext is not checked.
		c.moveToNext();
		String v = MyDBManager.getStringColumn(c, "version");
		c.close();
		return v;
	}

	@Test
	public void installCopiesAssetStampsVersionAndCreatesUserTables() {
		install();
		assertTrue(new File(MyDBManager.dbFilePath).exists());
		assertEquals(UiUtils.getString(R.string.some_no), version());
		assertTrue(MyDBManager.hasRows("select * from weapon"));
		assertEquals(0, MyDBManager.countRows("select * from tbl_topic"));
		assertEquals(0, MyDBManager.countRows("select * from local_video"));
	}

	@Test
	public void versionChangeCarriesSavedRowsOver() {
		install();
		String saved = UiUtils.getString(R.string.my_saved);
		MyDBManager.getDatabase().execSQL("insert into tbl_topic(title) values ('保存的文章')");
		MyDBManager.getDatabase().execSQL("insert into local_video(title, type) values (?, ?)", new Object[] {"收藏视频", saved});
		// A row of type 'cache' next to the saved one. The count of 1 below shows only the
		// saved-type video is carried over.
		MyDBManager.getDatabase().execSQL("insert into local_video(title, type) values ('缓存视频', 'cache')");
		// Any stored version other than some_no makes the next install upgrade.
		MyDBManager.getDatabase().execSQL("update tbl_version set version = 'old'");
		// Emptying weapon shows the upgraded file is a fresh copy of the asset: its rows come
		// back.
		MyDBManager.getDatabase().execSQL("delete from weapon");

		install();
		assertEquals(UiUtils.getString(R.string.some_no), version());
		// A fresh copy of the asset, with the user's rows.
		assertTrue(MyDBManager.hasRows("select * from weapon"));
		assertEquals(1, MyDBManager.countRows("select * from tbl_topic where title = '保存的文章'"));
		assertEquals(1, MyDBManager.countRows("select * from local_video"));
		assertEquals(1, MyDBManager.countRows("select * from local_video where title = '收藏视频'"));
		// The new_db file in the database's directory no longer exists once the upgrade has
		// finished.
		assertTrue(!new File(new File(MyDBManager.dbFilePath).getParent(), "new_db").exists());
	}

	@Test
	public void failedCopyKeepsTheCurrentFileAndItsRows() {
		install();
		// A saved-video table of another shape: its copy fails.
		MyDBManager.getDatabase().execSQL("drop table local_video");
		// The recreated table has no type column, so moving its rows into the new copy fails.
		MyDBManager.getDatabase().execSQL("create table local_video (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT)");
		MyDBManager.getDatabase().execSQL("insert into local_video(title) values ('收藏视频')");
		MyDBManager.getDatabase().execSQL("update tbl_version set version = 'old'");

		install();
		// The stored version staying 'old' shows the current file was kept and no copy replaced
		// it.
		assertEquals("old", version());
		assertEquals(1, MyDBManager.countRows("select * from local_video where title = '收藏视频'"));
	}
}
