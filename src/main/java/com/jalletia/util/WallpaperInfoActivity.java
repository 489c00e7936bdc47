/*
 * Shows one picture over the whole screen, with a progress bar and a hint over it and a bottom bar
 * holding a set-as-wallpaper button and a save button. onCreate takes the ImageInfo from the
 * intent and builds a WallpaperView. The WallpaperView constructor lays out the views and starts
 * the asynchronous load with a WallpaperLoadCallback. The callback and both click listeners
 * receive the WallpaperView itself, so they can reach its bitmap, imageView, progressView and
 * hintView fields.
 */
package com.jalletia.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows one picture (an ImageGridView.ImageInfo under the R.string.activity_data extra) with
 * buttons to set it as wallpaper or save it.
 */
public class WallpaperInfoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must hold an ImageInfo; when it is missing, info is null and the constructor
		// throws when it reads imageInfo.url.
		ImageGridView.ImageInfo info = (ImageGridView.ImageInfo) getIntent().getSerializableExtra(UiUtils.getString(R.string.activity_data));
		setContentView(new WallpaperView(this, info));
	}

	public static class WallpaperView extends FrameLayout {
		ImageGridView.ImageInfo imageInfo;
		Bitmap bitmap;
		ImageView imageView;
		View progressView;
		View hintView;

		public WallpaperView(Context context, ImageGridView.ImageInfo imageInfo) {
			super(context);
			this.imageInfo = imageInfo;
			imageView = new ImageView(context);
			addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			progressView = new ProgressBar(context);
			// A FrameLayout stacks its children in the order they are added, so the picture lies
			// under the progress bar, the hint and the button bar.
			addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
			TextView hint = new TextView(context);
			hint.setText("图片加载中…");
			hintView = hint;
			addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
			LinearLayout bar = new LinearLayout(context);
			addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
			Button wallpaper = new Button(context);
			wallpaper.setText("设为壁纸");
			wallpaper.setOnClickListener(new WallpaperClickListener(this));
			// A width of 0 with a weight of 1 on both buttons splits the bar into two equal
			// halves.
			bar.addView(wallpaper, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			Button save = new Button(context);
			save.setText("保存图片");
			save.setOnClickListener(new SaveImageClickListener(this));
			bar.addView(save, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			new AsyncImageLoader(R.drawable.umeng_comm_not_found).loadDrawable(imageInfo.url, new WallpaperLoadCallback(this));
		}
	}
}
