/*
 * Captures the window's decor view into a bitmap of the same size, writes it as a PNG to one fixed
 * cache file, and offers it through a FileProvider content URI in a share chooser. Each share
 * overwrites the previous file, and a write failure stops with a toast before any intent is built.
 */
package com.jalletia.umeng;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.jalletia.util.R;
import com.jalletia.util.ToastUtils;
import com.jalletia.util.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares a screenshot of the current screen through the system share intent.
 */
public class UmengShare {
	public static void shareScreenshot(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The file lies under the cache path that the file provider serves.
		File file = new File(activity.getCacheDir(), "share/screenshot.png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The quality value 100 is ignored, since PNG is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			ToastUtils.show(activity, "截屏失败");
			return;
		}
		// The authority has to match a provider declared for this package, or getUriForFile
		// throws.
		Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/png");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		// Lets the chosen app read the content URI without any storage permission of its own.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		activity.startActivity(Intent.createChooser(intent, UiUtils.getString(R.string.snapshot_and_share)));
	}
}
