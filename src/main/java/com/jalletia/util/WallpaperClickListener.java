package com.jalletia.util;

import android.view.View;

class WallpaperClickListener implements View.OnClickListener
{
	final WallpaperInfoActivity.WallpaperView wallpaperView;
	WallpaperClickListener(WallpaperInfoActivity.WallpaperView wallpaperView)
	{
		this.wallpaperView = wallpaperView;
	}
	
	@Override
	public void onClick(View v)
	{
		// wallpaperView.bitmap stays null until WallpaperLoadCallback loads the image; it is passed
		// on as it is.
		UiUtils.setWallpaper(wallpaperView.bitmap);
	}
}
