package com.jalletia.util;

import android.view.View;

class WallpaperClickListener implements View.OnClickListener
{
	final WallpaperInfoActivity.WallpaperView info;
	WallpaperClickListener(WallpaperInfoActivity.WallpaperView info)
	{
		this.info = info;
	}
	
	@Override
	public void onClick(View v)
	{
		// info.bitmap stays null until WallpaperLoadCallback loads the image; it is passed on as
		// it is.
		UiUtils.setWallpaper(info.bitmap);
	}
}
