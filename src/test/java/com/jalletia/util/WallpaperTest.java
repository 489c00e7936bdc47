/*
 * Checks the wallpaper page end to end. A 30×20 PNG is written into the web host's site tree, the
 * page loads it, and the test waits for the view's bitmap. It then clicks 保存图片 and 设为壁纸, reading
 * the saved JPEG back from disk and the wallpaper from the shadow WallpaperManager. Both must keep
 * the picture's width, and the saved file its height too.
 */
package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import webhost.WebHost;

/** The wallpaper page: a picture from the web host loads, is saved and set as wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	/**
	 * Clicks every TextView whose text matches exactly, not just the first, and keeps walking the
	 * whole tree.
	 */
	static void click(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
			v.performClick();
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			click(((ViewGroup) v).getChildAt(i), text);
		}
	}

	@Test
	public void pictureLoadsSavesAndBecomesWallpaper() throws Exception {
		WebHost.start();
		// The file sits under the wallpaper.test site, so the page's address resolves to it.
		// deleteOnExit runs in reverse order of registration, so the file is deleted before pic,
		// and pic before its parent.
		File png = new File("stubs/web/sites/wallpaper.test/pic/gun.png");
		png.getParentFile().mkdirs();
		png.getParentFile().getParentFile().deleteOnExit();
		png.getParentFile().deleteOnExit();
		png.deleteOnExit();
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
		// Ends with a slash because the saved file is looked up as savePath plus its file name.
		String savePath = RuntimeEnvironment.getApplication().getCacheDir() + "/wallpaper/";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperInfoActivity.class).putExtra(
				UiUtils.getString(R.string.activity_data),
				new ImageGridView.ImageInfo("枪", "http://wallpaper.test/pic/gun.png", savePath));
		Activity page = Robolectric.buildActivity(WallpaperInfoActivity.class, intent).setup().get();
		WallpaperInfoActivity.WallpaperView view = (WallpaperInfoActivity.WallpaperView) ((ViewGroup) page
				.findViewById(android.R.id.content)).getChildAt(0);
		// Up to 500 rounds of a 10 ms sleep and a looper idle, until the page has set its bitmap.
		for (int i = 0; i < 500 && view.bitmap == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(30, view.bitmap.getWidth());
		// The hint view is hidden once the picture is in.
		assertFalse(view.hintView.isShown());

		click(view, "保存图片");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片已保存到目录"));
		// The picture is saved as gun.jpeg, with the same 30×20 size as the PNG.
		Bitmap saved = BitmapFactory.decodeFile(savePath + "gun.jpeg");
		assertEquals(30, saved.getWidth());
		assertEquals(20, saved.getHeight());

		click(view, "设为壁纸");
		assertEquals("壁纸设置成功", ShadowToast.getTextOfLatestToast());
		// The shadow WallpaperManager keeps the bitmap set for the system flag.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(page)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(30, wallpaper.getWidth());
	}
}
